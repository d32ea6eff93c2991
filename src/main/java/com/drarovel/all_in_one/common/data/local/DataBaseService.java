package com.drarovel.all_in_one.common.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database of the chosen services. Its tables are made by the subclasses, one per
 * service slug.
 */
public class DataBaseService extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "drarovel_services.db";
    public static final int DATABASE_VERSION = 1;

    public DataBaseService(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
