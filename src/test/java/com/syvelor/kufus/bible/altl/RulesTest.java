/*
 * Edge cases beneath the jobs in JobsTest: how the book filter matches, the defaults that the
 * MBibleApps lookups fall back to, the splash writing its defaults only once, the note dialog
 * refusing blank input, and cancelling a bookmark delete. Each test starts with empty preferences
 * and database, seeds what it needs through setting() or dao(), then reads the outcome back the
 * same way.
 */
package com.syvelor.kufus.bible.altl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toolbar;

import com.syvelor.kufus.bible.altl.misactivs.MiLaunchSplashsActivityViy;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends AppTestBase {

    /**
     * The same preferences file, "setting", that the app reads and writes.
     */
    private static SharedPreferences setting() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    @Test
    public void bookFilterMatchesAnyPartOfTheLongNameIgnoringCase() {
        startMain();
        View books = shown().getView();
        ListView list = books.findViewById(R.id.list_books);
        EditText search = books.findViewById(R.id.edt_search);
        // "JOHN" matches four long names whatever their case, while "1Jo" matches none, so the
        // filter looks only at the long name.
        search.setText("JOHN");
        assertEquals(4, list.getCount());
        search.setText("1Jo");
        assertEquals(0, list.getCount());
    }

    @Test
    public void backgroundColourAndFontSizesFallBackToDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing saved, the lookups fall back to white and the medium sizes 12 and 14.
        assertEquals("#FFFFFF", MBibleApps.getBackgroundColor(context));
        assertEquals(12, MBibleApps.getSmallFontSize(context));
        assertEquals(14, MBibleApps.getBigFontSize(context));
        String[][] colours = {{"White", "#FFFFFF"}, {"Gray", "#E0E0E0"}, {"Yellow", "#FFF9C4"},
                {"Blue", "#E1F5FE"}, {"Green", "#F0FFF0"}, {"Purple", "#FFFFFF"}};
        for (String[] colour : colours) {
            setting().edit().putString("bg", colour[0]).commit();
            assertEquals(colour[1], MBibleApps.getBackgroundColor(context));
        }
    }

    @Test
    public void firstLaunchDefaultsAreWrittenOnlyOnce() {
        // With is_set already true, the splash must leave the saved bg and font_big alone and
        // write no font.
        setting().edit().putBoolean("is_set", true).putString("bg", "Green").putInt("font_big", 18).commit();
        Robolectric.buildActivity(MiLaunchSplashsActivityViy.class).setup();
        assertEquals("Green", setting().getString("bg", null));
        assertEquals(18, setting().getInt("font_big", 0));
        assertNull(setting().getString("font", null));
    }

    @Test
    public void noteDialogRefusesEmptyTitleOrDescriptionAndCloseOrDeleteSavesNothing() {
        startMain();
        drawerEntry(R.id.txt_notes);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        idle();
        View dialog = main.getFragmentManager().findFragmentByTag("Add Notes").getView();
        EditText title = dialog.findViewById(R.id.edt_title);
        EditText description = dialog.findViewById(R.id.edt_description);

        // A title of only spaces counts as empty.
        title.setText("   ");
        description.setText("Text");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter title", title.getError().toString());

        title.setText("Title");
        description.setText("");
        dialog.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter description", description.getError().toString());
        // After refused input, the dialog is still showing.
        idle();
        assertNotNull(main.getFragmentManager().findFragmentByTag("Add Notes"));

        // Close dismisses the dialog without saving.
        dialog.findViewById(R.id.txt_close).performClick();
        idle();
        assertNull(main.getFragmentManager().findFragmentByTag("Add Notes"));

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        idle();
        // Delete on a new note just closes the dialog, and nothing is stored.
        main.getFragmentManager().findFragmentByTag("Add Notes").getView().findViewById(R.id.btn_delete).performClick();
        idle();
        assertNull(main.getFragmentManager().findFragmentByTag("Add Notes"));
        assertEquals(0, dao().getNotes().size());
    }

    @Test
    public void bookmarkDeleteCancelledKeepsIt() {
        startMain();
        dao().addBookmark("1", "1", "Genesis", "Genesis 1:1", "1");
        ListView list = drawerEntry(R.id.txt_bookmarks).getView().findViewById(R.id.list_bookmarks);
        tapRow(list, 0);
        choose("Delete");
        // The negative button cancels the delete, so the bookmark stays in the list and in the
        // database.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, list.getCount());
        assertEquals(1, dao().getBookmarks().size());
    }
}
