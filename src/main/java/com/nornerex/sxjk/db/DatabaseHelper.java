/*
 * Opens the app's SQLite file and, on first creation, makes the recent_city table.
 */
package com.nornerex.sxjk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：recent_city 保存最近选择的城市（date 为毫秒时间戳）
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "sxjk.db";
    /**
     * onUpgrade runs only when this is raised; its body is empty, so a raise alone changes no
     * schema.
     */
    private static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is assigned automatically; name and date come from the inserting code.
        db.execSQL("create table if not exists recent_city(id integer primary key autoincrement, name varchar(40), date integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
