/*
 * Reads and writes download_schedule rows, each holding one thread's byte range of a game's
 * download: its start, end and bytes completed so far. Rows are keyed by gameId and threadId
 * together. loadByGameId returns a game's ranges sorted by thread, and deleteByGameId clears all
 * of them at once.
 */
package com.quarevik.qggame.db.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quarevik.qggame.bizmodel.model.DownloadSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of download_schedule, one per byte range (gameId, threadId) of a game's download.
 */
public class DownloadScheduleManager {
    /**
     * Matches exactly one row, because the two columns form the primary key.
     */
    private static final String WHERE = "gameId = ? AND threadId = ?";
    private final SQLiteDatabase db;

    public DownloadScheduleManager(SQLiteDatabase db) {
        this.db = db;
    }

    /** Inserts the range, or replaces the one of the same game and thread. */
    public void save(DownloadSchedule s) {
        // Replaces any row with the same game and thread, so saving a range twice leaves one row.
        db.insertWithOnConflict("download_schedule", null, values(s), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void update(DownloadSchedule s) {
        // Changes only an existing row; a missing (game, thread) pair is not inserted.
        db.update("download_schedule", values(s), WHERE,
                new String[]{String.valueOf(s.gameId), String.valueOf(s.threadId)});
    }

    public List<DownloadSchedule> loadByGameId(int gameId) {
        List<DownloadSchedule> list = new ArrayList<DownloadSchedule>();
        // Ordered by threadId, so the list follows the ranges' thread order; a game with no rows
        // gives an empty list.
        Cursor c = db.query("download_schedule", null, "gameId = ?", new String[]{String.valueOf(gameId)},
                null, null, "threadId");
        try {
            while (c.moveToNext()) {
                DownloadSchedule s = new DownloadSchedule();
                s.gameId = c.getInt(c.getColumnIndexOrThrow("gameId"));
                s.threadId = c.getInt(c.getColumnIndexOrThrow("threadId"));
                s.downloadUrl = c.getString(c.getColumnIndexOrThrow("downloadUrl"));
                s.state = c.getInt(c.getColumnIndexOrThrow("state"));
                s.startPos = c.getLong(c.getColumnIndexOrThrow("startPos"));
                s.endPos = c.getLong(c.getColumnIndexOrThrow("endPos"));
                s.completeSize = c.getLong(c.getColumnIndexOrThrow("completeSize"));
                list.add(s);
            }
        } finally {
            // Closed in finally, so the cursor is released even if a column lookup throws.
            c.close();
        }
        return list;
    }

    public void deleteByGameId(int gameId) {
        // Removes every range of the game in one statement, whatever its thread.
        db.delete("download_schedule", "gameId = ?", new String[]{String.valueOf(gameId)});
    }

    private static ContentValues values(DownloadSchedule s) {
        ContentValues v = new ContentValues();
        v.put("gameId", s.gameId);
        v.put("threadId", s.threadId);
        v.put("downloadUrl", s.downloadUrl);
        v.put("state", s.state);
        v.put("startPos", s.startPos);
        v.put("endPos", s.endPos);
        v.put("completeSize", s.completeSize);
        return v;
    }
}
