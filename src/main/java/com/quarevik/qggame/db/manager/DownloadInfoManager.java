/*
 * Reads and writes download_info rows on a database handed in by AppDatabase, mapping each row
 * field by field to a DownloadInfo. Writes go through one shared values builder, so save and
 * update always store the same columns. Reads look columns up by name, which ties them to the
 * table layout created in AppDatabase.onCreate.
 */
package com.quarevik.qggame.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarevik.qggame.bizmodel.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of download_info, one per game.
 */
public class DownloadInfoManager {
    private final SQLiteDatabase db;

    public DownloadInfoManager(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Returns every row in table order; an empty table gives an empty list, never null.
     */
    public List<DownloadInfo> loadAll() {
        List<DownloadInfo> list = new ArrayList<DownloadInfo>();
        Cursor c = db.query("download_info", null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing,
                // so a schema mismatch fails on the first row.
                info.gameId = c.getInt(c.getColumnIndexOrThrow("gameId"));
                info.state = c.getInt(c.getColumnIndexOrThrow("state"));
                info.md5 = c.getString(c.getColumnIndexOrThrow("md5"));
                info.imageUrl = c.getString(c.getColumnIndexOrThrow("imageUrl"));
                info.gameName = c.getString(c.getColumnIndexOrThrow("gameName"));
                info.gameVersion = c.getString(c.getColumnIndexOrThrow("gameVersion"));
                info.downloadUrl = c.getString(c.getColumnIndexOrThrow("downloadUrl"));
                info.packageName = c.getString(c.getColumnIndexOrThrow("packageName"));
                // Sizes are read as long, so byte counts above the int range survive the round
                // trip.
                info.downloadSize = c.getLong(c.getColumnIndexOrThrow("downloadSize"));
                info.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
                list.add(info);
            }
        } finally {
            // Closed in finally, so the cursor is released even when a column lookup throws.
            c.close();
        }
        return list;
    }

    /** Inserts the row, or replaces the one of the same game. */
    public void save(DownloadInfo info) {
        // CONFLICT_REPLACE deletes the clashing row and inserts the new one, so every column takes
        // the new values.
        db.insertWithOnConflict("download_info", null, values(info), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(DownloadInfo info) {
        // Changes only an existing row; when the gameId is absent nothing is written and no row is
        // added.
        db.update("download_info", values(info), "gameId = ?", new String[]{String.valueOf(info.gameId)});
    }

    public void deleteByGameId(int gameId) {
        // Deleting a gameId with no row is a no-op.
        db.delete("download_info", "gameId = ?", new String[]{String.valueOf(gameId)});
    }

    public boolean exists(int gameId) {
        Cursor c = db.query("download_info", new String[]{"gameId"}, "gameId = ?",
                new String[]{String.valueOf(gameId)}, null, null, null);
        try {
            // True when at least one row matches; the primary key allows at most one.
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /**
     * Includes gameId, so update also rewrites the key with the same value it matched on.
     */
    private static ContentValues values(DownloadInfo info) {
        ContentValues v = new ContentValues();
        v.put("gameId", info.gameId);
        v.put("state", info.state);
        v.put("md5", info.md5);
        v.put("imageUrl", info.imageUrl);
        v.put("gameName", info.gameName);
        v.put("gameVersion", info.gameVersion);
        v.put("downloadUrl", info.downloadUrl);
        v.put("packageName", info.packageName);
        v.put("downloadSize", info.downloadSize);
        v.put("totalSize", info.totalSize);
        return v;
    }
}
