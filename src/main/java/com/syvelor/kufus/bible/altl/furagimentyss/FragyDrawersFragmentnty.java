/*
 * Builds the navigation drawer menu. Each menu entry swaps a new fragment into container_body,
 * sets the toolbar title through the host MiRunakuActivityViy and then calls i on the drawer
 * layout. The host must call setUpDrawer after its own views exist, which stores the drawer layout
 * and container and installs a toggle object. That object's overridden callbacks refresh the
 * background colour and the note and bookmark counts from the DAO, and fade the toolbar. The DAO
 * is open from onCreateView until onDestroyView, so those counts are only read while the view
 * exists.
 */
package com.syvelor.kufus.bible.altl.furagimentyss;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvelor.kufus.bible.altl.R;
import com.syvelor.kufus.bible.altl.db.BibleDao;
import com.syvelor.kufus.bible.altl.misactivs.MiRunakuActivityViy;
import com.syvelor.kufus.bible.altl.misapu.MBibleApps;

public class FragyDrawersFragmentnty extends Fragment implements View.OnClickListener {

    private TextView bookmarksView;
    private TextView bibleView;
    private TextView notesView;
    private TextView devotionsView;
    private TextView settingsView;
    private TextView aboutView;

    private TextView totalNotesView;
    private TextView totalBookmarksView;

    private RelativeLayout rootLayout;

    private DrawerLayout drawerLayout;
    private android.support.v7.a.b drawerToggle;
    private BibleDao bibleDao;

    /**
     * Declares no methods. An instance is only stored by setCallbacks.
     */
    public static interface DrawerCallbacks{

    }

    private DrawerCallbacks callbacks;
    private View drawerContainer;

    private View rootView;

    private void initViews(){
        bookmarksView = (TextView) rootView.findViewById(R.id.txt_bookmarks);

        bookmarksView.setOnClickListener(this);
        bookmarksView.setTextSize(MBibleApps.getBigFontSize(getActivity()));

        bibleView = (TextView) rootView.findViewById(R.id.txt_bible);

        bibleView.setOnClickListener(this);
        bibleView.setTextSize(MBibleApps.getBigFontSize(getActivity()));


        notesView = (TextView) rootView.findViewById(R.id.txt_notes);

        notesView.setOnClickListener(this);
        notesView.setTextSize(MBibleApps.getBigFontSize(getActivity()));

        totalNotesView = (TextView) rootView.findViewById(R.id.txt_total_notes);

        totalBookmarksView = (TextView) rootView.findViewById(R.id.txt_total_bookmarks);
        totalBookmarksView.setTextSize(MBibleApps.getBigFontSize(getActivity()));

        devotionsView = (TextView) rootView.findViewById(R.id.txt_devotions);

        devotionsView.setOnClickListener(this);
        devotionsView.setTextSize(MBibleApps.getBigFontSize(getActivity()));

        settingsView = (TextView) rootView.findViewById(R.id.txt_settings);

        settingsView.setOnClickListener(this);
        settingsView.setTextSize(MBibleApps.getBigFontSize(getActivity()));

        aboutView = (TextView) rootView.findViewById(R.id.txt_about);

        aboutView.setOnClickListener(this);
        aboutView.setTextSize(MBibleApps.getBigFontSize(getActivity()));

        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_root);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frgsmentnavdrawea, container, false);

        // Opened before any of the toggle callbacks below can query counts.
        bibleDao = new BibleDao(getActivity());
        bibleDao.open();
        initViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        bibleDao.close();
        super.onDestroyView();
    }

    public void setUpDrawer(int fragmentId, final DrawerLayout drawerLayout, final Toolbar toolbar){

        // The id is looked up in the activity, not in this fragment's view, so the activity's
        // content must already be set. The result is kept for onClick.
        drawerContainer  = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        drawerToggle = new android.support.v7.a.b(
                getActivity(),
                drawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close){

            // After the superclass call, the options menu is invalidated and the background colour
            // is read again, so a colour changed in settings appears here. Both counts are then
            // the size of a full re-query.
            @Override
            public void a(View drawerView) {
                super.a(drawerView);
                FragyDrawersFragmentnty.this.getActivity().invalidateOptionsMenu();
                rootLayout.setBackgroundColor(Color.parseColor(MBibleApps.getBackgroundColor(FragyDrawersFragmentnty.this.getActivity())));
                totalNotesView.setText(bibleDao.getNotes().size() + "");
                totalBookmarksView.setText(bibleDao.getBookmarks().size() + "");
            }

            @Override
            public void a(View drawerView, float slideOffset) {
                super.a(drawerView, slideOffset);

                // Fades the toolbar by half at most. For example, slideOffset 0 gives alpha 1 and
                // slideOffset 1 gives 0.5.
                toolbar.setAlpha(1 - slideOffset / 2);
            }

            @Override
            public void b(View drawerView) {
                super.b(drawerView);
                FragyDrawersFragmentnty.this.getActivity().invalidateOptionsMenu();
            }
        };

        // Replaces any listener previously set on the layout with the toggle.
        this.drawerLayout.setDrawerListener(drawerToggle);
        // Queues drawerToggle.a() to run later on the UI thread, not inside setUpDrawer itself.
        this.drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                drawerToggle.a();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setCallbacks(DrawerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View v) {
        // The application name stays as the title if the clicked id matches none of the cases.
        String title = getString(R.string.app_name);
        Bundle args = new Bundle();
        Fragment fragment = null;

        switch (v.getId()){
            case R.id.txt_bookmarks:
                fragment = new BookmarksFragment();
                title = "Bookmarks";
                break;

            case R.id.txt_bible:
                fragment = new BooksFragment();
                title = "Scriptures";
                break;

            case R.id.txt_notes:
                fragment = new NotesFragment();
                title = "Notes";
                break;

            case R.id.txt_devotions:
                fragment = new DevotionFragment();
                title = "Devotions";
                break;

            case R.id.txt_settings:
                fragment = new SettingsFragment();
                title = "Settings";
                break;

            case R.id.txt_about:
                fragment = new AboutFragment();
                title = "About";
                break;
        }

        // No transaction is made when no case matched, but the title and drawer calls below still
        // run.
        if (fragment != null){
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            // Replaces whatever fragment is in container_body. commit is asynchronous and throws
            // IllegalStateException if called after the activity has saved its state.
            transaction.replace(R.id.container_body, fragment);
            transaction.commit();

        }

        // The host activity must be MiRunakuActivityViy, or this cast throws.
        MiRunakuActivityViy mainActivity = (MiRunakuActivityViy) getActivity();
        mainActivity.setToolbarTitle(title);
        // Uses the layout and container stored by setUpDrawer, so that method must run before any
        // menu item is clicked.
        drawerLayout.i(drawerContainer);
    }
}
