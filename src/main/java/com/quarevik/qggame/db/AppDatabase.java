/*
 * SQLiteOpenHelper singleton holding two tables: one row per game's download and one row per byte
 * range of a download. It is opened lazily the first time a manager is requested. Each manager
 * getter builds its manager once on the writable database and caches it, so callers share one
 * DownloadInfoManager and one DownloadScheduleManager. AppContext must already hold a context
 * before the first call.
 */
package com.quarevik.qggame.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quarevik.qggame.db.manager.DownloadInfoManager;
import com.quarevik.qggame.db.manager.DownloadScheduleManager;

import qy.world.framework.utils.AppContext;

/**
 * The app's SQLite database (download_info, download_schedule, laid out as the records in
 * db.dao.common), opened on first use on AppContext's context.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static AppDatabase instance;
    private static DownloadInfoManager infoManager;
    private static DownloadScheduleManager scheduleManager;

    /**
     * Schema version 1, so onCreate runs only when the file does not exist yet.
     */
    private AppDatabase() {
        super(AppContext.getInstance().getContext(), "qggame.db", null, 1);
    }

    /**
     * The first getWritableDatabase call creates the file and runs onCreate; later calls return
     * the open database.
     */
    private static synchronized SQLiteDatabase open() {
        if (instance == null) instance = new AppDatabase();
        return instance.getWritableDatabase();
    }

    public static synchronized DownloadInfoManager getDownloadInfoManager() {
        // Both managers get the same SQLiteDatabase, because open() reuses the single helper.
        if (infoManager == null) infoManager = new DownloadInfoManager(open());
        return infoManager;
    }

    public static synchronized DownloadScheduleManager getDownloadScheduleManager() {
        if (scheduleManager == null) scheduleManager = new DownloadScheduleManager(open());
        return scheduleManager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // gameId is the primary key, so a second save for the same game replaces the first row.
        db.execSQL("CREATE TABLE download_info (gameId INTEGER PRIMARY KEY, state INTEGER, md5 TEXT,"
                + " imageUrl TEXT, gameName TEXT, gameVersion TEXT, downloadUrl TEXT, packageName TEXT,"
                + " downloadSize INTEGER, totalSize INTEGER, status INTEGER)");
        // The composite key allows one row per (game, thread) pair; for example game 7 with
        // threads 0 and 1 has two rows.
        db.execSQL("CREATE TABLE download_schedule (gameId INTEGER, threadId INTEGER, downloadUrl TEXT,"
                + " state INTEGER, startPos INTEGER, endPos INTEGER, completeSize INTEGER,"
                + " PRIMARY KEY (gameId, threadId))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
