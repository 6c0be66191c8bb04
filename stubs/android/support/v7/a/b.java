/*
 * Does nothing on a slide and shows a fixed system icon, where the support library's toggle
 * animates its drawer-arrow icon with the slide offset.
 */
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Stand-in for the support library's ActionBarDrawerToggle under the short name that the code
 * calls. After a() (syncState) the toolbar's navigation button opens the drawer, or closes it when
 * it is open, and its description tells which of the two a tap does.
 */
public class b implements DrawerLayout.DrawerListener {

    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDrawerContentDescRes;
    private final int closeDrawerContentDescRes;

    public b(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
             int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDrawerContentDescRes = openDrawerContentDescRes;
        this.closeDrawerContentDescRes = closeDrawerContentDescRes;
    }

    /** syncState */
    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen()
                ? closeDrawerContentDescRes : openDrawerContentDescRes);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerLayout.isDrawerOpen()) {
                    drawerLayout.i(drawerLayout.getDrawer());
                } else {
                    drawerLayout.openDrawer();
                }
            }
        });
    }

    /** onDrawerOpened */
    @Override
    public void a(View drawerView) {
        toolbar.setNavigationContentDescription(closeDrawerContentDescRes);
    }

    /** onDrawerClosed */
    @Override
    public void b(View drawerView) {
        toolbar.setNavigationContentDescription(openDrawerContentDescRes);
    }

    /** onDrawerSlide */
    @Override
    public void a(View drawerView, float slideOffset) {
    }
}
