/*
 * Shows and hides the drawer at once by its visibility and reports one full slide, where the
 * support library's DrawerLayout slides the drawer in over time with intermediate offsets.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's DrawerLayout. Its drawer is the child laid out at the start
 * side (layout_gravity start): hidden at first, it opens over the content and closes again, and the
 * listener hears each slide, opening and closing.
 */
public class DrawerLayout extends FrameLayout {

    /** The listener's callbacks under the names that the drawer toggle b overrides. */
    public interface DrawerListener {
        /** onDrawerSlide */
        void a(View drawerView, float slideOffset);

        /** onDrawerOpened */
        void a(View drawerView);

        /** onDrawerClosed */
        void b(View drawerView);
    }

    private DrawerListener listener;
    private View drawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.START) {
            drawer = child;
            drawer.setVisibility(GONE);
        }
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public View getDrawer() {
        return drawer;
    }

    public boolean isDrawerOpen() {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer() {
        drawer.setVisibility(VISIBLE);
        drawer.setClickable(true);
        drawer.bringToFront();
        if (listener != null) {
            listener.a(drawer, 1f);
            listener.a(drawer);
        }
    }

    /** closeDrawer */
    public void i(View drawerView) {
        drawerView.setVisibility(GONE);
        if (listener != null) {
            listener.a(drawerView, 0f);
            listener.b(drawerView);
        }
    }
}
