/*
 * Implements FateDao over a Room SQLite database, storing and reading rows of three tables:
 * user_fate, fate_tag and fate_card. The constructor builds one insertion adapter per table. Each
 * adapter pairs an INSERT OR ABORT statement with a bind method that copies entity getters into
 * the placeholders in column order. The insert methods run those adapters inside a transaction on
 * the shared RoomDatabase. The query methods bind their string arguments, open a cursor through
 * DBUtil, resolve every column index by name and copy each row into a new entity through its
 * constructor. Every insert and query method is blocking and checks first that no suspending
 * transaction is active.
 */
package com.evdavo.whitepeachplanet.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements FateDao; every method uses the one RoomDatabase passed to the constructor.
 */
@SuppressWarnings("unchecked")
public final class FateDao_Impl implements FateDao {
  /**
   * Shared by all insert and query methods as the source of transactions and cursors; it is set
   * once and never replaced.
   */
  private final RoomDatabase db;

  /**
   * Holds the user_fate insert SQL together with its binding logic; it is created once in the
   * constructor and reused by every insertUserFate call.
   */
  private final EntityInsertionAdapter<TableUserFate> __insertionAdapterOfTableUserFate;

  private final EntityInsertionAdapter<TableFateTag> __insertionAdapterOfTableFateTag;

  private final EntityInsertionAdapter<TableFateCard> __insertionAdapterOfTableFateCard;

