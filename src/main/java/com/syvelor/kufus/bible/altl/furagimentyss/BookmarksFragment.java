/*
 * Lists saved bookmarks from the Bible database. Tapping one opens a bottom sheet with two
 * actions. View starts the verse list activity for that bookmark's book and chapter. Delete asks
 * for confirmation, removes the row and reloads the list. The DAO is opened in onCreateView and
 * closed in onDestroyView, so every database call here must happen while the view exists.
 */
package com.syvelor.kufus.bible.altl.furagimentyss;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cocosw.bottomsheet.BottomSheet;
import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.adapters.BookmarkAdapter;
import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.misactivs.MiVersesListsActivityViy;
import com.syvelor.kufus.bible.altl.misapu.BookColumns;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;
import com.syvelor.kufus.bible.altl.model.Bookmark;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class BookmarksFragment extends Fragment implements AdapterView.OnItemClickListener {

    private View rootView;
    private BibleDao bibleDao;

    private MBibleApps app;

    private ListView bookmarksList;
    private LinearLayout rootLayout;

    private void setupViews(){

        // Needs rootView, so it is called only after inflation.
        bookmarksList = (ListView) rootView.findViewById(R.id.list_bookmarks);
        bookmarksList.setOnItemClickListener(this);

        rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
        // The stored colour string goes through Color.parseColor, which throws
        // IllegalArgumentException if the string is not a colour it can parse.
        rootLayout.setBackgroundColor(Color.parseColor(MBibleApps.getBackgroundColor(getActivity())));
    }

    private void loadBookmarks(){
        // Re-queries every bookmark and installs a new adapter each time, which is how a deletion
        // becomes visible.
        BookmarkAdapter adapter = new BookmarkAdapter(this, bibleDao.getBookmarks());
        bookmarksList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.misfragsbukmrsk, container, false);

        // Opened before setupViews and loadBookmarks, because loadBookmarks queries at once.
        bibleDao = new BibleDao(getActivity());
        bibleDao.open();

        app = (MBibleApps) getActivity().getApplication();

        setupViews();
        loadBookmarks();

        app.attachBackKeyListener(rootView, this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The DAO is closed before the superclass tears the view down. Any callback that reaches
        // the DAO after this point would find its handles closed.
        bibleDao.close();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {

        final Bookmark bookmark = (Bookmark) parent.getItemAtPosition(position);
        // getChapters returns one entry per verse, so a LinkedHashSet keeps only the first
        // occurrence of each chapter while keeping its order. For example, rows 1, 1, 2, 2, 2, 3
        // become 1, 2, 3, whose size of 3 is sent as the chapter count.
        LinkedHashSet<String> set = new LinkedHashSet<String>(bibleDao.getChapters(bookmark.getBookNumber()));
        final ArrayList<String> chapters = new ArrayList<String>();
        chapters.addAll(set);

        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity());
        // Sheet ids 0 and 1 are the values the switch below receives as which.
        builder.sheet(0, "View");
        builder.sheet(1, "Delete");
        builder.title("Select Action");
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        Intent intent = new Intent(getActivity(), MiVersesListsActivityViy.class);
                        intent.putExtra(BookColumns.bookName, bookmark.getBookName());
                        intent.putExtra(BookColumns.bookChapter, bookmark.getChapter());
                        // The chapter count is sent as an int, while the other extras are strings,
                        // so the receiving activity must read each with the matching type.
                        intent.putExtra(BookColumns.totalChapter, chapters.size());
                        intent.putExtra(BookColumns.bookNumber, bookmark.getBookNumber());
                        startActivity(intent);
                        break;

                    case 1:
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                        // On API 21 and later, the builder is replaced with one using the Material
                        // light alert theme. Older devices keep the default builder created above.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                            builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
                        }


                        builder.setMessage("Are you sure you want to delete this Group?");
                        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes by the bookmark's id text, then reloads so the list
                                // matches the table.
                                bibleDao.deleteBookmark(bookmark.getId());
                                loadBookmarks();
                            }
                        });
                        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        builder.show();
                        break;

                }
            }
        }).show();

    }
}
