package android.support.v4.b;

import android.app.Dialog;

/**
 * Stand-in for the support library's DialogFragment under its obfuscated name. Its parent l is
 * already the platform's DialogFragment; this adds the two obfuscated members that the app calls.
 */
public class k extends l {

    /** getDialog */
    public Dialog a() {
        return getDialog();
    }

    /** show */
    public void a(q manager, String tag) {
        show(manager.manager, tag);
    }
}
