/*
 * Lists the verses of one chapter of a book, with previous and next buttons to move through the
 * chapters and a bottom sheet on each verse to bookmark or share it. The intent extras supply the
 * book title, the starting chapter, the chapter count and the book key. chapter holds the chapter
 * as an int, and chapterNumber holds the same value as the string the DAO expects. Every chapter
 * change updates the label, reloads verses from BibleDao and sets a new adapter. A banner ad sits
 * above the list; the DAO opens in onCreate and closes in onDestroy.
 */
package com.syvelor.kufus.bible.altl.misactivs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;
import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.adapters.VerseAdapter;
import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.misapu.BookColumns;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;
import com.syvelor.kufus.bible.altl.model.Verse;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MiVersesListsActivityViy extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView titleText;
    private TextView pagesText;
    private ListView versesList;
    private LinearLayout rootLayout;

    private BibleDao database;
    private ImageView nextButton;
    private ImageView previousButton;
    /**
     * Stays empty until the intent extras are read.
     */
    private String chapterNumber = "";
    /**
     * Holds the value of the BookColumns.bookNumber extra and is passed to every DAO query.
     */
    private String bookName = "";
    private ImageView bookmarkButton;
    /**
     * Replaced on every chapter change. Bookmarking reads the verse at the clicked position from
     * this list.
     */
    private List<Verse> verses = new ArrayList<>();
    /**
     * Kept between 1 and chapterCount by the button checks.
     */
    private int chapter;
    /**
     * Defaults to 0 when the extra is missing. In that case chapter never equals it, so the next
     * button keeps advancing.
     */
    private int chapterCount;

    private AdView adView;
    private void setupViews() {
        previousButton = (ImageView) findViewById(R.id.img_previous);
        previousButton.setOnClickListener(this);

        nextButton = (ImageView) findViewById(R.id.img_next);
        nextButton.setOnClickListener(this);

        bookmarkButton = (ImageView) findViewById(R.id.img_save_bookmark);
        bookmarkButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.txt_title);
        pagesText = (TextView) findViewById(R.id.txt_pages);
        versesList = (ListView) findViewById(R.id.list_verses);
        versesList.setOnItemClickListener(this);

        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        rootLayout.setBackgroundColor(Color.parseColor(MBibleApps.getBackgroundColor(getApplicationContext())));
    }

    private void updateChapterLabel() {
        // For example, chapter 3 of 50 reads "Chapter 3 / out of  50".
        pagesText.setText("Chapter "+chapter+" / out of  "+chapterCount);
    }

    private void showVerses() {
        // A new adapter is built for every chapter instead of updating the existing one.
        VerseAdapter adapter = new VerseAdapter(this, verses);
        versesList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_previous:
            // Previous stops at chapter 1. Next stops once chapter equals chapterCount, so at 50
            // of 50 it does nothing.
            if (chapter != 1) {
                chapter--;
                // The string form is kept in step because the DAO and the bookmark both use
                // chapterNumber, not chapter.
                chapterNumber = String.valueOf(chapter);
                updateChapterLabel();
                verses = database.getVerses(chapterNumber, bookName);
                showVerses();
            }
            break;
        case R.id.img_next:
            if (chapter != chapterCount) {
                chapter++;
                chapterNumber = String.valueOf(chapter);
                updateChapterLabel();
                verses = database.getVerses(chapterNumber, bookName);
                showVerses();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitsverseslist);


        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
        adView = new AdView(this, getString(R.string.banner_ad_unit_id1), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();

        database = new BibleDao(getApplicationContext());
        database.open();
        setupViews();

        // Without extras nothing loads: the list stays empty and the label keeps its layout text.
        if (getIntent().getExtras() != null) {
            titleText.setText(getIntent().getStringExtra(BookColumns.bookName));
            chapterNumber = getIntent().getStringExtra(BookColumns.bookChapter);
            chapterCount = getIntent().getIntExtra(BookColumns.totalChapter, 0);
            bookName = getIntent().getStringExtra(BookColumns.bookNumber);
            // Integer.parseInt throws NumberFormatException if the chapter extra is missing or not
            // numeric.
            chapter = Integer.parseInt(chapterNumber);
            verses = database.getVerses(chapterNumber, bookName);
            showVerses();
            // The label is set after the verses load, from the chapter and count just read.
            updateChapterLabel();
        }
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // The item comes from the adapter and is final, so the sheet's listener can use it after
        // this method returns.
        final Verse verse = (Verse) adapterView.getItemAtPosition(position);

        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        // Sheet ids 0 and 1 match the cases in the listener's switch.
        builder.sheet(0, getResources().getDrawable(R.drawable.ic_bukmak), "Add to Bookmark");
        builder.sheet(1, getResources().getDrawable(R.drawable.shares_uc), "Share with Friends");
        builder.title("Select Action").listener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                // Stores the current chapter string, the book key, the shown
                                // title, the text of the verse at the clicked position and that
                                // verse's number.
                                database.addBookmark(chapterNumber, bookName, titleText.getText().toString(), verses.get(position).getText(), verse.getVerse());
                                Toast.makeText(MiVersesListsActivityViy.this, "Chapter added to bookmark successfull", Toast.LENGTH_LONG).show();
                                break;
                            case 1:
                                // ACTION_SEND with plain text hands the verse text to any app that
                                // handles it. startActivity throws ActivityNotFoundException if no
                                // app does.
                                Intent sharing = new Intent();
                                sharing.setAction(Intent.ACTION_SEND);
                                sharing.putExtra(android.content.Intent.EXTRA_TEXT, verse.getText());
                                sharing.setType("text/plain");
                                startActivity(sharing);
                                break;
                        }
                    }
                }
        ).show();
    }
}
