/*
 * Implements the database with one table, browsing_record. createOpenHelper hands Room a delegate
 * that creates, drops, opens and validates that table at schema version 1. It also passes an
 * identity hash that must match the one written into room_master_table. createInvalidationTracker
 * registers browsing_record so observers hear of writes to it. The DAO is built lazily once and
 * shared, and clearAllTables empties the table and then compacts the file.
 */
package com.dravoza.bosunmall.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.mine.tracks.db.TrackDao;
import app.mine.tracks.db.TrackDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BosunMallDatabase_Impl extends BosunMallDatabase {
    /**
     * Volatile so the double-checked lazy creation in getBrowsingRecordDao publishes a fully built
     * DAO to other threads.
     */
    public volatile TrackDao browsingRecordDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 1 is the schema version; the first hash string passed with this delegate must
        // equal the value stored by createAllTables, or Room treats the file as a different
        // schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Primitive-backed columns are NOT NULL, while strings and the two time columns
                // allow null; id is assigned by SQLite through AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `browsing_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `record_type` INTEGER NOT NULL, `sku_id` INTEGER NOT NULL, `sku_title` TEXT, `sku_thumbnail` TEXT, `sku_retail_price` REAL NOT NULL, `sku_market_price` REAL NOT NULL, `url` TEXT, `create_time` INTEGER, `visit_time` INTEGER)");
                // The composite index can serve lookups that filter by user_id and order by
                // visit_time.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_browsing_record_user_id_visit_time` ON `browsing_record` (`user_id`, `visit_time`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; it is replaced on each create so later opens can
                // compare it against the expected hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e52363a09242cc97f3a45479a3a0d587')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // After dropping, registered callbacks are told the migration destroyed the data.
                db.execSQL("DROP TABLE IF EXISTS `browsing_record`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The database is stored before the invalidation tracker is initialised, since the
                // tracker works on the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before any migration runs so they do not interfere
                // with schema changes.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Capacity 11 matches the number of columns declared in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsBrowsingRecord = new HashMap<String, TableInfo.Column>(11);
                // Arguments are name, type affinity, not-null flag, primary key position (1 only
                // for id, 0 elsewhere), default value and how the column was created.
                _columnsBrowsingRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBrowsingRecord.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                _columnsBrowsingRecord.put("record_type", new TableInfo.Column("record_type", "INTEGER", true, 0, null, 1));
                _columnsBrowsingRecord.put("sku_id", new TableInfo.Column("sku_id", "INTEGER", true, 0, null, 1));
                _columnsBrowsingRecord.put("sku_title", new TableInfo.Column("sku_title", "TEXT", false, 0, null, 1));
                _columnsBrowsingRecord.put("sku_thumbnail", new TableInfo.Column("sku_thumbnail", "TEXT", false, 0, null, 1));
                _columnsBrowsingRecord.put("sku_retail_price", new TableInfo.Column("sku_retail_price", "REAL", true, 0, null, 1));
                _columnsBrowsingRecord.put("sku_market_price", new TableInfo.Column("sku_market_price", "REAL", true, 0, null, 1));
                _columnsBrowsingRecord.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsBrowsingRecord.put("create_time", new TableInfo.Column("create_time", "INTEGER", false, 0, null, 1));
                _columnsBrowsingRecord.put("visit_time", new TableInfo.Column("visit_time", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBrowsingRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBrowsingRecord = new HashSet<TableInfo.Index>(1);
                _indicesBrowsingRecord.add(new TableInfo.Index("index_browsing_record_user_id_visit_time", false, Arrays.asList("user_id", "visit_time")));
                final TableInfo _infoBrowsingRecord = new TableInfo("browsing_record", _columnsBrowsingRecord, _foreignKeysBrowsingRecord, _indicesBrowsingRecord);
                final TableInfo _existingBrowsingRecord = TableInfo.read(db, "browsing_record");
                // Any difference in columns, foreign keys or indices fails the open, and the
                // message prints the expected and found table descriptions side by side.
                if (!_infoBrowsingRecord.equals(_existingBrowsingRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "browsing_record(com.dravoza.bosunmall.module.tracks.dao.BrowsingRecord).\n"
                            + " Expected:\n" + _infoBrowsingRecord + "\n"
                            + " Found:\n" + _existingBrowsingRecord);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e52363a09242cc97f3a45479a3a0d587", "f60a5df2ba95d7ded146f0d3c3010871");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration builds the actual SQLite helper using the named file
        // and the callback above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only browsing_record is tracked; there are no shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "browsing_record");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction and is committed only if execSQL returns
            // without throwing.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `browsing_record`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even on failure, then forces a full WAL
            // checkpoint so freed pages reach the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped while an outer transaction is still open, since SQLite rejects
            // VACUUM inside a transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TrackDao getBrowsingRecordDao() {
        // Fast path reads the volatile field without locking; the check is repeated inside the
        // lock so two threads never both create a DAO.
        if (browsingRecordDao != null) {
            return browsingRecordDao;
        } else {
            synchronized(this) {
                if(browsingRecordDao == null) {
                    browsingRecordDao = new TrackDaoImpl(this);
                }
                return browsingRecordDao;
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Reports the type converters the DAO needs so Room can check they were supplied.
        _typeConvertersMap.put(TrackDao.class, TrackDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
