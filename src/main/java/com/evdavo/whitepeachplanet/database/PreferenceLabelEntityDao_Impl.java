/*
 * Maps PreferenceLabelEntity objects to the preference_label table through Room. The constructor
 * builds three prepared-statement adapters over one shared RoomDatabase. Each write method wraps a
 * single adapter call in its own transaction, and the two reads run a pooled query that rebuilds
 * entities column by column. Every write keeps the same order: assert it is not inside a coroutine
 * transaction, begin, run, mark successful, end. An exception skips the success mark, so
 * endTransaction rolls the work back. Reads close the cursor and then release the pooled query in
 * finally.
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
public final class PreferenceLabelEntityDao_Impl implements PreferenceLabelEntityDao {
  // Every adapter is bound to this database, and every method opens its transactions and queries
  // on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreferenceLabelEntity> __insertionAdapterOfPreferenceLabelEntity;

  private final EntityDeletionOrUpdateAdapter<PreferenceLabelEntity> __deletionAdapterOfPreferenceLabelEntity;

  private final EntityDeletionOrUpdateAdapter<PreferenceLabelEntity> __updateAdapterOfPreferenceLabelEntity;

  public PreferenceLabelEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferenceLabelEntity = new EntityInsertionAdapter<PreferenceLabelEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new row breaks a uniqueness constraint, such as one on id, SQLite
        // deletes the clashing row and writes this one. Calling insert on an existing label
        // therefore acts as an upsert instead of throwing.
        return "INSERT OR REPLACE INTO `preference_label` (`id`,`categoryName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceLabelEntity value) {
        // Placeholders are 1-based and follow the column list: 1 is id and 2 is categoryName. A
        // null field binds SQL NULL instead of throwing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
      }
    };
    this.__deletionAdapterOfPreferenceLabelEntity = new EntityDeletionOrUpdateAdapter<PreferenceLabelEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so this removes the row with that id even if its categoryName differs.
        // A null id matches nothing, because NULL = NULL is never true in SQL.
        return "DELETE FROM `preference_label` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceLabelEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPreferenceLabelEntity = new EntityDeletionOrUpdateAdapter<PreferenceLabelEntity>(__db) {
      @Override
      public String createQuery() {
        // id is bound both in SET (1) and in WHERE (3) from the same getter, so an update can
        // rewrite categoryName but never change an id. Example: ('a','x') runs SET id='a',
        // categoryName='x' WHERE id='a'. If no row has id 'a', nothing changes and no error is
        // raised. OR ABORT makes a constraint violation throw, which rolls back the caller's
        // transaction.
        return "UPDATE OR ABORT `preference_label` SET `id` = ?,`categoryName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceLabelEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final PreferenceLabelEntity labelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any SQLite exception here jumps past setTransactionSuccessful, so endTransaction commits
      // nothing.
      __insertionAdapterOfPreferenceLabelEntity.insert(labelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final PreferenceLabelEntity labelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is dropped here. Deleting a label that
      // is not stored is a silent no-op.
      __deletionAdapterOfPreferenceLabelEntity.handle(labelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PreferenceLabelEntity labelEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPreferenceLabelEntity.handle(labelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<PreferenceLabelEntity> labelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per element inside this one transaction. An abort on
      // any element also undoes the elements before it, and an empty list commits nothing.
      __updateAdapterOfPreferenceLabelEntity.handleMultiple(labelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<PreferenceLabelEntity> labelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, which avoids a commit per row. A failure on any row
      // discards the whole batch.
      __insertionAdapterOfPreferenceLabelEntity.insert(labelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PreferenceLabelEntity> getAllLabel() {
    final String _sql = "SELECT * FROM preference_label";
    // acquire takes a pooled statement sized for zero arguments. It must be returned with release,
    // which the finally block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so SELECT * tolerates a change in column order. It throws
      // if a column is renamed or dropped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<PreferenceLabelEntity> _result = new ArrayList<PreferenceLabelEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PreferenceLabelEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item = new PreferenceLabelEntity(_tmpId,_tmpCategoryName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PreferenceLabelEntity getById(final String id) {
    final String _sql = "SELECT * FROM preference_label WHERE id = ?";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final PreferenceLabelEntity _result;
      // Only the first row is read. The result is null when no row matches, including when id is
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result = new PreferenceLabelEntity(_tmpId,_tmpCategoryName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO needs no type converters, because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