  public FateDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Each anonymous adapter supplies only the SQL text and the binding; running the statement is
    // left to EntityInsertionAdapter.
    this.__insertionAdapterOfTableUserFate = new EntityInsertionAdapter<TableUserFate>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder numbers that bind uses, 1 for id through 14 for
        // contentId, so a column added here needs a matching bind index. With OR ABORT, a
        // constraint conflict such as a duplicate id makes SQLite throw instead of replacing or
        // skipping the row.
        return "INSERT OR ABORT INTO `user_fate` (`id`,`fateId`,`date`,`userId`,`aiStreamContent`,`aiTraceId`,`aiRequestId`,`startDate`,`endDate`,`errorCode`,`type`,`status`,`updateTime`,`contentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableUserFate value) {
        // Nullable fields go to SQL NULL instead of being skipped, so the positions of the later
        // placeholders never shift.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFateId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFateId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getAiStreamContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAiStreamContent());
        }
        if (value.getAiTraceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAiTraceId());
        }
        if (value.getAiRequestId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAiRequestId());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getErrorCode());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        // Status is bound with no null check, unlike the other columns; a value of 2 goes in as
        // the long 2 at index 12.
        stmt.bindLong(12, value.getStatus());
        if (value.getUpdateTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateTime());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getContentId());
        }
      }
    };
    // Works like the user_fate adapter but fills the 11 columns of fate_tag.
    this.__insertionAdapterOfTableFateTag = new EntityInsertionAdapter<TableFateTag>(__db) {
      @Override
      public String createQuery() {
        // Placeholder numbers run from id at 1 to status at 11, matching the bindX calls below.
        return "INSERT OR ABORT INTO `fate_tag` (`id`,`fateId`,`tagId`,`tagName`,`tagIcon`,`tagType`,`tagTitle`,`tagContent`,`contentId`,`descriptions`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableFateTag value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFateId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFateId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagId());
        }
        if (value.getTagName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagName());
        }
        if (value.getTagIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTagIcon());
        }
        if (value.getTagType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTagType());
        }
        if (value.getTagTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTagTitle());
        }
        if (value.getTagContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTagContent());
        }
        if (value.getContentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentId());
        }
        if (value.getDescriptions() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDescriptions());
        }
        // Status is again bound directly with no null branch, at index 11.
        stmt.bindLong(11, value.getStatus());
      }
    };
    // Fills the 7 columns of fate_card; delFlag is an integer column and is bound with bindLong.
    this.__insertionAdapterOfTableFateCard = new EntityInsertionAdapter<TableFateCard>(__db) {
      @Override
      public String createQuery() {
        // Column order here gives the indexes 1 to 7 used in the bind method.
        return "INSERT OR ABORT INTO `fate_card` (`id`,`fateId`,`cardDesc`,`cardPic`,`delFlag`,`cardId`,`status`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableFateCard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getFateId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFateId());
        }
        if (value.getCardDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCardDesc());
        }
        if (value.getCardPic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardPic());
        }
        if (value.getDelFlag() == null) {
          stmt.bindNull(5);
        } else {
          // DelFlag is nullable here, unlike status, so a missing flag is stored as NULL, not 0.
          stmt.bindLong(5, value.getDelFlag());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardId());
        }
        stmt.bindLong(7, value.getStatus());
      }
    };
  }

  /**
   * Returns an empty list because every column maps directly to a String, an Integer or an int, so
   * no type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertFateCard(final List<TableFateCard> messages) {
    // Throws if called from inside a suspending Room transaction; this blocking path must not run
    // there.
    this.db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so the batch is all or nothing. If the third of five
    // cards hits an id conflict, the exception skips setTransactionSuccessful, and endTransaction
    // rolls back the first two inserts.
    this.db.beginTransaction();
    try {
      // Inserts the items one by one with the same bound statement; an empty list commits a
      // transaction with no writes.
      __insertionAdapterOfTableFateCard.insert(messages);
      this.db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed. Whether it commits
      // depends only on whether setTransactionSuccessful was reached.
      this.db.endTransaction();
    }
  }

  @Override
  public void insertFateTag(final List<TableFateTag> messages) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Same all-or-nothing batch as insertFateCard, applied to fate_tag rows.
      __insertionAdapterOfTableFateTag.insert(messages);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertUserFate(final TableUserFate messages) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Inserts a single user_fate row, still inside a transaction; a conflict throws out of this
      // method and nothing is written.
      __insertionAdapterOfTableUserFate.insert(messages);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public TableUserFate queryFate(final String userId, final String date,
      final String updateTime) {
    // A row matches only when all three strings match exactly and contentId is set. Rows still
    // without a contentId are never returned. A null argument is bound as NULL, and since "userId
    // = NULL" is never true in SQL, a null userId, date or updateTime always yields a null result.
    final String _sql = "SELECT * FROM user_fate WHERE userId = ? and date =? and updateTime =? and contentId is not null";
    // The 3 gives the number of placeholders; the statement comes from Room's pool and must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are bound by position: 1 for userId, 2 for date, 3 for updateTime, in the order of
    // the WHERE clause.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    if (updateTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, updateTime);
    }
    this.db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before rows are read; a missing column throws
      // IllegalArgumentException, so the table must contain every column listed.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFateId = CursorUtil.getColumnIndexOrThrow(_cursor, "fateId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAiStreamContent = CursorUtil.getColumnIndexOrThrow(_cursor, "aiStreamContent");
      final int _cursorIndexOfAiTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiTraceId");
      final int _cursorIndexOfAiRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiRequestId");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final TableUserFate _result;
      // Only the first row is read. With no ORDER BY, which row that is among several matches is
      // up to SQLite.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpFateId;
        if (_cursor.isNull(_cursorIndexOfFateId)) {
          _tmpFateId = null;
        } else {
          _tmpFateId = _cursor.getString(_cursorIndexOfFateId);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpAiStreamContent;
        if (_cursor.isNull(_cursorIndexOfAiStreamContent)) {
          _tmpAiStreamContent = null;
        } else {
          _tmpAiStreamContent = _cursor.getString(_cursorIndexOfAiStreamContent);
        }
        final String _tmpAiTraceId;
        if (_cursor.isNull(_cursorIndexOfAiTraceId)) {
          _tmpAiTraceId = null;
        } else {
          _tmpAiTraceId = _cursor.getString(_cursorIndexOfAiTraceId);
        }
        final String _tmpAiRequestId;
        if (_cursor.isNull(_cursorIndexOfAiRequestId)) {
          _tmpAiRequestId = null;
        } else {
          _tmpAiRequestId = _cursor.getString(_cursorIndexOfAiRequestId);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final String _tmpErrorCode;
        if (_cursor.isNull(_cursorIndexOfErrorCode)) {
          _tmpErrorCode = null;
        } else {
          _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpStatus;
        // Read without an isNull check because the entity takes status as an int, not an Integer.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        // Arguments follow the TableUserFate constructor order, which is the same order as the
        // insert columns.
        _result = new TableUserFate(_tmpId,_tmpFateId,_tmpDate,_tmpUserId,_tmpAiStreamContent,_tmpAiTraceId,_tmpAiRequestId,_tmpStartDate,_tmpEndDate,_tmpErrorCode,_tmpType,_tmpStatus,_tmpUpdateTime,_tmpContentId);
      } else {
        // No matching row gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement goes back to the pool, whether mapping
      // succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableFateCard> queryFateCard(final String fateId) {
    // Returns every card whose fateId equals the argument; a null fateId matches nothing, because
    // "= NULL" is never true.
    final String _sql = "SELECT * FROM fate_card WHERE fateId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fateId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFateId = CursorUtil.getColumnIndexOrThrow(_cursor, "fateId");
      final int _cursorIndexOfCardDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "cardDesc");
      final int _cursorIndexOfCardPic = CursorUtil.getColumnIndexOrThrow(_cursor, "cardPic");
      final int _cursorIndexOfDelFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "delFlag");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // The initial capacity comes from the row count, so the list never grows during the loop.
      // When no rows match, the result is an empty list, never null.
      final List<TableFateCard> _result = new ArrayList<TableFateCard>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row 0, and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final TableFateCard _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpFateId;
        if (_cursor.isNull(_cursorIndexOfFateId)) {
          _tmpFateId = null;
        } else {
          _tmpFateId = _cursor.getString(_cursorIndexOfFateId);
        }
        final String _tmpCardDesc;
        if (_cursor.isNull(_cursorIndexOfCardDesc)) {
          _tmpCardDesc = null;
        } else {
          _tmpCardDesc = _cursor.getString(_cursorIndexOfCardDesc);
        }
        final String _tmpCardPic;
        if (_cursor.isNull(_cursorIndexOfCardPic)) {
          _tmpCardPic = null;
        } else {
          _tmpCardPic = _cursor.getString(_cursorIndexOfCardPic);
        }
        final Integer _tmpDelFlag;
        if (_cursor.isNull(_cursorIndexOfDelFlag)) {
          _tmpDelFlag = null;
        } else {
          // DelFlag stays null when the column is NULL, matching how it was bound on insert.
          _tmpDelFlag = _cursor.getInt(_cursorIndexOfDelFlag);
        }
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        final int _tmpStatus;
        // Status takes whatever getInt returns for the column, with no null branch, as in
        // queryFate.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // Arguments follow the TableFateCard constructor order: id, fateId, cardDesc, cardPic,
        // delFlag, cardId, status.
        _item = new TableFateCard(_tmpId,_tmpFateId,_tmpCardDesc,_tmpCardPic,_tmpDelFlag,_tmpCardId,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement even if building an item threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableFateTag> queryFateTag(final String fateId) {
    // Same pattern as queryFateCard but against fate_tag; the rows come back in SQLite's order,
    // since there is no ORDER BY.
    final String _sql = "SELECT * FROM fate_tag WHERE fateId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fateId);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFateId = CursorUtil.getColumnIndexOrThrow(_cursor, "fateId");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, "tagName");
      final int _cursorIndexOfTagIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "tagIcon");
      final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagType");
      final int _cursorIndexOfTagTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "tagTitle");
      final int _cursorIndexOfTagContent = CursorUtil.getColumnIndexOrThrow(_cursor, "tagContent");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfDescriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptions");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      // Sized from the cursor count; an unknown fateId gives an empty list, not null.
      final List<TableFateTag> _result = new ArrayList<TableFateTag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableFateTag _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpFateId;
        if (_cursor.isNull(_cursorIndexOfFateId)) {
          _tmpFateId = null;
        } else {
          _tmpFateId = _cursor.getString(_cursorIndexOfFateId);
        }
        final String _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
        }
        final String _tmpTagName;
        if (_cursor.isNull(_cursorIndexOfTagName)) {
          _tmpTagName = null;
        } else {
          _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
        }
        final String _tmpTagIcon;
        if (_cursor.isNull(_cursorIndexOfTagIcon)) {
          _tmpTagIcon = null;
        } else {
          _tmpTagIcon = _cursor.getString(_cursorIndexOfTagIcon);
        }
        final String _tmpTagType;
        if (_cursor.isNull(_cursorIndexOfTagType)) {
          _tmpTagType = null;
        } else {
          _tmpTagType = _cursor.getString(_cursorIndexOfTagType);
        }
        final String _tmpTagTitle;
        if (_cursor.isNull(_cursorIndexOfTagTitle)) {
          _tmpTagTitle = null;
        } else {
          _tmpTagTitle = _cursor.getString(_cursorIndexOfTagTitle);
        }
        final String _tmpTagContent;
        if (_cursor.isNull(_cursorIndexOfTagContent)) {
          _tmpTagContent = null;
        } else {
          _tmpTagContent = _cursor.getString(_cursorIndexOfTagContent);
        }
        final String _tmpContentId;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContentId = null;
        } else {
          _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpDescriptions;
        if (_cursor.isNull(_cursorIndexOfDescriptions)) {
          _tmpDescriptions = null;
        } else {
          _tmpDescriptions = _cursor.getString(_cursorIndexOfDescriptions);
        }
        final int _tmpStatus;
        // Status is read directly as an int, like the status column in the other tables.
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        // The eleven values go to the constructor in the same order as the fate_tag insert
        // columns.
        _item = new TableFateTag(_tmpId,_tmpFateId,_tmpTagId,_tmpTagName,_tmpTagIcon,_tmpTagType,_tmpTagTitle,_tmpTagContent,_tmpContentId,_tmpDescriptions,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on every path, so the pooled statement is reused and not leaked.
      _cursor.close();
      _statement.release();
    }
  }
}
