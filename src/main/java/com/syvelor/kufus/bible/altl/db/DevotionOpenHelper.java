/*
 * Opens the bundled devotions database through SQLiteAssetHelper at schema version 1.
 */
package com.syvelor.kufus.bible.altl.db;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DevotionOpenHelper extends SQLiteAssetHelper {

    public DevotionOpenHelper(Context context) {
        super(context, "ebyedsdevotions.sqlite3", null, 1);
    }

}
