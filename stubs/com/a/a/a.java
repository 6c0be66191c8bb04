package com.a.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * The asset-database helper under its obfuscated name: the served SQLiteAssetHelper does the work,
 * copying assets/databases/NAME into place on first use.
 */
public class a extends SQLiteAssetHelper {

    public a(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
