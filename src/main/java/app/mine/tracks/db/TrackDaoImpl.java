/*
 * Implements TrackDao on a Room database over the browsing_record table. The constructor builds
 * one statement adapter each for insert, delete and update, plus a shared DELETE for clearAll.
 * Each write is wrapped in a deferred Completable that runs its statement inside a transaction.
 * Lookups bind their arguments at call time and read rows through a Callable. queryByUser hands
 * its Callable to the invalidation tracker as LiveData, and the Single queries hand theirs to
 * RxRoom. Every row is rebuilt column by column into a BrowsingRecord, with dates converted to and
 * from Long by DateConverter.
 */
package app.mine.tracks.db;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.date.DateConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrackDaoImpl implements TrackDao {
  /**
   * All transactions, queries and invalidation tracking go through this one database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BrowsingRecord> __insertionAdapterOfBrowsingRecord;

  public final EntityDeletionOrUpdateAdapter<BrowsingRecord> __deletionAdapterOfBrowsingRecord;

  public final EntityDeletionOrUpdateAdapter<BrowsingRecord> __updateAdapterOfBrowsingRecord;

  /**
   * Reused across clearAll calls: each call acquires it and releases it when done.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearAll;

  public TrackDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowsingRecord = new EntityInsertionAdapter<BrowsingRecord>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that collides on a unique key instead of failing.
        // nullif(?, 0) sends an id of 0 as NULL, so a record with id 7 can replace row 7 while one
        // with id 0 is written without an id.
        return "INSERT OR REPLACE INTO `browsing_record` (`id`,`user_id`,`record_type`,`sku_id`,`sku_title`,`sku_thumbnail`,`sku_retail_price`,`sku_market_price`,`url`,`create_time`,`visit_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowsingRecord value) {
        // The bind order here must match the column order in the query: 1 id through 11
        // visit_time.
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL, so nullable text fields never reach bindString as
        // null.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // Primitive fields are bound directly and can never be NULL.
        stmt.bindLong(3, value.getRecordType());
        stmt.bindLong(4, value.getSkuId());
        if (value.getSkuTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSkuTitle());
        }
        if (value.getSkuThumbnail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSkuThumbnail());
        }
        stmt.bindDouble(7, value.getSkuRetailPrice());
        stmt.bindDouble(8, value.getSkuMarketPrice());
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        final Long _tmp;
        // Dates are stored as Long via DateConverter; a null result is bound as SQL NULL. The read
        // paths undo this with longToDate.
        _tmp = DateConverter.dateToLong(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToLong(value.getVisitTime());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
      }
    };
    // Deletes match on id only, so every other field of the passed record is ignored.
    this.__deletionAdapterOfBrowsingRecord = new EntityDeletionOrUpdateAdapter<BrowsingRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `browsing_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowsingRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBrowsingRecord = new EntityDeletionOrUpdateAdapter<BrowsingRecord>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT matches the row by id and writes every column. A constraint conflict
        // aborts this statement, which makes the surrounding transaction throw.
        return "UPDATE OR ABORT `browsing_record` SET `id` = ?,`user_id` = ?,`record_type` = ?,`sku_id` = ?,`sku_title` = ?,`sku_thumbnail` = ?,`sku_retail_price` = ?,`sku_market_price` = ?,`url` = ?,`create_time` = ?,`visit_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowsingRecord value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getRecordType());
        stmt.bindLong(4, value.getSkuId());
        if (value.getSkuTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSkuTitle());
        }
        if (value.getSkuThumbnail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSkuThumbnail());
        }
        stmt.bindDouble(7, value.getSkuRetailPrice());
        stmt.bindDouble(8, value.getSkuMarketPrice());
        if (value.getUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrl());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToLong(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToLong(value.getVisitTime());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // Parameter 12 is the WHERE id, the same value bound to parameter 1, so an update never
        // changes a row's key.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every user's records are removed.
        final String _query = "DELETE FROM browsing_record";
        return _query;
      }
    };
  }

  @Override
  public Completable delete(final BrowsingRecord record) {
    // fromCallable defers the work until subscribe, and a thrown exception reaches the subscriber
    // as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting a record whose id matches no row changes nothing and raises no error.
          __deletionAdapterOfBrowsingRecord.handle(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction in finally commits only if setTransactionSuccessful was reached; if
          // handle threw, the delete is rolled back.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<BrowsingRecord>> queryByUser(String userId) {
    // Newest visits come first, which is the order TracksAdapter needs to group consecutive visits
    // by minute.
    final String _sql = "SELECT * FROM browsing_record WHERE user_id = ? ORDER BY visit_time DESC";
    // The statement is taken from Room's pool with one argument slot and returned to it in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL. In SQL, user_id = NULL matches no row, so the result is an empty
    // list, not every row without a user.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The LiveData re-runs this Callable whenever browsing_record is invalidated by a write, so
    // observers get fresh lists after insert, update, delete or clearAll. The false flag means the
    // query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"browsing_record"}, false, new Callable<List<BrowsingRecord>>() {
      @Override
      public List<BrowsingRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name per run, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
          final int _cursorIndexOfSkuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_title");
          final int _cursorIndexOfSkuThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_thumbnail");
          final int _cursorIndexOfSkuRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_retail_price");
          final int _cursorIndexOfSkuMarketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_market_price");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_time");
          // Presized to the row count, so the list does not grow during the loop.
          final List<BrowsingRecord> _result = new ArrayList<BrowsingRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrowsingRecord _item;
            _item = new BrowsingRecord();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            // Nullable text columns are checked with isNull, so SQL NULL becomes Java null rather
            // than a string.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _item.setRecordType(_tmpRecordType);
            final long _tmpSkuId;
            _tmpSkuId = _cursor.getLong(_cursorIndexOfSkuId);
            _item.setSkuId(_tmpSkuId);
            final String _tmpSkuTitle;
            if (_cursor.isNull(_cursorIndexOfSkuTitle)) {
              _tmpSkuTitle = null;
            } else {
              _tmpSkuTitle = _cursor.getString(_cursorIndexOfSkuTitle);
            }
            _item.setSkuTitle(_tmpSkuTitle);
            final String _tmpSkuThumbnail;
            if (_cursor.isNull(_cursorIndexOfSkuThumbnail)) {
              _tmpSkuThumbnail = null;
            } else {
              _tmpSkuThumbnail = _cursor.getString(_cursorIndexOfSkuThumbnail);
            }
            _item.setSkuThumbnail(_tmpSkuThumbnail);
            final double _tmpSkuRetailPrice;
            _tmpSkuRetailPrice = _cursor.getDouble(_cursorIndexOfSkuRetailPrice);
            _item.setSkuRetailPrice(_tmpSkuRetailPrice);
            final double _tmpSkuMarketPrice;
            _tmpSkuMarketPrice = _cursor.getDouble(_cursorIndexOfSkuMarketPrice);
            _item.setSkuMarketPrice(_tmpSkuMarketPrice);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final Date _tmpCreateTime;
            final Long _tmp_2;
            // A NULL date column becomes a null Long before conversion, so longToDate receives
            // null rather than 0.
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverter.longToDate(_tmp_2);
            _item.setCreateTime(_tmpCreateTime);
            final Date _tmpVisitTime;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfVisitTime)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfVisitTime);
            }
            _tmpVisitTime = DateConverter.longToDate(_tmp_3);
            _item.setVisitTime(_tmpVisitTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes in finally, even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement when this Callable is collected. The LiveData reuses the
        // same bound statement for every refresh until then.
        _statement.release();
      }
    });
  }

  @Override
  public Completable update(final BrowsingRecord record) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // An id matching no row updates nothing and raises no error; the affected count from
          // handle is not used.
          __updateAdapterOfBrowsingRecord.handle(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insert(final BrowsingRecord record) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The row id that insert assigns is not returned, so the caller's record keeps its old
          // id, including 0.
          __insertionAdapterOfBrowsingRecord.insert(record);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> countByUser(String userId) {
    // COUNT always yields exactly one row: a user with no records gives 0, not an error. Rows
    // whose user_id is NULL are never counted.
    final String _sql = "SELECT COUNT(user_id) FROM browsing_record WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // createSingle runs the Callable when subscribed, and an exception becomes the Single's
    // onError.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // This branch only triggers if the count row is missing or NULL, which a COUNT query
          // does not produce.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<BrowsingRecord> findBySku(String userId, long skuId) {
    // With no unique constraint shown on user_id and sku_id together, several rows may match; only
    // the first row the cursor returns is used.
    final String _sql = "SELECT * FROM browsing_record WHERE user_id = ? AND sku_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // The second slot is the sku id, bound as a long with no null case.
    _statement.bindLong(_argIndex, skuId);
    return RxRoom.createSingle(new Callable<BrowsingRecord>() {
      @Override
      public BrowsingRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfRecordType = CursorUtil.getColumnIndexOrThrow(_cursor, "record_type");
          final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
          final int _cursorIndexOfSkuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_title");
          final int _cursorIndexOfSkuThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_thumbnail");
          final int _cursorIndexOfSkuRetailPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_retail_price");
          final int _cursorIndexOfSkuMarketPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_market_price");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfVisitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "visit_time");
          final BrowsingRecord _result;
          // Only the first row is read; moving to it fails when nothing matches, and that leaves
          // the result null.
          if (_cursor.moveToFirst()) {
            _result = new BrowsingRecord();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final int _tmpRecordType;
            _tmpRecordType = _cursor.getInt(_cursorIndexOfRecordType);
            _result.setRecordType(_tmpRecordType);
            final long _tmpSkuId;
            _tmpSkuId = _cursor.getLong(_cursorIndexOfSkuId);
            _result.setSkuId(_tmpSkuId);
            final String _tmpSkuTitle;
            if (_cursor.isNull(_cursorIndexOfSkuTitle)) {
              _tmpSkuTitle = null;
            } else {
              _tmpSkuTitle = _cursor.getString(_cursorIndexOfSkuTitle);
            }
            _result.setSkuTitle(_tmpSkuTitle);
            final String _tmpSkuThumbnail;
            if (_cursor.isNull(_cursorIndexOfSkuThumbnail)) {
              _tmpSkuThumbnail = null;
            } else {
              _tmpSkuThumbnail = _cursor.getString(_cursorIndexOfSkuThumbnail);
            }
            _result.setSkuThumbnail(_tmpSkuThumbnail);
            final double _tmpSkuRetailPrice;
            _tmpSkuRetailPrice = _cursor.getDouble(_cursorIndexOfSkuRetailPrice);
            _result.setSkuRetailPrice(_tmpSkuRetailPrice);
            final double _tmpSkuMarketPrice;
            _tmpSkuMarketPrice = _cursor.getDouble(_cursorIndexOfSkuMarketPrice);
            _result.setSkuMarketPrice(_tmpSkuMarketPrice);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _result.setUrl(_tmpUrl);
            final Date _tmpCreateTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            }
            _tmpCreateTime = DateConverter.longToDate(_tmp);
            _result.setCreateTime(_tmpCreateTime);
            final Date _tmpVisitTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVisitTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfVisitTime);
            }
            _tmpVisitTime = DateConverter.longToDate(_tmp_1);
            _result.setVisitTime(_tmpVisitTime);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A missing row is reported as EmptyResultSetException through the Single's onError,
            // never as a null value. Callers must handle that error to mean the record is not
            // stored.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable clearAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction begins and released after it
        // ends, so later clearAll calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row for all users in one statement, committed as a single transaction.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after endTransaction in the same finally block, so it is returned even when
          // the delete throws.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  /**
   * Returns an empty list, so this DAO names no converter classes as required; date conversion is
   * done here directly through DateConverter's static methods.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
