/*
 * Opens the bundled Bible database through SQLiteAssetHelper at schema version 1.
 */
package com.syvelor.kufus.bible.altl.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class BibleOpenHelper extends SQLiteAssetHelper {
    public BibleOpenHelper(Context context) {
        super(context, "alkitabtjl_terjemahanlama.sqlite3", null, 1);
    }
}
