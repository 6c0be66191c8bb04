/*
 * One end-to-end test for each user-facing job: the splash, the main screen with its alarm, the
 * drawer, the books, chapters and verses, bookmarks, notes, devotions, the notification, the
 * settings, the about page and the back key. Each test starts from fresh app state, drives the
 * real activities and fragments through AppTestBase, and checks what the user would see, the
 * intents that are started and what lands in SharedPreferences or the database. The expected
 * counts (66 books, 3 chapters in Genesis, 5 verses a chapter) come from the app's bundled data.
 */
package com.syvelor.kufus.bible.altl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.syvelor.kufus.bible.altl.furagimentyss.AboutFragment;
import com.syvelor.kufus.bible.altl.furagimentyss.BookmarksFragment;
import com.syvelor.kufus.bible.altl.furagimentyss.BooksFragment;
import com.syvelor.kufus.bible.altl.furagimentyss.DevotionFragment;
import com.syvelor.kufus.bible.altl.furagimentyss.FragyDrawersFragmentnty;
import com.syvelor.kufus.bible.altl.furagimentyss.NotesFragment;
import com.syvelor.kufus.bible.altl.furagimentyss.SettingsFragment;
import com.syvelor.kufus.bible.altl.misactivs.MiAlarmReceiverVity;
import com.syvelor.kufus.bible.altl.misactivs.MiDevotionssDetailsActivityViy;
import com.syvelor.kufus.bible.altl.misactivs.MiLaunchSplashsActivityViy;
import com.syvelor.kufus.bible.altl.misactivs.MiRunakuActivityViy;
import com.syvelor.kufus.bible.altl.misactivs.MiVersesListsActivityViy;
import com.syvelor.kufus.bible.altl.model.Book;
import com.syvelor.kufus.bible.altl.model.Bookmark;
import com.syvelor.kufus.bible.altl.model.Verse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** One test a job of ../shared/JOBS.md, through the app's own classes. */
public class JobsTest extends AppTestBase {

    /**
     * Read once, when the class loads, in the default time zone.
     */
    private static final int TODAY = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
    /**
     * Held at 1 on the first day of the year, so YESTERDAY equals TODAY then (day 1 gives 1, day
     * 40 gives 39).
     */
    private static final int YESTERDAY = TODAY == 1 ? 1 : TODAY - 1;

    private static String devotion(WebView webView) {
        // The data string of the WebView's last loadData call, as Robolectric recorded it.
        return shadowOf(webView).getLastLoadData().data;
    }

