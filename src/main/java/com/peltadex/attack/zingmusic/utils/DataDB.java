/*
 * Keeps favourite songs in the fave table of a version-1 SQLite database. insertDatafave writes a
 * row from a string map and replaces any row with the same id, deleteDatafave removes one,
 * checkFave looks one up and getAllDataFave reads every row into DbModel objects.
 */
package com.peltadex.attack.zingmusic.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.peltadex.attack.zingmusic.model.DbModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The favourite songs, one row per id, in SQLite.
 */
public class DataDB extends SQLiteOpenHelper {

    public DataDB(Context context) {
        super(context, "zingmusic.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file does not exist yet, so with onUpgrade empty,
        // changes here never reach a database already created.
        db.execSQL("CREATE TABLE fave (id TEXT PRIMARY KEY, title TEXT, duration INTEGER, size INTEGER,"
                + " love INTEGER, image TEXT, stream TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores the map's values under its keys id, title, duration, size, love, image and stream. */
    public void insertDatafave(HashMap<String, String> map) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            values.put(entry.getKey(), entry.getValue());
        }
        // Map keys must be column names; REPLACE drops any row with the same id and inserts this
        // one, so columns left out of the map become null instead of keeping their old values.
        getWritableDatabase().insertWithOnConflict("fave", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteDatafave(String id) {
        getWritableDatabase().delete("fave", "id = ?", new String[]{id});
    }

    /** The stored id, or null when no row has it; a null id has no row. */
    public String checkFave(String id) {
        if (id == null) {
            return null;
        }
        // try-with-resources closes the cursor even when moveToFirst or getString throws.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM fave WHERE id = ?", new String[]{id})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public List<DbModel> getAllDataFave() {
        List<DbModel> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT stream, title, image, duration, love, size FROM fave", null)) {
            while (cursor.moveToNext()) {
                // Columns are read by index in SELECT order, so the love column becomes DbModel's
                // like.
                list.add(new DbModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getLong(5)));
            }
        }
        return list;
    }
}
