/*
 * Room database exposing the browsing-record DAO; browsingRecordDao simply delegates to the
 * abstract getter.
 */
package com.dravoza.bosunmall.repository;

import androidx.room.RoomDatabase;

import app.mine.tracks.db.TrackDao;

public abstract class BosunMallDatabase extends RoomDatabase {

    public abstract TrackDao getBrowsingRecordDao();

    public TrackDao browsingRecordDao() {
        return getBrowsingRecordDao();
    }
}