    private static int background(View view) {
        // Only works when the view's background is a ColorDrawable, as the app sets with a plain
        // colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void splashSeedsSettingsThenOpensMainScreen() {
        // setup() runs the splash's onCreate, which writes the first-launch defaults checked
        // below.
        Activity splash = Robolectric.buildActivity(MiLaunchSplashsActivityViy.class).setup().get();
        SharedPreferences setting = splash.getSharedPreferences("setting", 0);
        assertEquals("Medium", setting.getString("font", null));
        assertEquals(12, setting.getInt("font_small", 0));
        assertEquals(14, setting.getInt("font_big", 0));
        assertEquals("White", setting.getString("bg", null));
        assertTrue(setting.getBoolean("is_set", false));

        // Nothing has been started 1400 ms in, but something has been started by 1600 ms, so the
        // splash's delay lies between those two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MiRunakuActivityViy.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself once it hands over to the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsBooksAndSchedulesDevotionAlarm() {
        // Noon here, so 07:59 today has passed and the first trigger must be tomorrow's.
        TimeZone noon = TimeZone.getTimeZone(String.format("GMT%+03d:00",
                12 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)));
        // The zone is offset so local time is about noon: at 09:xx UTC it is GMT+03:00, and at
        // 23:xx UTC it is GMT-11:00. The default is changed only around startMain, so the alarm is
        // computed in that zone, and the finally block restores it so later tests keep the real
        // zone.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(noon);
        try {
            startMain();
        } finally {
            TimeZone.setDefault(zone);
        }
        assertEquals("Scriptures", title());
        assertTrue(shown() instanceof BooksFragment);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.fragment_navigation_drawer)
                instanceof FragyDrawersFragmentnty);

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The trigger time is read back in the same noon zone, so it should show 07:59:00.
        Calendar at = Calendar.getInstance(noon);
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals("07:59:00", String.format("%02d:%02d:%02d", at.get(Calendar.HOUR_OF_DAY),
                at.get(Calendar.MINUTE), at.get(Calendar.SECOND)));
        // The trigger lies after now, so at noon it must be tomorrow morning rather than today's,
        // which has passed.
        assertTrue(alarm.triggerAtTime > Calendar.getInstance().getTimeInMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(MiAlarmReceiverVity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void drawerShowsCountsAndColourAndEachEntryReplacesContent() {
        startMain();
        // The note is added after the main screen is built; the count of 1 below therefore shows
        // the drawer reads its totals when it opens.
        dao().addNote("Title", "Text");
        // commit() writes synchronously, so the drawer sees Blue when it opens.
        main.getSharedPreferences("setting", 0).edit().putString("bg", "Blue").commit();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        View drawer = main.findViewById(R.id.fragment_navigation_drawer);
        // The drawer starts hidden.
        assertEquals(View.GONE, drawer.getVisibility());

        tapNavigation(toolbar);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals("1", text(drawer, R.id.txt_total_notes));
        assertEquals("0", text(drawer, R.id.txt_total_bookmarks));
        // Blue maps to #E1F5FE, as RulesTest's colour table also shows.
        assertEquals(Color.parseColor("#E1F5FE"), background(drawer));
        tapNavigation(toolbar);
        assertEquals(View.GONE, drawer.getVisibility());

        // Each row holds the drawer entry's id, the toolbar title it sets and the fragment it
        // shows. Scriptures comes last, so the loop ends back on the books.
        Object[][] entries = {
                {R.id.txt_bookmarks, "Bookmarks", BookmarksFragment.class},
                {R.id.txt_notes, "Notes", NotesFragment.class},
                {R.id.txt_devotions, "Devotions", DevotionFragment.class},
                {R.id.txt_settings, "Settings", SettingsFragment.class},
                {R.id.txt_about, "About", AboutFragment.class},
                {R.id.txt_bible, "Scriptures", BooksFragment.class}};
        for (Object[] entry : entries) {
            assertEquals(entry[2], drawerEntry((Integer) entry[0]).getClass());
            assertEquals(entry[1], title());
            // Choosing an entry also closes the drawer.
            assertEquals(View.GONE, drawer.getVisibility());
        }
    }

    @Test
    public void booksListFiltersAndOpensChapters() {
        startMain();
        View books = shown().getView();
        ListView list = books.findViewById(R.id.list_books);
        View clear = books.findViewById(R.id.img_clear_search);
        assertEquals(66, list.getCount());
        assertEquals(View.GONE, clear.getVisibility());

        ((EditText) books.findViewById(R.id.edt_search)).setText("gen");
        assertEquals(1, list.getCount());
        assertEquals("Genesis", ((Book) list.getItemAtPosition(0)).getShortName());
        // The clear button is shown only while the search box has text.
        assertEquals(View.VISIBLE, clear.getVisibility());

        clear.performClick();
        assertEquals(66, list.getCount());
        assertEquals(View.GONE, clear.getVisibility());

        // Position 1 is the second book, so the chapter dialog is titled Exodus.
        tapRow(list, 1);
        Dialog chapters = ((DialogFragment) main.getFragmentManager().findFragmentByTag("Book Chapter")).getDialog();
        assertTrue(chapters.isShowing());
        assertEquals("Exodus", text(chapters.getWindow().getDecorView(), R.id.txt_title));
    }

    @Test
    public void chapterGridOpensVersesOfTappedChapter() {
        startMain();
        tapRow((ListView) shown().getView().findViewById(R.id.list_books), 0);
        GridView grid = main.getFragmentManager().findFragmentByTag("Book Chapter").getView()
                .findViewById(R.id.list_chapter);
        // Chapter labels are one-based strings, so position 2 shows "3".
        assertEquals(3, grid.getCount());
        assertEquals("3", grid.getItemAtPosition(2));

        // Position 1 is the label "2", which becomes the book_chapter extra.
        grid.performItemClick(null, 1, 1);
        idle();
        Intent verses = shadowOf(main).getNextStartedActivity();
        assertEquals(MiVersesListsActivityViy.class.getName(), verses.getComponent().getClassName());
        assertEquals("Genesis", verses.getStringExtra("book_name"));
        assertEquals("2", verses.getStringExtra("book_chapter"));
        assertEquals(3, verses.getIntExtra("total_chapter", 0));
        // The book number is one-based and a string: the first book, at position 0, is "1".
        assertEquals("1", verses.getStringExtra("book_number"));
        // The chapter dialog is dismissed once a chapter is picked.
        assertNull(main.getFragmentManager().findFragmentByTag("Book Chapter"));
    }

    @Test
    public void versesMoveBetweenChaptersAndStopAtEitherEnd() {
        MiVersesListsActivityViy verses = openVerses(0, 1);
        ListView list = verses.findViewById(R.id.list_verses);
        View previous = verses.findViewById(R.id.img_previous);
        View next = verses.findViewById(R.id.img_next);
        assertEquals("Genesis", text(verses.getWindow().getDecorView(), R.id.txt_title));
        // The double space before 3 is how the app formats this label.
        assertEquals("Chapter 2 / out of  3", text(verses.getWindow().getDecorView(), R.id.txt_pages));
        assertEquals(5, list.getCount());
        assertEquals("Genesis 2:1", ((Verse) list.getItemAtPosition(0)).getText());

        // Two taps back from chapter 2: the first reaches chapter 1 and the second does nothing.
        previous.performClick();
        previous.performClick();
        assertEquals("Chapter 1 / out of  3", text(verses.getWindow().getDecorView(), R.id.txt_pages));
        assertEquals("Genesis 1:1", ((Verse) list.getItemAtPosition(0)).getText());

        // Three taps forward from chapter 1 reach 2 and 3; the third does nothing.
        next.performClick();
        next.performClick();
        next.performClick();
        assertEquals("Chapter 3 / out of  3", text(verses.getWindow().getDecorView(), R.id.txt_pages));
        // Position 4 is the fifth and last verse of the chapter.
        assertEquals("Genesis 3:5", ((Verse) list.getItemAtPosition(4)).getText());
    }

    @Test
    public void verseSheetBookmarksAndShares() {
        MiVersesListsActivityViy verses = openVerses(0, 1);
        ListView list = verses.findViewById(R.id.list_verses);
        // Row 2 is verse 3 of Genesis 2.
        tapRow(list, 2);
        assertEquals(Arrays.asList("Add to Bookmark", "Share with Friends"), sheetItems());
        choose("Add to Bookmark");
        List<Bookmark> bookmarks = dao().getBookmarks();
        assertEquals(1, bookmarks.size());
        // The fields are book number, chapter, book name, verse text and verse id; the verse id
        // "3" is the tapped position plus one.
        assertEquals(Arrays.asList("1", "2", "Genesis", "Genesis 2:3", "3"), Arrays.asList(
                bookmarks.get(0).getBookNumber(), bookmarks.get(0).getChapter(), bookmarks.get(0).getBookName(),
                bookmarks.get(0).getText(), bookmarks.get(0).getVersesId()));

        tapRow(list, 2);
        choose("Share with Friends");
        // Sharing sends the verse text as plain text through ACTION_SEND.
        Intent share = shadowOf(verses).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Genesis 2:3", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bookmarkViewOpensVersesAndDeleteRemovesIt() {
        startMain();
        // The first argument is stored as the chapter: View below starts the verses with
        // book_chapter "2".
        dao().addBookmark("2", "1", "Genesis", "Genesis 2:3", "3");
        View bookmarks = drawerEntry(R.id.txt_bookmarks).getView();
        ListView list = bookmarks.findViewById(R.id.list_bookmarks);
        // The adapter builds a row with no recycled view, so the displayed book name can be read.
        assertEquals("Genesis", text(list.getAdapter().getView(0, null, list), R.id.txt_book_name));

        tapRow(list, 0);
        assertEquals(Arrays.asList("View", "Delete"), sheetItems());
        choose("View");
        Intent verses = shadowOf(main).getNextStartedActivity();
        assertEquals(MiVersesListsActivityViy.class.getName(), verses.getComponent().getClassName());
        assertEquals("2", verses.getStringExtra("book_chapter"));
        // total_chapter is 3 even though addBookmark was not given a chapter count, so the app
        // works it out when the bookmark is viewed.
        assertEquals(3, verses.getIntExtra("total_chapter", 0));

        tapRow(list, 0);
        choose("Delete");
        // Deleting asks for confirmation; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The list is refreshed as well as the database.
        assertEquals(0, list.getCount());
        assertEquals(0, dao().getBookmarks().size());
    }

    @Test
    public void notesAreAddedEditedAndDeletedThroughTheDialog() {
        startMain();
        View notes = drawerEntry(R.id.txt_notes).getView();
        ListView list = notes.findViewById(R.id.list_notes);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The notes fragment adds an Add item to the toolbar menu.
        assertEquals("Add", toolbar.getMenu().findItem(R.id.action_add).getTitle());

        // performIdentifierAction runs the menu item's click as if tapped.
        toolbar.getMenu().performIdentifierAction(R.id.action_add, 0);
        idle();
        View add = main.getFragmentManager().findFragmentByTag("Add Notes").getView();
        ((EditText) add.findViewById(R.id.edt_title)).setText("Morning");
        ((EditText) add.findViewById(R.id.edt_description)).setText(" Read a psalm ");
        add.findViewById(R.id.btn_save).performClick();
        idle();
        // Saving dismisses the "Add Notes" dialog.
        assertNull(main.getFragmentManager().findFragmentByTag("Add Notes"));
        assertEquals(1, list.getCount());
        // The description was entered with spaces at both ends, and it is stored trimmed.
        assertEquals("Read a psalm", dao().getNotes().get(0).getDescription());

        tapRow(list, 0);
        // Tapping a note opens the "Edit Note" dialog, filled in with the note.
        View edit = main.getFragmentManager().findFragmentByTag("Edit Note").getView();
        assertEquals("Morning", text(edit, R.id.edt_title));
        ((EditText) edit.findViewById(R.id.edt_title)).setText("Evening");
        edit.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals(1, list.getCount());
        assertEquals("Evening", text(list.getAdapter().getView(0, null, list), R.id.txt_note_title));

        tapRow(list, 0);
        // Delete in the edit dialog removes the note, and the list empties.
        main.getFragmentManager().findFragmentByTag("Edit Note").getView().findViewById(R.id.btn_delete).performClick();
        idle();
        assertEquals(0, list.getCount());
    }

    @Test
    public void devotionsShowTodayAndYesterday() {
        startMain();
        View devotions = drawerEntry(R.id.txt_devotions).getView();
        WebView webView = devotions.findViewById(R.id.webview);
        // The trailing "<" stops a partial match, so that day 12 does not match "day 123".
        assertTrue(devotion(webView).contains("day " + TODAY + "<"));

        devotions.findViewById(R.id.img_previous_devotion).performClick();
        assertTrue(devotion(webView).contains("day " + YESTERDAY + "<"));
        devotions.findViewById(R.id.img_today_devotions).performClick();
        // The label keeps a trailing space after Today.
        assertEquals("Today ", text(devotions, R.id.txt_devotions_day));
        assertTrue(devotion(webView).contains("day " + TODAY + "<"));
    }

    @Test
    public void dailyAlarmPostsDevotionNotificationThatOpensDetails() throws Exception {
        startMain();
        // The scheduled PendingIntent is sent directly, so the receiver runs without waiting for
        // the alarm time.
        shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        idle();
        List<Notification> posted =
                shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Today's Devotion", shadowOf(posted.get(0)).getContentText());
        // Tapping the notification opens the devotion details screen.
        assertEquals(MiDevotionssDetailsActivityViy.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void devotionDetailsSwitchDaysAndUpReturnsToMainScreen() {
        Activity details = Robolectric.buildActivity(MiDevotionssDetailsActivityViy.class).setup().get();
        View root = details.getWindow().getDecorView();
        WebView webView = details.findViewById(R.id.webview);
        assertEquals("Devotion for day " + TODAY, text(root, R.id.txt_devotions_day));
        assertTrue(devotion(webView).contains("day " + TODAY + "<"));

        details.findViewById(R.id.img_previous_devotion).performClick();
        // On day 1 YESTERDAY is held at 1, so this label is checked only on other days.
        if (TODAY != 1) {
            assertEquals("Devotion for Yesterday : Day " + YESTERDAY, text(root, R.id.txt_devotions_day));
        }
        assertTrue(devotion(webView).contains("day " + YESTERDAY + "<"));
        details.findViewById(R.id.img_today_devotions).performClick();
        assertEquals("Devotion for Today : Day " + TODAY, text(root, R.id.txt_devotions_day));

        // Here the navigation button is Up: it starts the main screen and finishes the details
        // screen.
        tapNavigation((Toolbar) details.findViewById(R.id.toolbar));
        assertEquals(MiRunakuActivityViy.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void settingsSaveAndApplyColourAndFontSize() {
        startMain();
        View settings = drawerEntry(R.id.txt_settings).getView();
        settings.findViewById(R.id.ll_background).performClick();
        // The five colour choices, in sheet order.
        assertEquals(Arrays.asList("White", "Gray", "Yellow", "Blue", "Green"), sheetItems());
        choose("Yellow");
        assertEquals("Yellow", main.getSharedPreferences("setting", 0).getString("bg", null));
        // The settings screen recolours its root layout at once, as well as saving the choice.
        assertEquals(Color.parseColor("#FFF9C4"), background(settings.findViewById(R.id.ll_root_layout)));

        settings.findViewById(R.id.ll_font).performClick();
        assertEquals(Arrays.asList("Small", "Medium", "Large", "Huge"), sheetItems());
        // Large stores 14 as the small size and 16 as the big size.
        choose("Large");
        SharedPreferences setting = main.getSharedPreferences("setting", 0);
        assertEquals(14, setting.getInt("font_small", 0));
        assertEquals(16, setting.getInt("font_big", 0));
        assertEquals("Large", text(settings, R.id.txt_font_size));
        // The label uses the big size in sp, so 16 sp becomes 16 × scaledDensity pixels.
        assertEquals(16f * main.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) settings.findViewById(R.id.txt_font_size)).getTextSize(), 0.01f);

        View bookmarks = drawerEntry(R.id.txt_bookmarks).getView();
        // A fragment opened later also picks up the saved colour.
        assertEquals(Color.parseColor("#FFF9C4"), background(bookmarks.findViewById(R.id.ll_root)));
    }

    @Test
    public void aboutShowsTheAboutPage() {
        startMain();
        View about = drawerEntry(R.id.txt_about).getView();
        assertEquals("About", title());
        // The about fragment's view is a single TextView showing the app's name.
        assertEquals(main.getString(R.string.app_name), ((TextView) about).getText().toString());
    }

    @Test
    public void backKeyBringsBackBooksThenClosesTheApp() {
        startMain();
        // From every other entry, back returns to the books instead of closing the app.
        for (int entry : new int[]{R.id.txt_bookmarks, R.id.txt_notes, R.id.txt_devotions,
                R.id.txt_settings, R.id.txt_about}) {
            drawerEntry(entry);
            pressBack();
            assertTrue(shown() instanceof BooksFragment);
            assertTrue(!main.isFinishing());
        }
        // Back on the books screen finishes the activity.
        pressBack();
        assertTrue(main.isFinishing());
    }
}
