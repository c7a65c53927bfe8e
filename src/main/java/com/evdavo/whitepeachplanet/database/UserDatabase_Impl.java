/*
 * Declares the on-device SQLite schema of nine tables and hands out one shared data-access object
 * per table group, all bound to this database instance. createOpenHelper wires a delegate into the
 * open helper: on first creation it runs the CREATE statements, on a destructive reset it drops
 * everything, on each open it records the connection and starts invalidation tracking, and after
 * migrations it checks every table against the expected column layout. createInvalidationTracker
 * lists the same nine tables so that writes through the DAOs can notify observers. clearAllTables
 * empties those tables in one transaction and then compacts the file.
 */
package com.evdavo.whitepeachplanet.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Each DAO is built lazily and at most once. volatile makes a reference published inside the
  // synchronized block fully visible to threads that read it on the unlocked fast path.
  private volatile UserListDao _userListDao;

  private volatile BlacklistedWordsDao _blacklistedWordsDao;

  private volatile BrowserPlanetCountDao _browserPlanetCountDao;

  private volatile FateDao _fateDao;

  private volatile FollowUserInfoDao _followUserInfoDao;

  private volatile PreferenceLabelEntityDao _preferenceLabelEntityDao;

  private volatile SystemMessageDao _systemMessageDao;

  // Double-checked locking: the first null test avoids taking the lock once the DAO exists. The
  // second test, inside the lock, stops two threads that both saw null from each creating an
  // instance. Every accessor below follows the same pattern, and all of them lock on this.
  @Override
  public UserListDao UserListDao() {
    if (_userListDao != null) {
      return _userListDao;
    } else {
      synchronized(this) {
        if(_userListDao == null) {
          _userListDao = new UserListDao_Impl(this);
        }
        return _userListDao;
      }
    }
  }

  @Override
  public BlacklistedWordsDao blacklistedWordsDao() {
    if (_blacklistedWordsDao != null) {
      return _blacklistedWordsDao;
    } else {
      synchronized(this) {
        if(_blacklistedWordsDao == null) {
          _blacklistedWordsDao = new BlacklistedWordsDao_Impl(this);
        }
        return _blacklistedWordsDao;
      }
    }
  }

  @Override
  public BrowserPlanetCountDao browserPlanetDao() {
    if (_browserPlanetCountDao != null) {
      return _browserPlanetCountDao;
    } else {
      synchronized(this) {
        if(_browserPlanetCountDao == null) {
          _browserPlanetCountDao = new BrowserPlanetCountDao_Impl(this);
        }
        return _browserPlanetCountDao;
      }
    }
  }

  // Deletes every row but keeps the tables, so the schema and identity record stay in place and
  // the database does not need recreating. Because the validation below declares no foreign keys,
  // the order of the DELETE statements does not matter.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because the deletes and VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all nine deletes in one transaction means a failure part way through rolls
      // everything back, leaving no half-cleared state.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_fate`");
      _db.execSQL("DELETE FROM `fate_card`");
      _db.execSQL("DELETE FROM `fate_tag`");
      _db.execSQL("DELETE FROM `BrowserCount`");
      _db.execSQL("DELETE FROM `system_message`");
      _db.execSQL("DELETE FROM `follow_userinfo`");
      _db.execSQL("DELETE FROM `user_list_use`");
      _db.execSQL("DELETE FROM `preference_label`");
      _db.execSQL("DELETE FROM `blacklisted_word`");
      // Marks the work for commit. If any DELETE throws, this line is skipped and endTransaction
      // in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs whether or not the deletes succeeded, so the connection is never left
      // holding an open transaction.
      super.endTransaction();
      // A FULL checkpoint copies pages from the write-ahead log back into the main database file.
      // The returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller had wrapped this method in an
      // outer transaction, the nested endTransaction above leaves it open, so the vacuum is
      // skipped rather than allowed to fail.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Both maps are empty because no table here has an FTS shadow table and no views are declared.
  // Observers are therefore notified by the nine real table names alone.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match those in createAllTables and clearAllTables exactly. A table left
    // out here would be written without any observers being told.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_fate","fate_card","fate_tag","BrowserCount","system_message","follow_userinfo","user_list_use","preference_label","blacklisted_word");
  }

  // Builds the platform open helper around a RoomOpenHelper. RoomOpenHelper routes the SQLite
  // lifecycle events (create, upgrade, open) to the delegate below, and on open it compares the
  // identity hash stored in the file with the expected hash passed as the delegate's companion
  // argument.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 13 is the schema version. Opening a file with a lower stored version triggers migration, or
    // a destructive reset if the configuration permits it and no migration path exists.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting null assigns the
        // next row id. That is also why validation expects notNull false for it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_fate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fateId` TEXT NOT NULL, `date` TEXT NOT NULL, `userId` TEXT NOT NULL, `aiStreamContent` TEXT NOT NULL, `aiTraceId` TEXT, `aiRequestId` TEXT, `startDate` TEXT NOT NULL, `endDate` TEXT, `errorCode` TEXT NOT NULL, `type` TEXT NOT NULL, `status` INTEGER NOT NULL, `updateTime` TEXT, `contentId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fate_card` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fateId` TEXT NOT NULL, `cardDesc` TEXT NOT NULL, `cardPic` TEXT NOT NULL, `delFlag` INTEGER, `cardId` TEXT, `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fate_tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fateId` TEXT NOT NULL, `tagId` TEXT NOT NULL, `tagName` TEXT NOT NULL, `tagIcon` TEXT NOT NULL, `tagType` TEXT, `tagTitle` TEXT, `tagContent` TEXT NOT NULL, `contentId` TEXT NOT NULL, `descriptions` TEXT, `status` INTEGER NOT NULL)");
        // In BrowserCount the key column id is declared last. Column order in the CREATE statement
        // does not affect validation, which matches columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrowserCount` (`belongUserId` TEXT NOT NULL, `count` INTEGER NOT NULL, `teamId` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // The primary key here is the text column msgId. id is an ordinary required integer, so
        // two rows may share an id but never a msgId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_message` (`msgId` TEXT NOT NULL, `id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `content` TEXT NOT NULL, `messageType` TEXT NOT NULL, `pubTime` TEXT NOT NULL, `title` TEXT NOT NULL, `time` INTEGER NOT NULL, `state` INTEGER NOT NULL, `businessId` TEXT, PRIMARY KEY(`msgId`))");
        // Unlike user_fate, this id carries an explicit NOT NULL, so validation expects notNull
        // true for it. Changing either the CREATE statement or the expectation alone would make
        // validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `follow_userinfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL)");
        // HXUserName is the primary key, so inserting a second row with the same HXUserName
        // violates the key unless the DAO uses a conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_list_use` (`HXUserName` TEXT NOT NULL, `headImg` TEXT NOT NULL, `nickname` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`HXUserName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preference_label` (`id` TEXT NOT NULL, `categoryName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blacklisted_word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `type` INTEGER NOT NULL)");
        // room_master_table holds the schema's identity hash. It is created and filled in the same
        // step as the real tables so that later opens can tell whether the file matches this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under the fixed id, overwriting the stored hash
        // if the tables are recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f13f8c7a4e2d9cb4b915556c944d21a')");
      }

      // Called during a destructive reset, after which the tables are recreated empty. Every table
      // listed in createAllTables must be dropped here too, or the recreate would keep stale rows
      // in any table left out.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `user_fate`");
        _db.execSQL("DROP TABLE IF EXISTS `fate_card`");
        _db.execSQL("DROP TABLE IF EXISTS `fate_tag`");
        _db.execSQL("DROP TABLE IF EXISTS `BrowserCount`");
        _db.execSQL("DROP TABLE IF EXISTS `system_message`");
        _db.execSQL("DROP TABLE IF EXISTS `follow_userinfo`");
        _db.execSQL("DROP TABLE IF EXISTS `user_list_use`");
        _db.execSQL("DROP TABLE IF EXISTS `preference_label`");
        _db.execSQL("DROP TABLE IF EXISTS `blacklisted_word`");
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were added. Each one is told that data was destroyed.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // The tables already exist when this runs, so registered callbacks can seed rows in them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migrate step.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised, because tracker setup and
        // any callback query need a live database.
        mDatabase = _db;
        // Installs the tracking that lets the invalidation tracker see writes to the nine tables
        // listed above. Without it, observers would never be notified of changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS content-sync triggers before migrations alter tables, so the triggers do
      // not fire against a half-changed schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs rebuilding after a migration because no FTS tables or views are declared.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected layout of each table and compares it with what the file really
      // contains, stopping at the first table that differs. A false result makes the open helper
      // treat the migration as broken and throw, and the message shows both layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserFate = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, SQL type, notNull, position in the primary key (0 means not
        // part of it), default value, and origin. For example id here is INTEGER, nullable, and
        // the first and only key column, matching the CREATE statement.
        _columnsUserFate.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("fateId", new TableInfo.Column("fateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("aiStreamContent", new TableInfo.Column("aiStreamContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("aiTraceId", new TableInfo.Column("aiTraceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("aiRequestId", new TableInfo.Column("aiRequestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("errorCode", new TableInfo.Column("errorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFate.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserFate = new HashSet<TableInfo.Index>(0);
        // Foreign keys and indices are empty sets, so a table in the file that has an extra index
        // or foreign key would fail the comparison.
        final TableInfo _infoUserFate = new TableInfo("user_fate", _columnsUserFate, _foreignKeysUserFate, _indicesUserFate);
        // read queries the actual schema of the named table from the open database.
        final TableInfo _existingUserFate = TableInfo.read(_db, "user_fate");
        // equals compares the table name, every column's attributes, foreign keys and indices. A
        // single nullability difference, such as fateId allowing null, returns false.
        if (! _infoUserFate.equals(_existingUserFate)) {
          return new RoomOpenHelper.ValidationResult(false, "user_fate(com.evdavo.whitepeachplanet.database.TableUserFate).\n"
                  + " Expected:\n" + _infoUserFate + "\n"
                  + " Found:\n" + _existingUserFate);
        }
        final HashMap<String, TableInfo.Column> _columnsFateCard = new HashMap<String, TableInfo.Column>(7);
        _columnsFateCard.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateCard.put("fateId", new TableInfo.Column("fateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateCard.put("cardDesc", new TableInfo.Column("cardDesc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateCard.put("cardPic", new TableInfo.Column("cardPic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateCard.put("delFlag", new TableInfo.Column("delFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateCard.put("cardId", new TableInfo.Column("cardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateCard.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFateCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFateCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFateCard = new TableInfo("fate_card", _columnsFateCard, _foreignKeysFateCard, _indicesFateCard);
        final TableInfo _existingFateCard = TableInfo.read(_db, "fate_card");
        if (! _infoFateCard.equals(_existingFateCard)) {
          return new RoomOpenHelper.ValidationResult(false, "fate_card(com.evdavo.whitepeachplanet.database.TableFateCard).\n"
                  + " Expected:\n" + _infoFateCard + "\n"
                  + " Found:\n" + _existingFateCard);
        }
        final HashMap<String, TableInfo.Column> _columnsFateTag = new HashMap<String, TableInfo.Column>(11);
        _columnsFateTag.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("fateId", new TableInfo.Column("fateId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("tagName", new TableInfo.Column("tagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("tagIcon", new TableInfo.Column("tagIcon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("tagType", new TableInfo.Column("tagType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("tagTitle", new TableInfo.Column("tagTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("tagContent", new TableInfo.Column("tagContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("descriptions", new TableInfo.Column("descriptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFateTag.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFateTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFateTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFateTag = new TableInfo("fate_tag", _columnsFateTag, _foreignKeysFateTag, _indicesFateTag);
        final TableInfo _existingFateTag = TableInfo.read(_db, "fate_tag");
        if (! _infoFateTag.equals(_existingFateTag)) {
          return new RoomOpenHelper.ValidationResult(false, "fate_tag(com.evdavo.whitepeachplanet.database.TableFateTag).\n"
                  + " Expected:\n" + _infoFateTag + "\n"
                  + " Found:\n" + _existingFateTag);
        }
        final HashMap<String, TableInfo.Column> _columnsBrowserCount = new HashMap<String, TableInfo.Column>(5);
        _columnsBrowserCount.put("belongUserId", new TableInfo.Column("belongUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowserCount.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowserCount.put("teamId", new TableInfo.Column("teamId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowserCount.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key column is listed last here, but the entry is still matched by name, so it
        // validates just like the others.
        _columnsBrowserCount.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowserCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowserCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowserCount = new TableInfo("BrowserCount", _columnsBrowserCount, _foreignKeysBrowserCount, _indicesBrowserCount);
        final TableInfo _existingBrowserCount = TableInfo.read(_db, "BrowserCount");
        if (! _infoBrowserCount.equals(_existingBrowserCount)) {
          return new RoomOpenHelper.ValidationResult(false, "BrowserCount(com.evdavo.whitepeachplanet.database.BrowserPlanetCount).\n"
                  + " Expected:\n" + _infoBrowserCount + "\n"
                  + " Found:\n" + _existingBrowserCount);
        }
        final HashMap<String, TableInfo.Column> _columnsSystemMessage = new HashMap<String, TableInfo.Column>(10);
        // msgId has key position 1 while id has 0, mirroring PRIMARY KEY(`msgId`) in the CREATE
        // statement.
        _columnsSystemMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("pubTime", new TableInfo.Column("pubTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessage.put("businessId", new TableInfo.Column("businessId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemMessage = new TableInfo("system_message", _columnsSystemMessage, _foreignKeysSystemMessage, _indicesSystemMessage);
        final TableInfo _existingSystemMessage = TableInfo.read(_db, "system_message");
        if (! _infoSystemMessage.equals(_existingSystemMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "system_message(com.evdavo.whitepeachplanet.database.HXSystemMessage).\n"
                  + " Expected:\n" + _infoSystemMessage + "\n"
                  + " Found:\n" + _existingSystemMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsFollowUserinfo = new HashMap<String, TableInfo.Column>(2);
        // notNull is true here because the CREATE statement spells out NOT NULL, unlike the id of
        // user_fate.
        _columnsFollowUserinfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFollowUserinfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowUserinfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowUserinfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFollowUserinfo = new TableInfo("follow_userinfo", _columnsFollowUserinfo, _foreignKeysFollowUserinfo, _indicesFollowUserinfo);
        final TableInfo _existingFollowUserinfo = TableInfo.read(_db, "follow_userinfo");
        if (! _infoFollowUserinfo.equals(_existingFollowUserinfo)) {
          return new RoomOpenHelper.ValidationResult(false, "follow_userinfo(com.evdavo.whitepeachplanet.database.FollowUserInfo).\n"
                  + " Expected:\n" + _infoFollowUserinfo + "\n"
                  + " Found:\n" + _existingFollowUserinfo);
        }
        final HashMap<String, TableInfo.Column> _columnsUserListUse = new HashMap<String, TableInfo.Column>(4);
        _columnsUserListUse.put("HXUserName", new TableInfo.Column("HXUserName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListUse.put("headImg", new TableInfo.Column("headImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListUse.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserListUse.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserListUse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserListUse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserListUse = new TableInfo("user_list_use", _columnsUserListUse, _foreignKeysUserListUse, _indicesUserListUse);
        final TableInfo _existingUserListUse = TableInfo.read(_db, "user_list_use");
        if (! _infoUserListUse.equals(_existingUserListUse)) {
          return new RoomOpenHelper.ValidationResult(false, "user_list_use(com.evdavo.whitepeachplanet.database.UserList).\n"
                  + " Expected:\n" + _infoUserListUse + "\n"
                  + " Found:\n" + _existingUserListUse);
        }
        final HashMap<String, TableInfo.Column> _columnsPreferenceLabel = new HashMap<String, TableInfo.Column>(2);
        // The key of preference_label is TEXT, so labels are identified by string ids rather than
        // generated row ids.
        _columnsPreferenceLabel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferenceLabel.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferenceLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreferenceLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreferenceLabel = new TableInfo("preference_label", _columnsPreferenceLabel, _foreignKeysPreferenceLabel, _indicesPreferenceLabel);
        final TableInfo _existingPreferenceLabel = TableInfo.read(_db, "preference_label");
        if (! _infoPreferenceLabel.equals(_existingPreferenceLabel)) {
          return new RoomOpenHelper.ValidationResult(false, "preference_label(com.evdavo.whitepeachplanet.database.PreferenceLabelEntity).\n"
                  + " Expected:\n" + _infoPreferenceLabel + "\n"
                  + " Found:\n" + _existingPreferenceLabel);
        }
        final HashMap<String, TableInfo.Column> _columnsBlacklistedWord = new HashMap<String, TableInfo.Column>(3);
        // notNull is true because the CREATE statement for blacklisted_word spells out NOT NULL on
        // its id.
        _columnsBlacklistedWord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistedWord.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlacklistedWord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlacklistedWord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlacklistedWord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlacklistedWord = new TableInfo("blacklisted_word", _columnsBlacklistedWord, _foreignKeysBlacklistedWord, _indicesBlacklistedWord);
        final TableInfo _existingBlacklistedWord = TableInfo.read(_db, "blacklisted_word");
        if (! _infoBlacklistedWord.equals(_existingBlacklistedWord)) {
          return new RoomOpenHelper.ValidationResult(false, "blacklisted_word(com.evdavo.whitepeachplanet.database.BlacklistedWordsEntity).\n"
                  + " Expected:\n" + _infoBlacklistedWord + "\n"
                  + " Found:\n" + _existingBlacklistedWord);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f13f8c7a4e2d9cb4b915556c944d21a", "010b6b3b53ced28e40c014bcae6b7d75");
    // The file name and context come from the builder configuration. The open-helper factory,
    // which is also configurable, decides which SQLite implementation actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Same lazily-created, once-only DAO pattern as UserListDao.
  @Override
  public FateDao fateDao() {
    if (_fateDao != null) {
      return _fateDao;
    } else {
      synchronized(this) {
        if(_fateDao == null) {
          _fateDao = new FateDao_Impl(this);
        }
        return _fateDao;
      }
    }
  }

  @Override
  public FollowUserInfoDao followUserInfoDao() {
    if (_followUserInfoDao != null) {
      return _followUserInfoDao;
    } else {
      synchronized(this) {
        if(_followUserInfoDao == null) {
          _followUserInfoDao = new FollowUserInfoDao_Impl(this);
        }
        return _followUserInfoDao;
      }
    }
  }

  // No automatic migrations are declared, so version changes depend on migrations added to the
  // builder or on a destructive reset.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Returns an empty set, so the builder needs no auto-migration spec instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation needs, letting the builder
  // check that the required converters were supplied. Each implementation reports its own list.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserListDao.class, UserListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SystemMessageDao.class, SystemMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowUserInfoDao.class, FollowUserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrowserPlanetCountDao.class, BrowserPlanetCountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FateDao.class, FateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreferenceLabelEntityDao.class, PreferenceLabelEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlacklistedWordsDao.class, BlacklistedWordsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Same lazily-created, once-only pattern. The accessor name differs from the DAO type name, but
  // it returns the PreferenceLabelEntityDao instance.
  @Override
  public PreferenceLabelEntityDao preferenceLabelDao() {
    if (_preferenceLabelEntityDao != null) {
      return _preferenceLabelEntityDao;
    } else {
      synchronized(this) {
        if(_preferenceLabelEntityDao == null) {
          _preferenceLabelEntityDao = new PreferenceLabelEntityDao_Impl(this);
        }
        return _preferenceLabelEntityDao;
      }
    }
  }

  // Same lazily-created, once-only pattern as the other accessors. The lock on this is shared with
  // all of them, so creating different DAOs is serialized only during first access.
  @Override
  public SystemMessageDao systemMessageDao() {
    if (_systemMessageDao != null) {
      return _systemMessageDao;
    } else {
      synchronized(this) {
        if(_systemMessageDao == null) {
          _systemMessageDao = new SystemMessageDao_Impl(this);
        }
        return _systemMessageDao;
      }
    }
  }
}
