package com.cocosw.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the bottom-sheet library's BottomSheet; its Builder hands on to c.a, the same
 * builder under its obfuscated name.
 */
public class BottomSheet {

    public static class Builder {

        private final c.a builder;

        public Builder(Context context) {
            builder = new c.a(context);
        }

        public Builder sheet(int id, CharSequence label) {
            builder.a(id, label);
            return this;
        }

        public Builder title(CharSequence title) {
            builder.a(title);
            return this;
        }

        public Builder listener(DialogInterface.OnClickListener listener) {
            builder.a(listener);
            return this;
        }

        /** Shows the sheet. */
        public Dialog a() {
            return builder.a();
        }
    }
}
