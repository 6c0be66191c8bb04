/*
 * Shows the items as a list in an ordinary alert dialog centred on the screen, whereas the
 * library's sheet slides up from the bottom of the screen.
 */
package com.cocosw.bottomsheet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bottom-sheet library's BottomSheet. Shown, the sheet is a dialog that lists the
 * items (the icon where one is given, then the label) under the title; tapping an item closes it
 * and calls the listener with that item's id.
 */
public class BottomSheet {

    public static class Builder {

        private final Context context;
        private final List<Integer> ids = new ArrayList<Integer>();
        private final List<Drawable> icons = new ArrayList<Drawable>();
        private final List<CharSequence> labels = new ArrayList<CharSequence>();
        private CharSequence title;
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder sheet(int id, Drawable icon, CharSequence label) {
            ids.add(id);
            icons.add(icon);
            labels.add(label);
            return this;
        }

        public Builder sheet(int id, CharSequence label) {
            return sheet(id, null, label);
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the listener that hears the tapped item's id. */
        public Builder listener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog show() {
            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(context,
                    android.R.layout.select_dialog_item, android.R.id.text1, labels) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView item = (TextView) super.getView(position, convertView, parent);
                    item.setCompoundDrawablesWithIntrinsicBounds(icons.get(position), null, null, null);
                    item.setCompoundDrawablePadding(24);
                    return item;
                }
            };
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setAdapter(adapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onClick(dialog, ids.get(which));
                        }
                    })
                    .show();
        }
    }
}
