/*
 * Opens or creates union_sdk.db at schema version 1.
 */
package com.brivovex.sdk.union.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The union SDK's database. It holds no table yet.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "union_sdk.db";
    /**
     * Raising this makes the framework call onUpgrade, which is empty, so the schema stays
     * unchanged.
     */
    private static final int DB_VERSION = 1;

    public DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
