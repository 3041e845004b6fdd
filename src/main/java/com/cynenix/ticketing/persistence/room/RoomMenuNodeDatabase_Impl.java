/*
 * Gives a six-table SQLite store for menu nodes (group, input, list, map, option and product) on
 * top of the RoomMenuNodeDatabase base class. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and checks those tables. The configuration's factory builds the open helper,
 * and opening the database hands the connection to the invalidation tracker before user callbacks
 * run. clearAllTables empties every table in one transaction, and menuNodeDao lazily builds one
 * shared DAO bound to this database.
 */
package com.cynenix.ticketing.persistence.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class whose schema is spelled out in SQL here; any change to a column must be
 * made alike in createAllTables, validateMigration and, for table names, dropAllTables,
 * createInvalidationTracker and clearAllTables.
 */
@SuppressWarnings("unchecked")
public final class RoomMenuNodeDatabase_Impl extends RoomMenuNodeDatabase {
  /**
   * Holds the single DAO once built; volatile so a thread that sees it non-null also sees the
   * fully constructed object.
   */
  private volatile RoomBackedMenuNodeDao _roomBackedMenuNodeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is passed to the delegate, and the two hash strings passed after it are
    // checked by RoomOpenHelper when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses its own key column as a TEXT primary key, and only the type and key
        // columns are NOT NULL, so all other fields may be stored as NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_node_group_room` (`menu_node_group_type` TEXT NOT NULL, `menu_node_group_key` TEXT NOT NULL, `menu_node_group_displayItem` TEXT, `menu_node_group_collapsible` INTEGER, `menu_node_group_items` TEXT, PRIMARY KEY(`menu_node_group_key`))");
        // The charset and length columns carry no table prefix, unlike their neighbours;
        // validateMigration uses the same bare names, so a rename has to change both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_node_input_room` (`menu_node_input_type` TEXT NOT NULL, `menu_node_input_key` TEXT NOT NULL, `menu_node_input_displayItem` TEXT, `menu_node_input_displayItemTitle` TEXT, `menu_node_input_next` TEXT, `menu_node_input_inputkey` TEXT, `charset` TEXT, `length` INTEGER, PRIMARY KEY(`menu_node_input_key`))");
        // The next column here is also unprefixed, while the input and map tables use prefixed
        // next columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_node_list_room` (`menu_node_list_type` TEXT NOT NULL, `menu_node_list_key` TEXT NOT NULL, `menu_node_list_displayItem` TEXT, `next` TEXT, `menu_node_list_metaName` TEXT, `menu_node_list_items` TEXT, `menu_node_list_itemsRef` TEXT, `menu_node_list_displayItemTitle` TEXT, PRIMARY KEY(`menu_node_list_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_node_map_room` (`menu_node_map_type` TEXT NOT NULL, `menu_node_map_key` TEXT NOT NULL, `menu_node_map_displayItem` TEXT, `menu_node_map_next` TEXT, `menu_node_map_menus` TEXT, `menu_node_map_unordered` INTEGER, `menu_node_map_groupAsKey` INTEGER, `menu_node_map_map` TEXT, PRIMARY KEY(`menu_node_map_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_node_option_room` (`menu_node_option_type` TEXT NOT NULL, `menu_node_option_key` TEXT NOT NULL, `menu_node_option_displayItem` TEXT, `menu_node_option_metaValue` TEXT, PRIMARY KEY(`menu_node_option_key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_node_product_room` (`menu_node_product_type` TEXT NOT NULL, `menu_node_product_key` TEXT NOT NULL, `menu_node_product_displayItem` TEXT, `menu_node_product_price` INTEGER, `menu_node_product_id` TEXT, `menu_node_product_disabled` INTEGER, PRIMARY KEY(`menu_node_product_key`))");
        // IF NOT EXISTS makes this safe to repeat, and INSERT OR REPLACE with a fixed id keeps
        // exactly one row whose hash is overwritten rather than duplicated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12a4eef5a22949712baea344510845e5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `menu_node_group_room`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_node_input_room`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_node_list_room`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_node_map_room`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_node_option_room`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_node_product_room`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the invalidation tracker initialised before user callbacks
        // run, so a callback's onOpen already sees a tracked, usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS synchronisation triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMenuNodeGroupRoom = new HashMap<String, TableInfo.Column>(5);
        // In each TableInfo.Column the third argument marks NOT NULL and the fourth is the
        // primary-key position, where 1 means first key column and 0 means not part of the key.
        _columnsMenuNodeGroupRoom.put("menu_node_group_type", new TableInfo.Column("menu_node_group_type", "TEXT", true, 0));
        _columnsMenuNodeGroupRoom.put("menu_node_group_key", new TableInfo.Column("menu_node_group_key", "TEXT", true, 1));
        _columnsMenuNodeGroupRoom.put("menu_node_group_displayItem", new TableInfo.Column("menu_node_group_displayItem", "TEXT", false, 0));
        _columnsMenuNodeGroupRoom.put("menu_node_group_collapsible", new TableInfo.Column("menu_node_group_collapsible", "INTEGER", false, 0));
        _columnsMenuNodeGroupRoom.put("menu_node_group_items", new TableInfo.Column("menu_node_group_items", "TEXT", false, 0));
        // Empty foreign-key and index sets mean the live table must have none of either to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuNodeGroupRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuNodeGroupRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuNodeGroupRoom = new TableInfo("menu_node_group_room", _columnsMenuNodeGroupRoom, _foreignKeysMenuNodeGroupRoom, _indicesMenuNodeGroupRoom);
        final TableInfo _existingMenuNodeGroupRoom = TableInfo.read(_db, "menu_node_group_room");
        // Example: if a migration left menu_node_group_collapsible as TEXT, the read TableInfo
        // differs in that column's type and this throws, printing both descriptions.
        if (! _infoMenuNodeGroupRoom.equals(_existingMenuNodeGroupRoom)) {
          throw new IllegalStateException("Migration didn't properly handle menu_node_group_room(com.cynenix.ticketing.model.MenuNodeGroup).\n"
                  + " Expected:\n" + _infoMenuNodeGroupRoom + "\n"
                  + " Found:\n" + _existingMenuNodeGroupRoom);
        }
        // The input table expects exactly these eight columns; an extra or missing column fails
        // the equality check just like a changed type.
        final HashMap<String, TableInfo.Column> _columnsMenuNodeInputRoom = new HashMap<String, TableInfo.Column>(8);
        _columnsMenuNodeInputRoom.put("menu_node_input_type", new TableInfo.Column("menu_node_input_type", "TEXT", true, 0));
        _columnsMenuNodeInputRoom.put("menu_node_input_key", new TableInfo.Column("menu_node_input_key", "TEXT", true, 1));
        _columnsMenuNodeInputRoom.put("menu_node_input_displayItem", new TableInfo.Column("menu_node_input_displayItem", "TEXT", false, 0));
        _columnsMenuNodeInputRoom.put("menu_node_input_displayItemTitle", new TableInfo.Column("menu_node_input_displayItemTitle", "TEXT", false, 0));
        _columnsMenuNodeInputRoom.put("menu_node_input_next", new TableInfo.Column("menu_node_input_next", "TEXT", false, 0));
        _columnsMenuNodeInputRoom.put("menu_node_input_inputkey", new TableInfo.Column("menu_node_input_inputkey", "TEXT", false, 0));
        _columnsMenuNodeInputRoom.put("charset", new TableInfo.Column("charset", "TEXT", false, 0));
        _columnsMenuNodeInputRoom.put("length", new TableInfo.Column("length", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuNodeInputRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuNodeInputRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuNodeInputRoom = new TableInfo("menu_node_input_room", _columnsMenuNodeInputRoom, _foreignKeysMenuNodeInputRoom, _indicesMenuNodeInputRoom);
        final TableInfo _existingMenuNodeInputRoom = TableInfo.read(_db, "menu_node_input_room");
        if (! _infoMenuNodeInputRoom.equals(_existingMenuNodeInputRoom)) {
          throw new IllegalStateException("Migration didn't properly handle menu_node_input_room(com.cynenix.ticketing.model.MenuNodeInput).\n"
                  + " Expected:\n" + _infoMenuNodeInputRoom + "\n"
                  + " Found:\n" + _existingMenuNodeInputRoom);
        }
        // The list table expects the bare next column here, matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsMenuNodeListRoom = new HashMap<String, TableInfo.Column>(8);
        _columnsMenuNodeListRoom.put("menu_node_list_type", new TableInfo.Column("menu_node_list_type", "TEXT", true, 0));
        _columnsMenuNodeListRoom.put("menu_node_list_key", new TableInfo.Column("menu_node_list_key", "TEXT", true, 1));
        _columnsMenuNodeListRoom.put("menu_node_list_displayItem", new TableInfo.Column("menu_node_list_displayItem", "TEXT", false, 0));
        _columnsMenuNodeListRoom.put("next", new TableInfo.Column("next", "TEXT", false, 0));
        _columnsMenuNodeListRoom.put("menu_node_list_metaName", new TableInfo.Column("menu_node_list_metaName", "TEXT", false, 0));
        _columnsMenuNodeListRoom.put("menu_node_list_items", new TableInfo.Column("menu_node_list_items", "TEXT", false, 0));
        _columnsMenuNodeListRoom.put("menu_node_list_itemsRef", new TableInfo.Column("menu_node_list_itemsRef", "TEXT", false, 0));
        _columnsMenuNodeListRoom.put("menu_node_list_displayItemTitle", new TableInfo.Column("menu_node_list_displayItemTitle", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuNodeListRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuNodeListRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuNodeListRoom = new TableInfo("menu_node_list_room", _columnsMenuNodeListRoom, _foreignKeysMenuNodeListRoom, _indicesMenuNodeListRoom);
        final TableInfo _existingMenuNodeListRoom = TableInfo.read(_db, "menu_node_list_room");
        if (! _infoMenuNodeListRoom.equals(_existingMenuNodeListRoom)) {
          throw new IllegalStateException("Migration didn't properly handle menu_node_list_room(com.cynenix.ticketing.model.MenuNodeList).\n"
                  + " Expected:\n" + _infoMenuNodeListRoom + "\n"
                  + " Found:\n" + _existingMenuNodeListRoom);
        }
        // The map table's unordered and groupAsKey columns must stay INTEGER and nullable to
        // match.
        final HashMap<String, TableInfo.Column> _columnsMenuNodeMapRoom = new HashMap<String, TableInfo.Column>(8);
        _columnsMenuNodeMapRoom.put("menu_node_map_type", new TableInfo.Column("menu_node_map_type", "TEXT", true, 0));
        _columnsMenuNodeMapRoom.put("menu_node_map_key", new TableInfo.Column("menu_node_map_key", "TEXT", true, 1));
        _columnsMenuNodeMapRoom.put("menu_node_map_displayItem", new TableInfo.Column("menu_node_map_displayItem", "TEXT", false, 0));
        _columnsMenuNodeMapRoom.put("menu_node_map_next", new TableInfo.Column("menu_node_map_next", "TEXT", false, 0));
        _columnsMenuNodeMapRoom.put("menu_node_map_menus", new TableInfo.Column("menu_node_map_menus", "TEXT", false, 0));
        _columnsMenuNodeMapRoom.put("menu_node_map_unordered", new TableInfo.Column("menu_node_map_unordered", "INTEGER", false, 0));
        _columnsMenuNodeMapRoom.put("menu_node_map_groupAsKey", new TableInfo.Column("menu_node_map_groupAsKey", "INTEGER", false, 0));
        _columnsMenuNodeMapRoom.put("menu_node_map_map", new TableInfo.Column("menu_node_map_map", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuNodeMapRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuNodeMapRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuNodeMapRoom = new TableInfo("menu_node_map_room", _columnsMenuNodeMapRoom, _foreignKeysMenuNodeMapRoom, _indicesMenuNodeMapRoom);
        final TableInfo _existingMenuNodeMapRoom = TableInfo.read(_db, "menu_node_map_room");
        if (! _infoMenuNodeMapRoom.equals(_existingMenuNodeMapRoom)) {
          throw new IllegalStateException("Migration didn't properly handle menu_node_map_room(com.cynenix.ticketing.model.MenuNodeMap).\n"
                  + " Expected:\n" + _infoMenuNodeMapRoom + "\n"
                  + " Found:\n" + _existingMenuNodeMapRoom);
        }
        // The option table has only four columns, its key being the sole primary-key column.
        final HashMap<String, TableInfo.Column> _columnsMenuNodeOptionRoom = new HashMap<String, TableInfo.Column>(4);
        _columnsMenuNodeOptionRoom.put("menu_node_option_type", new TableInfo.Column("menu_node_option_type", "TEXT", true, 0));
        _columnsMenuNodeOptionRoom.put("menu_node_option_key", new TableInfo.Column("menu_node_option_key", "TEXT", true, 1));
        _columnsMenuNodeOptionRoom.put("menu_node_option_displayItem", new TableInfo.Column("menu_node_option_displayItem", "TEXT", false, 0));
        _columnsMenuNodeOptionRoom.put("menu_node_option_metaValue", new TableInfo.Column("menu_node_option_metaValue", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuNodeOptionRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuNodeOptionRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuNodeOptionRoom = new TableInfo("menu_node_option_room", _columnsMenuNodeOptionRoom, _foreignKeysMenuNodeOptionRoom, _indicesMenuNodeOptionRoom);
        final TableInfo _existingMenuNodeOptionRoom = TableInfo.read(_db, "menu_node_option_room");
        if (! _infoMenuNodeOptionRoom.equals(_existingMenuNodeOptionRoom)) {
          throw new IllegalStateException("Migration didn't properly handle menu_node_option_room(com.cynenix.ticketing.model.MenuNodeOption).\n"
                  + " Expected:\n" + _infoMenuNodeOptionRoom + "\n"
                  + " Found:\n" + _existingMenuNodeOptionRoom);
        }
        // The product table's price and disabled columns must stay INTEGER and nullable to pass.
        final HashMap<String, TableInfo.Column> _columnsMenuNodeProductRoom = new HashMap<String, TableInfo.Column>(6);
        _columnsMenuNodeProductRoom.put("menu_node_product_type", new TableInfo.Column("menu_node_product_type", "TEXT", true, 0));
        _columnsMenuNodeProductRoom.put("menu_node_product_key", new TableInfo.Column("menu_node_product_key", "TEXT", true, 1));
        _columnsMenuNodeProductRoom.put("menu_node_product_displayItem", new TableInfo.Column("menu_node_product_displayItem", "TEXT", false, 0));
        _columnsMenuNodeProductRoom.put("menu_node_product_price", new TableInfo.Column("menu_node_product_price", "INTEGER", false, 0));
        _columnsMenuNodeProductRoom.put("menu_node_product_id", new TableInfo.Column("menu_node_product_id", "TEXT", false, 0));
        _columnsMenuNodeProductRoom.put("menu_node_product_disabled", new TableInfo.Column("menu_node_product_disabled", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuNodeProductRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuNodeProductRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuNodeProductRoom = new TableInfo("menu_node_product_room", _columnsMenuNodeProductRoom, _foreignKeysMenuNodeProductRoom, _indicesMenuNodeProductRoom);
        final TableInfo _existingMenuNodeProductRoom = TableInfo.read(_db, "menu_node_product_room");
        if (! _infoMenuNodeProductRoom.equals(_existingMenuNodeProductRoom)) {
          throw new IllegalStateException("Migration didn't properly handle menu_node_product_room(com.cynenix.ticketing.model.MenuNodeProduct).\n"
                  + " Expected:\n" + _infoMenuNodeProductRoom + "\n"
                  + " Found:\n" + _existingMenuNodeProductRoom);
        }
      }
    }, "12a4eef5a22949712baea344510845e5", "6371fa4f986cc196af276fe6684126f1");
    // Only the context, database name and callback are set, and the helper is built by the factory
    // the configuration carries, so the SQLite backend is chosen by the caller.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty shadow-table and view maps: none of these tables has FTS shadow tables or depends on
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All six tables are tracked, so observers of any of them are notified when writes change it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "menu_node_group_room","menu_node_input_room","menu_node_list_room","menu_node_map_room","menu_node_option_room","menu_node_product_room");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `menu_node_group_room`");
      _db.execSQL("DELETE FROM `menu_node_input_room`");
      _db.execSQL("DELETE FROM `menu_node_list_room`");
      _db.execSQL("DELETE FROM `menu_node_map_room`");
      _db.execSQL("DELETE FROM `menu_node_option_room`");
      _db.execSQL("DELETE FROM `menu_node_product_room`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction without setTransactionSuccessful rolls the deletes back; the
      // cleanup below runs in both cases.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file, and the cursor is closed at
      // once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller has an outer
      // transaction open, and the file is then not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RoomBackedMenuNodeDao menuNodeDao() {
    // Fast path: after the first call the DAO is returned without taking the lock.
    if (_roomBackedMenuNodeDao != null) {
      return _roomBackedMenuNodeDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check still create
        // only one DAO.
        if(_roomBackedMenuNodeDao == null) {
          _roomBackedMenuNodeDao = new RoomBackedMenuNodeDao_Impl(this);
        }
        return _roomBackedMenuNodeDao;
      }
    }
  }
}
