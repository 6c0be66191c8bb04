/*
 * Helpers that drive the app's screens under Robolectric, shared by the test classes. startMain()
 * builds the main activity and keeps it in main, and every other instance helper reads from that
 * field, so startMain() or openVerses() must run first. Each action ends in idle(), which drains
 * the main looper so that posted work, such as fragment transactions and dialog dismissals, has
 * finished before the test asserts. Sheet helpers read whichever dialog Robolectric saw shown
 * last.
 */
package com.syvelor.kufus.bible.altl;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.misactivs.MiRunakuActivityViy;
import com.syvelor.kufus.bible.altl.misactivs.MiVersesListsActivityViy;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the app's screens, shared by the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set by startMain(); null until then, so helpers that read it fail if called first.
     */
    protected MiRunakuActivityViy main;

    protected static void idle() {
        // Runs every task queued on the main looper. Under Robolectric's paused looper, clicks
        // that post work have no visible effect until this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static BibleDao dao() {
        // A fresh DAO on the application context is opened on each call, so the tests can seed or
        // read rows beside the app's own instance.
        BibleDao dao = new BibleDao(RuntimeEnvironment.getApplication());
        dao.open();
        return dao;
    }

    protected MiRunakuActivityViy startMain() {
        // setup() takes the activity through create, start, resume and visible.
        main = Robolectric.buildActivity(MiRunakuActivityViy.class).setup().get();
        idle();
        return main;
    }

    protected Fragment shown() {
        return main.getFragmentManager().findFragmentById(R.id.container_body);
    }

    protected String title() {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the toolbar's navigation button (the drawer toggle, or Up). */
    protected static void tapNavigation(Toolbar toolbar) {
        // Clicks every ImageButton child of the toolbar; it relies on the navigation button being
        // one of them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** Opens the drawer and taps one of its entries. */
    protected Fragment drawerEntry(int id) {
        // The drawer's entries are clickable only once the drawer is open, so it is opened first.
        tapNavigation((Toolbar) main.findViewById(R.id.toolbar));
        main.findViewById(id).performClick();
        idle();
        return shown();
    }

    protected void pressBack() {
        // Both key events are sent, because Activity starts tracking back on key down and calls
        // onBackPressed only on the matching key up.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    protected static void tapRow(ListView list, int position) {
        // No row view is passed; the position doubles as the row id.
        list.performItemClick(null, position, position);
        idle();
    }

    /** The labels of the bottom sheet that is showing. */
    protected static List<String> sheetItems() {
        // Assumes the latest dialog is an AlertDialog built from a list of items.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < items.getCount(); i++) {
            labels.add(items.getItemAtPosition(i).toString());
        }
        return labels;
    }

    protected static void choose(String label) {
        // If the label is not in the sheet, indexOf gives -1 and the tap goes to position -1.
        tapRow(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), sheetItems().indexOf(label));
    }

    /** Taps a book, then a chapter in its grid, and returns the intent that the grid started. */
    protected Intent chapterIntent(int book, int chapter) {
        View books = shown().getView();
        tapRow((ListView) books.findViewById(R.id.list_books), book);
        // The chapter picker is found by its fragment tag, "Book Chapter".
        GridView grid = main.getFragmentManager().findFragmentByTag("Book Chapter").getView()
                .findViewById(R.id.list_chapter);
        grid.performItemClick(null, chapter, chapter);
        idle();
        // Takes the intent off Robolectric's queue of started activities, so a second call does
        // not see it again.
        return shadowOf(main).getNextStartedActivity();
    }

    protected MiVersesListsActivityViy openVerses(int book, int chapter) {
        startMain();
        // Positions are zero-based: openVerses(0, 1) opens the first book at its second chapter.
        return Robolectric.buildActivity(MiVersesListsActivityViy.class, chapterIntent(book, chapter)).setup().get();
    }
}
