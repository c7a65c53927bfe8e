/*
 * Stores and reads HXSystemMessage rows in the system_message table through Room. The constructor
 * prepares an insert, a delete and an update adapter over the shared RoomDatabase, and each write
 * runs one adapter call inside its own transaction. The reads filter by user (optionally also
 * state 0, newest first), count the whole table, or fetch by a list of msgId values. The three
 * list queries map every row the same way: string columns are null-checked, while id, userId, time
 * and state are read straight as numbers. Cursors are always closed before their pooled query is
 * released.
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
public final class SystemMessageDao_Impl implements SystemMessageDao {
  // Every adapter and query in this class runs against this shared database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HXSystemMessage> __insertionAdapterOfHXSystemMessage;

  private final EntityDeletionOrUpdateAdapter<HXSystemMessage> __deletionAdapterOfHXSystemMessage;

  private final EntityDeletionOrUpdateAdapter<HXSystemMessage> __updateAdapterOfHXSystemMessage;

  public SystemMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHXSystemMessage = new EntityInsertionAdapter<HXSystemMessage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a message that clashes with a stored row on a uniqueness constraint is
        // skipped silently, and the stored copy is kept. Re-inserting a known message therefore
        // cannot refresh it; changed fields must go through update. Placeholders 1–10 follow this
        // column list.
        return "INSERT OR IGNORE INTO `system_message` (`msgId`,`id`,`userId`,`content`,`messageType`,`pubTime`,`title`,`time`,`state`,`businessId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HXSystemMessage value) {
        if (value.getMsgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsgId());
        }
        // id, userId, time and state are bound with bindLong and no null check, so the getters
        // must return primitives. state is an int widened to long.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUserId());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageType());
        }
        if (value.getPubTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPubTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getTime());
        stmt.bindLong(9, value.getState());
        if (value.getBusinessId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBusinessId());
        }
      }
    };
    this.__deletionAdapterOfHXSystemMessage = new EntityDeletionOrUpdateAdapter<HXSystemMessage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on msgId, so the other fields of the passed message play no part.
        // A null msgId matches no row.
        return "DELETE FROM `system_message` WHERE `msgId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HXSystemMessage value) {
        if (value.getMsgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsgId());
        }
      }
    };
    this.__updateAdapterOfHXSystemMessage = new EntityDeletionOrUpdateAdapter<HXSystemMessage>(__db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders: 1–10 are the SET values, and 11 repeats msgId for WHERE.
        // Each message therefore overwrites the row with its own msgId, and msgId itself can never
        // change. OR ABORT turns a constraint violation into an exception that rolls back the
        // whole transaction.
        return "UPDATE OR ABORT `system_message` SET `msgId` = ?,`id` = ?,`userId` = ?,`content` = ?,`messageType` = ?,`pubTime` = ?,`title` = ?,`time` = ?,`state` = ?,`businessId` = ? WHERE `msgId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HXSystemMessage value) {
        if (value.getMsgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMsgId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getUserId());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageType());
        }
        if (value.getPubTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPubTime());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getTime());
        stmt.bindLong(9, value.getState());
        if (value.getBusinessId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBusinessId());
        }
        // This is the same msgId as index 1, bound again for the WHERE clause.
        if (value.getMsgId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMsgId());
        }
      }
    };
  }

  @Override
  public void insert(final List<HXSystemMessage> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. Ignored duplicates do not abort it, so the
      // new messages are still committed.
      __insertionAdapterOfHXSystemMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMessage(final HXSystemMessage messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only one message is deleted, whatever the parameter name suggests. The affected-row count
      // from handle is discarded.
      __deletionAdapterOfHXSystemMessage.handle(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<HXSystemMessage> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each message is updated in turn within one transaction. An abort on any message also
      // undoes the updates already applied, and messages with no matching msgId change nothing.
      __updateAdapterOfHXSystemMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HXSystemMessage> getAllMessage(final long userId) {
    // Only the given user's messages are returned, with the largest time first. The SQL gives no
    // order for messages with equal time.
    final String _sql = "SELECT * FROM system_message  WHERE userId = ? order by time desc";
    // One argument slot is acquired for the userId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so SELECT * survives a reordering of columns. It throws if a
      // column is missing or renamed.
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfPubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pubTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      // The list is presized from the cursor count. A user with no messages gets an empty list,
      // not null.
      final List<HXSystemMessage> _result = new ArrayList<HXSystemMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HXSystemMessage _item;
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        // These numeric columns are read with getLong/getInt and no isNull check, matching the
        // primitive constructor parameters.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final String _tmpPubTime;
        if (_cursor.isNull(_cursorIndexOfPubTime)) {
          _tmpPubTime = null;
        } else {
          _tmpPubTime = _cursor.getString(_cursorIndexOfPubTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
        }
        // Constructor arguments follow the table's column order, the same order the insert adapter
        // binds.
        _item = new HXSystemMessage(_tmpMsgId,_tmpId,_tmpUserId,_tmpContent,_tmpMessageType,_tmpPubTime,_tmpTitle,_tmpTime,_tmpState,_tmpBusinessId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HXSystemMessage> getNormalMessage(final long userId) {
    // This is the same as getAllMessage, with one extra filter: only rows whose state is 0 are
    // returned.
    final String _sql = "SELECT * FROM system_message  WHERE userId = ? and state = 0 order by time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfPubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pubTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      // Rows are mapped exactly as in getAllMessage. A change to the entity's columns has to be
      // made in all three list queries.
      final List<HXSystemMessage> _result = new ArrayList<HXSystemMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HXSystemMessage _item;
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final String _tmpPubTime;
        if (_cursor.isNull(_cursorIndexOfPubTime)) {
          _tmpPubTime = null;
        } else {
          _tmpPubTime = _cursor.getString(_cursorIndexOfPubTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
        }
        _item = new HXSystemMessage(_tmpMsgId,_tmpId,_tmpUserId,_tmpContent,_tmpMessageType,_tmpPubTime,_tmpTitle,_tmpTime,_tmpState,_tmpBusinessId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // count(1) covers the whole table, so every user's messages are counted, not just one user's.
    final String _sql = "SELECT count(1) FROM system_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always yields one row. The fallback to 0 only applies if the cursor is
      // unexpectedly empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HXSystemMessage> getMessageById(final List<String> msgIds) {
    // The SQL is built at call time because the IN list needs one placeholder per id. A null list
    // throws at size().
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM system_message WHERE msgId IN (");
    final int _inputSize = msgIds.size();
    // Example: ["m1","m2","m3"] produces "… WHERE msgId IN (?,?,?)", bound at indexes 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are bound in list order. A null element binds NULL, which matches no row.
    for (String _item : msgIds) {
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
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
      final int _cursorIndexOfPubTime = CursorUtil.getColumnIndexOrThrow(_cursor, "pubTime");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfBusinessId = CursorUtil.getColumnIndexOrThrow(_cursor, "businessId");
      // Result order follows the table scan, not the input list. An id given twice still yields
      // its row only once, because IN does not duplicate rows.
      final List<HXSystemMessage> _result = new ArrayList<HXSystemMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HXSystemMessage _item;
        final String _tmpMsgId;
        if (_cursor.isNull(_cursorIndexOfMsgId)) {
          _tmpMsgId = null;
        } else {
          _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final String _tmpPubTime;
        if (_cursor.isNull(_cursorIndexOfPubTime)) {
          _tmpPubTime = null;
        } else {
          _tmpPubTime = _cursor.getString(_cursorIndexOfPubTime);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final String _tmpBusinessId;
        if (_cursor.isNull(_cursorIndexOfBusinessId)) {
          _tmpBusinessId = null;
        } else {
          _tmpBusinessId = _cursor.getString(_cursorIndexOfBusinessId);
        }
        _item = new HXSystemMessage(_tmpMsgId,_tmpId,_tmpUserId,_tmpContent,_tmpMessageType,_tmpPubTime,_tmpTitle,_tmpTime,_tmpState,_tmpBusinessId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is a string or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
