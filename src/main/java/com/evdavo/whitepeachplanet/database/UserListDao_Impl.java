/*
 * Stores and reads UserList rows in the user_list_use table through a RoomDatabase, and finds rows
 * for delete and update by the HXUserName column. The constructor builds three statement adapters
 * once: insert-or-replace, delete and update. Each adapter binds a UserList's string fields to its
 * SQL and maps a null field to SQL NULL. Each write method runs its adapter inside its own
 * transaction. The three queries acquire a RoomSQLiteQuery, read the cursor by column name into
 * new UserList objects, and close the cursor and release the statement in a finally block.
 */
package com.evdavo.whitepeachplanet.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "rawtypes"})
public final class UserListDao_Impl implements UserListDao {
  // Shared by all three adapters and every query; each write method begins and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Used by both insert overloads; the same compiled statement is rebound for each entity.
  private final EntityInsertionAdapter<UserList> __insertionAdapterOfUserList;

  // Used only by deleteUser, and matches rows by HXUserName alone.
  private final EntityDeletionOrUpdateAdapter<UserList> __deletionAdapterOfUserList;

  // Shared by the single and list update methods.
  private final EntityDeletionOrUpdateAdapter<UserList> __updateAdapterOfUserList;

  public UserListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserList = new EntityInsertionAdapter<UserList>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict with an existing row, OR REPLACE deletes that row and inserts
        // this one instead of failing. The four placeholders follow the column list, so bind
        // indexes 1 to 4 are HXUserName, headImg, nickname and userId.
        return "INSERT OR REPLACE INTO `user_list_use` (`HXUserName`,`headImg`,`nickname`,`userId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserList value) {
        // Each getter is checked first, so a null field is stored as SQL NULL rather than passed
        // to bindString.
        if (value.getHXUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHXUserName());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadImg());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
      }
    };
    this.__deletionAdapterOfUserList = new EntityDeletionOrUpdateAdapter<UserList>(__db) {
      @Override
      public String createQuery() {
        // The other fields of the passed UserList are ignored. A null HXUserName binds NULL, and
        // "= NULL" matches no row in SQL, so nothing is deleted.
        return "DELETE FROM `user_list_use` WHERE `HXUserName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserList value) {
        if (value.getHXUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHXUserName());
        }
      }
    };
    this.__updateAdapterOfUserList = new EntityDeletionOrUpdateAdapter<UserList>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT ends the statement on a constraint violation. Parameters 1 to 4 set the columns
        // and parameter 5 selects the row.
        return "UPDATE OR ABORT `user_list_use` SET `HXUserName` = ?,`headImg` = ?,`nickname` = ?,`userId` = ? WHERE `HXUserName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserList value) {
        if (value.getHXUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getHXUserName());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadImg());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        // The WHERE key comes from the same getter as the new HXUserName value. The key column is
        // rewritten with its own value, so this update cannot move a row to a new key. A null key
        // updates no row.
        if (value.getHXUserName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHXUserName());
        }
      }
    };
  }

  @Override
  public void insert(final UserList user) {
    // setTransactionSuccessful is reached only when the insert does not throw. Otherwise
    // endTransaction in the finally block ends the transaction without marking it successful, so
    // the write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserList.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final UserList user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but the count is discarded here, so deleting a
      // user that is not stored passes silently.
      __deletionAdapterOfUserList.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserList user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserList.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<UserList> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction. For example, if the second of three inserts throws, the
      // first row is rolled back as well.
      __insertionAdapterOfUserList.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<UserList> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once for each element, all inside this single
      // transaction.
      __updateAdapterOfUserList.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserList> getAllUsers() {
    final String _sql = "SELECT * FROM user_list_use";
    // Zero bind arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if any of the four columns is absent from the result.
      final int _cursorIndexOfHXUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "HXUserName");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // Presized to the row count. An empty table gives an empty list, never null.
      final List<UserList> _result = new ArrayList<UserList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserList _item;
        final String _tmpHXUserName;
        if (_cursor.isNull(_cursorIndexOfHXUserName)) {
          _tmpHXUserName = null;
        } else {
          _tmpHXUserName = _cursor.getString(_cursorIndexOfHXUserName);
        }
        final String _tmpHeadImg;
        if (_cursor.isNull(_cursorIndexOfHeadImg)) {
          _tmpHeadImg = null;
        } else {
          _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // The constructor takes the fields in the order HXUserName, headImg, nickname, userId.
        _item = new UserList(_tmpHXUserName,_tmpHeadImg,_tmpNickname,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception. release hands the statement back to RoomSQLiteQuery's
      // pool, so the statement must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserList getById(final String id) {
    // A null id binds NULL, and "= NULL" matches nothing in SQL, so the method then returns null.
    final String _sql = "SELECT * FROM user_list_use WHERE HXUserName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHXUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "HXUserName");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final UserList _result;
      // If no row matches, moveToFirst is false and the result is null. If several rows match,
      // only the first one the cursor yields is returned.
      if(_cursor.moveToFirst()) {
        final String _tmpHXUserName;
        if (_cursor.isNull(_cursorIndexOfHXUserName)) {
          _tmpHXUserName = null;
        } else {
          _tmpHXUserName = _cursor.getString(_cursorIndexOfHXUserName);
        }
        final String _tmpHeadImg;
        if (_cursor.isNull(_cursorIndexOfHeadImg)) {
          _tmpHeadImg = null;
        } else {
          _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result = new UserList(_tmpHXUserName,_tmpHeadImg,_tmpNickname,_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserList getByUserId(final String id) {
    // Nothing here requires userId to be unique; if two rows share it, the first one the cursor
    // yields wins.
    final String _sql = "SELECT * FROM user_list_use WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHXUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "HXUserName");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final UserList _result;
      if(_cursor.moveToFirst()) {
        final String _tmpHXUserName;
        if (_cursor.isNull(_cursorIndexOfHXUserName)) {
          _tmpHXUserName = null;
        } else {
          _tmpHXUserName = _cursor.getString(_cursorIndexOfHXUserName);
        }
        final String _tmpHeadImg;
        if (_cursor.isNull(_cursorIndexOfHeadImg)) {
          _tmpHeadImg = null;
        } else {
          _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        }
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result = new UserList(_tmpHXUserName,_tmpHeadImg,_tmpNickname,_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All four columns map to String, so no converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
