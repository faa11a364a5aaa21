package app.mine.tracks.db;

import a.a0.a.f_2;
import a.y.b0;
import a.y.c0;
import a.y.d0;
import a.y.p0;
import a.y.s0;
import a.y.u0;
import a.y.x0;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.date.DateConverter;

import d.a.b_2;
import d.a.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrackDaoImpl implements TrackDao {
  public final p0 __db;

  public final d0<BrowsingRecord> __insertionAdapterOfBrowsingRecord;

  public final c0<BrowsingRecord> __deletionAdapterOfBrowsingRecord;

  public final c0<BrowsingRecord> __updateAdapterOfBrowsingRecord;

  public final x0 __preparedStmtOfClearAll;

  public TrackDaoImpl(p0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowsingRecord = new d0<BrowsingRecord>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `browsing_record` (`id`,`user_id`,`record_type`,`sku_id`,`sku_title`,`sku_thumbnail`,`sku_retail_price`,`sku_market_price`,`url`,`create_time`,`visit_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f_2 stmt, BrowsingRecord value) {
        stmt.r(1, value.getId());
        if (value.getUserId() == null) {
          stmt.g(2);
        } else {
          stmt.c(2, value.getUserId());
        }
        stmt.r(3, value.getRecordType());
        stmt.r(4, value.getSkuId());
        if (value.getSkuTitle() == null) {
          stmt.g(5);
        } else {
          stmt.c(5, value.getSkuTitle());
        }
        if (value.getSkuThumbnail() == null) {
          stmt.g(6);
        } else {
          stmt.c(6, value.getSkuThumbnail());
        }
        stmt.l(7, value.getSkuRetailPrice());
        stmt.l(8, value.getSkuMarketPrice());
        if (value.getUrl() == null) {
          stmt.g(9);
        } else {
          stmt.c(9, value.getUrl());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToLong(value.getCreateTime());
        if (_tmp == null) {
          stmt.g(10);
        } else {
          stmt.r(10, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToLong(value.getVisitTime());
        if (_tmp_1 == null) {
          stmt.g(11);
        } else {
          stmt.r(11, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBrowsingRecord = new c0<BrowsingRecord>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `browsing_record` WHERE `id` = ?";
      }

      @Override
      public void g(f_2 stmt, BrowsingRecord value) {
        stmt.r(1, value.getId());
      }
    };
    this.__updateAdapterOfBrowsingRecord = new c0<BrowsingRecord>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `browsing_record` SET `id` = ?,`user_id` = ?,`record_type` = ?,`sku_id` = ?,`sku_title` = ?,`sku_thumbnail` = ?,`sku_retail_price` = ?,`sku_market_price` = ?,`url` = ?,`create_time` = ?,`visit_time` = ? WHERE `id` = ?";
      }

      @Override
      public void g(f_2 stmt, BrowsingRecord value) {
        stmt.r(1, value.getId());
        if (value.getUserId() == null) {
          stmt.g(2);
        } else {
          stmt.c(2, value.getUserId());
        }
        stmt.r(3, value.getRecordType());
        stmt.r(4, value.getSkuId());
        if (value.getSkuTitle() == null) {
          stmt.g(5);
        } else {
          stmt.c(5, value.getSkuTitle());
        }
        if (value.getSkuThumbnail() == null) {
          stmt.g(6);
        } else {
          stmt.c(6, value.getSkuThumbnail());
        }
        stmt.l(7, value.getSkuRetailPrice());
        stmt.l(8, value.getSkuMarketPrice());
        if (value.getUrl() == null) {
          stmt.g(9);
        } else {
          stmt.c(9, value.getUrl());
        }
        final Long _tmp;
        _tmp = DateConverter.dateToLong(value.getCreateTime());
        if (_tmp == null) {
          stmt.g(10);
        } else {
          stmt.r(10, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToLong(value.getVisitTime());
        if (_tmp_1 == null) {
          stmt.g(11);
        } else {
          stmt.r(11, _tmp_1);
        }
        stmt.r(12, value.getId());
      }
    };
    this.__preparedStmtOfClearAll = new x0(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM browsing_record";
        return _query;
      }
    };
  }

  @Override
  public b_2 delete(final BrowsingRecord record) {
    return b_2.f(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.c();
        try {
          __deletionAdapterOfBrowsingRecord.h(record);
          __db.A();
          return null;
        } finally {
          __db.g();
        }
      }
    });
  }

  @Override
  public LiveData<List<BrowsingRecord>> queryByUser(String userId) {
    final String _sql = "SELECT * FROM browsing_record WHERE user_id = ? ORDER BY visit_time DESC";
    final s0 _statement = s0.z(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.g(_argIndex);
    } else {
      _statement.c(_argIndex, userId);
    }
    return __db.i().e(new String[]{"browsing_record"}, false, new Callable<List<BrowsingRecord>>() {
      @Override
      public List<BrowsingRecord> call() throws Exception {
        final Cursor _cursor = a.y.a1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a.y.a1.b_2.e(_cursor, "id");
          final int _cursorIndexOfUserId = a.y.a1.b_2.e(_cursor, "user_id");
          final int _cursorIndexOfRecordType = a.y.a1.b_2.e(_cursor, "record_type");
          final int _cursorIndexOfSkuId = a.y.a1.b_2.e(_cursor, "sku_id");
          final int _cursorIndexOfSkuTitle = a.y.a1.b_2.e(_cursor, "sku_title");
          final int _cursorIndexOfSkuThumbnail = a.y.a1.b_2.e(_cursor, "sku_thumbnail");
          final int _cursorIndexOfSkuRetailPrice = a.y.a1.b_2.e(_cursor, "sku_retail_price");
          final int _cursorIndexOfSkuMarketPrice = a.y.a1.b_2.e(_cursor, "sku_market_price");
          final int _cursorIndexOfUrl = a.y.a1.b_2.e(_cursor, "url");
          final int _cursorIndexOfCreateTime = a.y.a1.b_2.e(_cursor, "create_time");
          final int _cursorIndexOfVisitTime = a.y.a1.b_2.e(_cursor, "visit_time");
          final List<BrowsingRecord> _result = new ArrayList<BrowsingRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BrowsingRecord _item;
            _item = new BrowsingRecord();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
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
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.U();
      }
    });
  }

  @Override
  public b_2 update(final BrowsingRecord record) {
    return b_2.f(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.c();
        try {
          __updateAdapterOfBrowsingRecord.h(record);
          __db.A();
          return null;
        } finally {
          __db.g();
        }
      }
    });
  }

  @Override
  public b_2 insert(final BrowsingRecord record) {
    return b_2.f(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.c();
        try {
          __insertionAdapterOfBrowsingRecord.h(record);
          __db.A();
          return null;
        } finally {
          __db.g();
        }
      }
    });
  }

  @Override
  public n_2<Integer> countByUser(String userId) {
    final String _sql = "SELECT COUNT(user_id) FROM browsing_record WHERE user_id = ?";
    final s0 _statement = s0.z(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.g(_argIndex);
    } else {
      _statement.c(_argIndex, userId);
    }
    return u0.a(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = a.y.a1.c_2.b(__db, _statement, false, null);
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
          if (_result == null) {
            throw new b0("Query returned empty result set: " + _statement.n());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.U();
      }
    });
  }

  @Override
  public n_2<BrowsingRecord> findBySku(String userId, long skuId) {
    final String _sql = "SELECT * FROM browsing_record WHERE user_id = ? AND sku_id = ?";
    final s0 _statement = s0.z(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.g(_argIndex);
    } else {
      _statement.c(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.r(_argIndex, skuId);
    return u0.a(new Callable<BrowsingRecord>() {
      @Override
      public BrowsingRecord call() throws Exception {
        final Cursor _cursor = a.y.a1.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a.y.a1.b_2.e(_cursor, "id");
          final int _cursorIndexOfUserId = a.y.a1.b_2.e(_cursor, "user_id");
          final int _cursorIndexOfRecordType = a.y.a1.b_2.e(_cursor, "record_type");
          final int _cursorIndexOfSkuId = a.y.a1.b_2.e(_cursor, "sku_id");
          final int _cursorIndexOfSkuTitle = a.y.a1.b_2.e(_cursor, "sku_title");
          final int _cursorIndexOfSkuThumbnail = a.y.a1.b_2.e(_cursor, "sku_thumbnail");
          final int _cursorIndexOfSkuRetailPrice = a.y.a1.b_2.e(_cursor, "sku_retail_price");
          final int _cursorIndexOfSkuMarketPrice = a.y.a1.b_2.e(_cursor, "sku_market_price");
          final int _cursorIndexOfUrl = a.y.a1.b_2.e(_cursor, "url");
          final int _cursorIndexOfCreateTime = a.y.a1.b_2.e(_cursor, "create_time");
          final int _cursorIndexOfVisitTime = a.y.a1.b_2.e(_cursor, "visit_time");
          final BrowsingRecord _result;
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
            throw new b0("Query returned empty result set: " + _statement.n());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.U();
      }
    });
  }

  @Override
  public b_2 clearAll() {
    return b_2.f(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final f_2 _stmt = __preparedStmtOfClearAll.a();
        __db.c();
        try {
          _stmt.K();
          __db.A();
          return null;
        } finally {
          __db.g();
          __preparedStmtOfClearAll.f(_stmt);
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
