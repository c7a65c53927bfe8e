/*
 * Stores count rows per user and team in the BrowserCount table through Room. It has an insert
 * adapter, an update adapter keyed on id, and two lookups by belongUserId plus either one teamId
 * or a list of them. Each write runs its adapter call inside a transaction that is committed only
 * if the call returns. Each read binds its arguments into a pooled RoomSQLiteQuery and maps cursor
 * columns by name into BrowserPlanetCount. It then closes the cursor and releases the query in
 * finally. Every method first asserts it is not inside a suspending transaction.
 */
package com.evdavo.whitepeachplanet.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class BrowserPlanetCountDao_Impl implements BrowserPlanetCountDao {
  private final RoomDatabase __db;

  // OR ABORT means a row that breaks a table constraint fails the statement instead of replacing
  // or skipping anything.
  private final EntityInsertionAdapter<BrowserPlanetCount> __insertionAdapterOfBrowserPlanetCount;

  private final EntityDeletionOrUpdateAdapter<BrowserPlanetCount> __updateAdapterOfBrowserPlanetCount;

  public BrowserPlanetCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowserPlanetCount = new EntityInsertionAdapter<BrowserPlanetCount>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow this column list, and bind below fills them in the same
        // order.
        return "INSERT OR ABORT INTO `BrowserCount` (`belongUserId`,`count`,`teamId`,`updateTime`,`id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserPlanetCount value) {
        // Nullable text fields bind SQL NULL when absent; the same pattern repeats for teamId and
        // updateTime.
        if (value.getBelongUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBelongUserId());
        }
        // count is a primitive, so it is always bound and never NULL.
        stmt.bindLong(2, value.getCount());
        if (value.getTeamId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTeamId());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdateTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    // The update adapter finds its row by id.
    this.__updateAdapterOfBrowserPlanetCount = new EntityDeletionOrUpdateAdapter<BrowserPlanetCount>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes id as well, and the WHERE clause takes the same id again as the
        // sixth argument, so the row keeps its current id.
        return "UPDATE OR ABORT `BrowserCount` SET `belongUserId` = ?,`count` = ?,`teamId` = ?,`updateTime` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserPlanetCount value) {
        if (value.getBelongUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBelongUserId());
        }
        stmt.bindLong(2, value.getCount());
        if (value.getTeamId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTeamId());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdateTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
        // Position 6 is the WHERE key. A null id binds NULL there and updates no row, since id =
        // NULL is never true in SQL.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final BrowserPlanetCount messages) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, endTransaction runs without setTransactionSuccessful, so nothing is
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrowserPlanetCount.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BrowserPlanetCount messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows that handle updates is not passed back, so the caller cannot tell
      // whether any row matched.
      __updateAdapterOfBrowserPlanetCount.handle(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BrowserPlanetCount getById(final String userId, final String teamId) {
    // A null userId or teamId binds NULL, which matches no row because NULL = NULL is not true in
    // SQL.
    final String _sql = "SELECT * FROM BrowserCount WHERE belongUserId = ? and teamId=? ";
    // The pooled query is sized for two arguments and is returned to the pool by release in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor as returned, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read, and a missing column
      // throws.
      final int _cursorIndexOfBelongUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUserId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final BrowserPlanetCount _result;
      // Only the first matching row is read. Further rows with the same user and team are ignored,
      // and no match returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpBelongUserId;
        if (_cursor.isNull(_cursorIndexOfBelongUserId)) {
          _tmpBelongUserId = null;
        } else {
          _tmpBelongUserId = _cursor.getString(_cursorIndexOfBelongUserId);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpTeamId;
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpTeamId = null;
        } else {
          _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        // id is read into an Integer, so a NULL id column stays null instead of becoming a number.
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result = new BrowserPlanetCount(_tmpBelongUserId,_tmpCount,_tmpTeamId,_tmpUpdateTime,_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BrowserPlanetCount> getById(final String userId, final List<String> teamId) {
    // The SQL is built per call because the IN list needs one placeholder per team id. For teamId
    // = ["a","b"] it ends in "teamId in (?,?) ".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BrowserCount WHERE belongUserId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and teamId in (");
    final int _inputSize = teamId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Argument 1 is the user id and the team ids follow in list order, so three team ids give 4
    // arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    // Each team id takes the next position; a null entry binds NULL, which matches nothing.
    for (String _item : teamId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBelongUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "belongUserId");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "teamId");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // There is no ORDER BY, so rows come back in whatever order SQLite yields them.
      final List<BrowserPlanetCount> _result = new ArrayList<BrowserPlanetCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrowserPlanetCount _item;
        final String _tmpBelongUserId;
        if (_cursor.isNull(_cursorIndexOfBelongUserId)) {
          _tmpBelongUserId = null;
        } else {
          _tmpBelongUserId = _cursor.getString(_cursorIndexOfBelongUserId);
        }
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpTeamId;
        if (_cursor.isNull(_cursorIndexOfTeamId)) {
          _tmpTeamId = null;
        } else {
          _tmpTeamId = _cursor.getString(_cursorIndexOfTeamId);
        }
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item = new BrowserPlanetCount(_tmpBelongUserId,_tmpCount,_tmpTeamId,_tmpUpdateTime,_tmpId);
        _result.add(_item);
      }
      // When nothing matches, this returns an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: every column maps to a String, an int or an Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
