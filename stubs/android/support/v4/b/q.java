package android.support.v4.b;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager under its obfuscated name; it hands on to
 * the platform's FragmentManager.
 */
public class q {

    final FragmentManager manager;

    public q(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction */
    public v a() {
        return new v(manager.beginTransaction());
    }

    /** findFragmentById */
    public l a(int id) {
        return (l) manager.findFragmentById(id);
    }
}
