/*
 * Reads and writes the blacklisted_word table, with columns id, word and type, through Room. The
 * constructor builds reusable statements for insert, for update and delete by id, and for delete
 * by type. Every write method checks that it is not inside a suspending transaction, then runs its
 * statement inside a transaction. It marks the transaction successful and ends it in finally, so a
 * thrown error rolls the write back. Both queries read every matching row into a new list of
 * BlacklistedWordsEntity, then close the cursor and release the pooled query.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlacklistedWordsDao_Impl implements BlacklistedWordsDao {
  /**
   * Every adapter and shared statement below is bound to this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BlacklistedWordsEntity> __insertionAdapterOfBlacklistedWordsEntity;

  private final EntityDeletionOrUpdateAdapter<BlacklistedWordsEntity> __deletionAdapterOfBlacklistedWordsEntity;

  private final EntityDeletionOrUpdateAdapter<BlacklistedWordsEntity> __updateAdapterOfBlacklistedWordsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWordsByType;

  public BlacklistedWordsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlacklistedWordsEntity = new EntityInsertionAdapter<BlacklistedWordsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL and any other id as given. OR REPLACE overwrites a row
        // that clashes on a unique constraint instead of failing.
        return "INSERT OR REPLACE INTO `blacklisted_word` (`id`,`word`,`type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlacklistedWordsEntity value) {
        // Indexes 1 to 3 follow the column order in the query above.
        stmt.bindLong(1, value.getId());
        // A null word is stored as SQL NULL.
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        stmt.bindLong(3, value.getType());
      }
    };
    this.__deletionAdapterOfBlacklistedWordsEntity = new EntityDeletionOrUpdateAdapter<BlacklistedWordsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id matters; the word and type of the given entity are ignored.
        return "DELETE FROM `blacklisted_word` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlacklistedWordsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBlacklistedWordsEntity = new EntityDeletionOrUpdateAdapter<BlacklistedWordsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement. An id that matches no row
        // changes nothing and raises no error.
        return "UPDATE OR ABORT `blacklisted_word` SET `id` = ?,`word` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlacklistedWordsEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        stmt.bindLong(3, value.getType());
        // The fourth parameter is the WHERE id, bound to the same value as the first, so the id
        // itself never changes.
        stmt.bindLong(4, value.getId());
      }
    };
    // One compiled statement is shared across calls and must be acquired before each use and
    // released after it.
    this.__preparedStmtOfDeleteWordsByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM blacklisted_word WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BlacklistedWordsEntity entity) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlacklistedWordsEntity.insert(entity);
      // endTransaction commits only a transaction marked successful. If the insert throws, the
      // finally block ends it and the write is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BlacklistedWordsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBlacklistedWordsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes only the single row whose id matches labelEntity.
   */
  @Override
  public void deleteList(final BlacklistedWordsEntity labelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBlacklistedWordsEntity.handle(labelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<BlacklistedWordsEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so one failing insert rolls back the whole list.
      __insertionAdapterOfBlacklistedWordsEntity.insert(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<BlacklistedWordsEntity> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is matched by its own id, and a failure on any of them rolls back every update
      // in the list.
      __updateAdapterOfBlacklistedWordsEntity.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWordsByType(final int type) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired, bound with type, and released in finally so the next call
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWordsByType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // Removes every row of that type and discards the affected count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWordsByType.release(_stmt);
    }
  }

  @Override
  public List<BlacklistedWordsEntity> getAllList() {
    final String _sql = "SELECT * FROM blacklisted_word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no cursor copy, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, and a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized to the row count, so an empty table gives an empty list.
      final List<BlacklistedWordsEntity> _result = new ArrayList<BlacklistedWordsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlacklistedWordsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWord;
        // word is nullable and is read as null rather than as a string.
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new BlacklistedWordsEntity(_tmpId,_tmpWord,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BlacklistedWordsEntity> getByType(final int type) {
    final String _sql = "SELECT * FROM blacklisted_word WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument is bound before the query runs.
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<BlacklistedWordsEntity> _result = new ArrayList<BlacklistedWordsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BlacklistedWordsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWord;
        if (_cursor.isNull(_cursorIndexOfWord)) {
          _tmpWord = null;
        } else {
          _tmpWord = _cursor.getString(_cursorIndexOfWord);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new BlacklistedWordsEntity(_tmpId,_tmpWord,_tmpType);
        _result.add(_item);
      }
      // A type with no rows gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
