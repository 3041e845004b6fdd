/*
 * Stores six kinds of menu node (group, input, list, map, product and option) in six SQLite tables
 * through Room, and reads them back. Each kind has the same six operations: insert-or-replace,
 * delete by key, update by key, delete all, read all, and read by key. Writes run through adapters
 * and shared statements that the constructor builds once and keeps in final fields. Reads build a
 * pooled query, walk a cursor and rebuild each model object column by column. Every write wraps
 * its single statement in its own transaction, so a failed bind or execute rolls back and leaves
 * the table as it was.
 */
package com.cynenix.ticketing.persistence.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cynenix.ticketing.model.MenuDisplayRuleType;
import com.cynenix.ticketing.model.MenuNodeDisplayRules;
import com.cynenix.ticketing.model.MenuNodeGroup;
import com.cynenix.ticketing.model.MenuNodeInput;
import com.cynenix.ticketing.model.MenuNodeList;
import com.cynenix.ticketing.model.MenuNodeMap;
import com.cynenix.ticketing.model.MenuNodeOption;
import com.cynenix.ticketing.model.MenuNodeProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter and statement fields are declared with raw types, so the calls through them are
 * unchecked; this suppression keeps those warnings quiet across the whole class.
 */
@SuppressWarnings("unchecked")
public final class RoomBackedMenuNodeDao_Impl implements RoomBackedMenuNodeDao {
  /**
   * The database every adapter, shared statement and query in this class is bound to; each public
   * method opens and closes its own transaction or cursor on it.
   */
  private final RoomDatabase db;

  /**
   * One insertion adapter per node kind, created once in the constructor; each holds an INSERT OR
   * REPLACE statement and the binding code that maps a model's getters onto its placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMenuNodeGroup;

  private final EntityInsertionAdapter __insertionAdapterOfMenuNodeInput;

  private final EntityInsertionAdapter __insertionAdapterOfMenuNodeList;

  private final EntityInsertionAdapter __insertionAdapterOfMenuNodeMap;

  private final EntityInsertionAdapter __insertionAdapterOfMenuNodeProduct;

  private final EntityInsertionAdapter __insertionAdapterOfMenuNodeOption;

  /**
   * Deletion adapters delete one row per call, matching only on the node's key column; every other
   * field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMenuNodeGroup;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMenuNodeInput;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMenuNodeList;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMenuNodeMap;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMenuNodeProduct;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMenuNodeOption;

  /**
   * Update adapters rewrite every column of the row whose key equals the object's key, so the
   * object must carry the full set of values to keep, not only the changed ones.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMenuNodeGroup;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMenuNodeInput;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMenuNodeList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMenuNodeMap;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMenuNodeOption;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMenuNodeProduct;

  /**
   * Parameterless DELETE statements that empty one whole table each; SharedSQLiteStatement lets
   * repeated calls reuse one compiled statement instead of compiling it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuNodeGroups;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuNodeInputs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuNodeLists;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuNodeMaps;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuNodeOptions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMenuNodeProduct;

  /**
   * Builds all eighteen adapters and six shared statements up front; none of them touch the
   * database until a public method runs, so construction itself issues no SQL.
   */
  public RoomBackedMenuNodeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // The bind method below fills placeholders 1 to 5 in the exact order of the column list in
    // createQuery; changing one without the other would store values in the wrong columns.
    this.__insertionAdapterOfMenuNodeGroup = new EntityInsertionAdapter<MenuNodeGroup>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts on a uniqueness constraint replace the old row
        // instead of failing, so adding the same node twice leaves one row.
        return "INSERT OR REPLACE INTO `menu_node_group_room`(`menu_node_group_type`,`menu_node_group_key`,`menu_node_group_displayItem`,`menu_node_group_collapsible`,`menu_node_group_items`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeGroup value) {
        // Each nullable String is stored as SQL NULL when absent; bindString is never handed a
        // null.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        // The nullable Boolean becomes a nullable Integer first so three states survive storage:
        // true as 1, false as 0, and null as NULL.
        final Integer _tmp;
        if (value.getCollapsible() == null) {
          _tmp = null;
        } else {
          // For example, a group with collapsible true binds 1 at position 4, and one with
          // collapsible false binds 0.
          _tmp = value.getCollapsible() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        // The items list is flattened into one string by RoomTypeConverters; whatever that returns
        // is stored as is, and a null result becomes NULL in column 5.
        final String _tmp_1 = RoomTypeConverters.fromListToString(value.getItems());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
      }
    };
    // Input nodes use eight placeholders; positions 7 and 8 hold the two halves of the nested
    // display rules object, which has no table of its own.
    this.__insertionAdapterOfMenuNodeInput = new EntityInsertionAdapter<MenuNodeInput>(__db) {
      @Override
      public String createQuery() {
        // The charset and length columns carry no table prefix, unlike the other six columns; the
        // read queries look them up by these same bare names.
        return "INSERT OR REPLACE INTO `menu_node_input_room`(`menu_node_input_type`,`menu_node_input_key`,`menu_node_input_displayItem`,`menu_node_input_displayItemTitle`,`menu_node_input_next`,`menu_node_input_inputkey`,`charset`,`length`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeInput value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        if (value.getDisplayItemTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayItemTitle());
        }
        if (value.getNext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNext());
        }
        if (value.getInputKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInputKey());
        }
        // Display rules are optional: when present they fill charset and length, and when absent
        // both columns are written as NULL, which is the only shape the read side turns back into
        // a null rules object.
        final MenuNodeDisplayRules _tmp = value.getDisplayRules();
        if (_tmp != null) {
          // The charset enum value is turned into text by the shared converter; a null result from
          // the converter is stored as NULL.
          final String _tmp_1 = RoomTypeConverters.toStringFromMenuDisplayRuleType(_tmp.getCharset());
          if (_tmp_1 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_1);
          }
          // Length is bound without a null check, so any input written with display rules always
          // has a non-NULL length column; that keeps the rules non-null when the row is read back.
          stmt.bindLong(8, _tmp.getLength());
        } else {
          // Both columns go NULL together here, matching the read-side test that needs both to be
          // NULL before it returns null rules.
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    // List nodes bind eight values; position 4 goes to the column named plain next, not to a
    // prefixed name as in the input and map tables.
    this.__insertionAdapterOfMenuNodeList = new EntityInsertionAdapter<MenuNodeList>(__db) {
      @Override
      public String createQuery() {
        // The column order here is type, key, displayItem, next, metaName, items, itemsRef,
        // displayItemTitle, and bind below follows it position by position.
        return "INSERT OR REPLACE INTO `menu_node_list_room`(`menu_node_list_type`,`menu_node_list_key`,`menu_node_list_displayItem`,`next`,`menu_node_list_metaName`,`menu_node_list_items`,`menu_node_list_itemsRef`,`menu_node_list_displayItemTitle`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeList value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        if (value.getNext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNext());
        }
        if (value.getMetaName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMetaName());
        }
        // Only the items list goes through the list converter; itemsRef at position 7 is a plain
        // String and is stored without conversion.
        final String _tmp = RoomTypeConverters.fromListToString(value.getItems());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // itemsRef is kept as written; a null value becomes NULL.
        if (value.getItemsRef() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemsRef());
        }
        if (value.getDisplayItemTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayItemTitle());
        }
      }
    };
    // Map nodes hold two list-shaped fields stored as text: menus at position 5 and a list of
    // lists at position 8, each with its own converter.
    this.__insertionAdapterOfMenuNodeMap = new EntityInsertionAdapter<MenuNodeMap>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `menu_node_map_room`(`menu_node_map_type`,`menu_node_map_key`,`menu_node_map_displayItem`,`menu_node_map_next`,`menu_node_map_menus`,`menu_node_map_unordered`,`menu_node_map_groupAsKey`,`menu_node_map_map`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeMap value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        if (value.getNext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNext());
        }
        // Menus use the same single-list converter as group and list items, so all three columns
        // share one text format.
        final String _tmp = RoomTypeConverters.fromListToString(value.getMenus());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // unordered and groupAsKey at positions 6 and 7 each use the 1, 0 or NULL encoding, so a
        // null flag stays distinct from false.
        final Integer _tmp_1;
        if (value.getUnordered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUnordered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getGroupAsKey() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getGroupAsKey() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // The nested map list is turned into text by toListOfList; a null result stores NULL, and
        // the read side hands the text to fromListToListOfList.
        final String _tmp_3 = RoomTypeConverters.toListOfList(value.getMap());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
      }
    };
    // Product nodes mix strings with an Integer price and a Boolean disabled flag; six
    // placeholders in total.
    this.__insertionAdapterOfMenuNodeProduct = new EntityInsertionAdapter<MenuNodeProduct>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `menu_node_product_room`(`menu_node_product_type`,`menu_node_product_key`,`menu_node_product_displayItem`,`menu_node_product_price`,`menu_node_product_id`,`menu_node_product_disabled`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeProduct value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        // Price is a nullable Integer: null becomes NULL, anything else is widened to long by
        // bindLong, so a price of 250 is stored as the integer 250.
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrice());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        // disabled follows the same 1, 0 or NULL mapping as the other Boolean columns.
        final Integer _tmp;
        if (value.getDisabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDisabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
      }
    };
    // Option nodes are the simplest kind: four nullable strings, each stored as NULL when absent.
    this.__insertionAdapterOfMenuNodeOption = new EntityInsertionAdapter<MenuNodeOption>(__db) {
      @Override
      public String createQuery() {
        // Four columns and four placeholders, bound in the order type, key, displayItem,
        // metaValue.
        return "INSERT OR REPLACE INTO `menu_node_option_room`(`menu_node_option_type`,`menu_node_option_key`,`menu_node_option_displayItem`,`menu_node_option_metaValue`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeOption value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        if (value.getMetaValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetaValue());
        }
      }
    };
    // Deleting a group matches only on menu_node_group_key; a key that matches no row deletes
    // nothing and raises no error, since handle's row count is discarded by the caller.
    this.__deletionAdapterOfMenuNodeGroup = new EntityDeletionOrUpdateAdapter<MenuNodeGroup>(__db) {
      @Override
      public String createQuery() {
        // A key bound as NULL never matches, because SQL equality with NULL is never true, so
        // deleting a group whose key is null removes no row.
        return "DELETE FROM `menu_node_group_room` WHERE `menu_node_group_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeGroup value) {
        // The key is the sole bound value, at position 1.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    // Same key-only delete pattern as the group adapter, against menu_node_input_key.
    this.__deletionAdapterOfMenuNodeInput = new EntityDeletionOrUpdateAdapter<MenuNodeInput>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `menu_node_input_room` WHERE `menu_node_input_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeInput value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    // Key-only delete on the list table; the other list fields play no part in choosing the row.
    this.__deletionAdapterOfMenuNodeList = new EntityDeletionOrUpdateAdapter<MenuNodeList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `menu_node_list_room` WHERE `menu_node_list_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeList value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    // Key-only delete on the map table.
    this.__deletionAdapterOfMenuNodeMap = new EntityDeletionOrUpdateAdapter<MenuNodeMap>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `menu_node_map_room` WHERE `menu_node_map_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeMap value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    // Key-only delete on the product table; price, id and disabled are not compared.
    this.__deletionAdapterOfMenuNodeProduct = new EntityDeletionOrUpdateAdapter<MenuNodeProduct>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `menu_node_product_room` WHERE `menu_node_product_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeProduct value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    // Key-only delete on the option table.
    this.__deletionAdapterOfMenuNodeOption = new EntityDeletionOrUpdateAdapter<MenuNodeOption>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `menu_node_option_room` WHERE `menu_node_option_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeOption value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    // Rewrites all five columns of the group row whose key equals the object's key; a key with no
    // matching row updates nothing, and that case is not reported.
    this.__updateAdapterOfMenuNodeGroup = new EntityDeletionOrUpdateAdapter<MenuNodeGroup>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint failure stops this statement and throws; the surrounding
        // transaction in the public method is then never marked successful, so it rolls back.
        return "UPDATE OR ABORT `menu_node_group_room` SET `menu_node_group_type` = ?,`menu_node_group_key` = ?,`menu_node_group_displayItem` = ?,`menu_node_group_collapsible` = ?,`menu_node_group_items` = ? WHERE `menu_node_group_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeGroup value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        final Integer _tmp;
        if (value.getCollapsible() == null) {
          _tmp = null;
        } else {
          _tmp = value.getCollapsible() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final String _tmp_1 = RoomTypeConverters.fromListToString(value.getItems());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        // The key is bound twice, in SET at position 2 and in WHERE at position 6, both from the
        // same getter, so an update can never move a row to a new key.
        if (value.getKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getKey());
        }
      }
    };
    // Input update binds nine values: eight SET values in insertion order plus the key again for
    // WHERE at position 9.
    this.__updateAdapterOfMenuNodeInput = new EntityDeletionOrUpdateAdapter<MenuNodeInput>(__db) {
      @Override
      public String createQuery() {
        // charset and length appear here under their bare names, the same names the insert and
        // read code use.
        return "UPDATE OR ABORT `menu_node_input_room` SET `menu_node_input_type` = ?,`menu_node_input_key` = ?,`menu_node_input_displayItem` = ?,`menu_node_input_displayItemTitle` = ?,`menu_node_input_next` = ?,`menu_node_input_inputkey` = ?,`charset` = ?,`length` = ? WHERE `menu_node_input_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeInput value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        if (value.getDisplayItemTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayItemTitle());
        }
        if (value.getNext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNext());
        }
        if (value.getInputKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInputKey());
        }
        // The display rules are spread over positions 7 and 8 exactly as on insert, so a null
        // rules object clears both columns to NULL.
        final MenuNodeDisplayRules _tmp = value.getDisplayRules();
        if (_tmp != null) {
          final String _tmp_1 = RoomTypeConverters.toStringFromMenuDisplayRuleType(_tmp.getCharset());
          if (_tmp_1 == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmp_1);
          }
          stmt.bindLong(8, _tmp.getLength());
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Position 9 is the WHERE key, read again from the same object so it always equals the key
        // written at position 2.
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
      }
    };
    // List update mirrors the list insert, then binds the key a second time for WHERE.
    this.__updateAdapterOfMenuNodeList = new EntityDeletionOrUpdateAdapter<MenuNodeList>(__db) {
      @Override
      public String createQuery() {
        // Eight SET columns plus one WHERE column; bind must supply all nine or the statement runs
        // with a stale value from the adapter's earlier use.
        return "UPDATE OR ABORT `menu_node_list_room` SET `menu_node_list_type` = ?,`menu_node_list_key` = ?,`menu_node_list_displayItem` = ?,`next` = ?,`menu_node_list_metaName` = ?,`menu_node_list_items` = ?,`menu_node_list_itemsRef` = ?,`menu_node_list_displayItemTitle` = ? WHERE `menu_node_list_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeList value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        if (value.getNext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNext());
        }
        if (value.getMetaName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMetaName());
        }
        final String _tmp = RoomTypeConverters.fromListToString(value.getItems());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getItemsRef() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemsRef());
        }
        if (value.getDisplayItemTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplayItemTitle());
        }
        // WHERE key at position 9; if it is null, no row matches and the update changes nothing.
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
      }
    };
    // Map update mirrors the map insert for the first eight positions and adds the key at position
    // 9.
    this.__updateAdapterOfMenuNodeMap = new EntityDeletionOrUpdateAdapter<MenuNodeMap>(__db) {
      @Override
      public String createQuery() {
        // Both list-shaped columns are fully rewritten on each update, so sending an object with
        // null menus stores NULL even if the row held a list before.
        return "UPDATE OR ABORT `menu_node_map_room` SET `menu_node_map_type` = ?,`menu_node_map_key` = ?,`menu_node_map_displayItem` = ?,`menu_node_map_next` = ?,`menu_node_map_menus` = ?,`menu_node_map_unordered` = ?,`menu_node_map_groupAsKey` = ?,`menu_node_map_map` = ? WHERE `menu_node_map_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeMap value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        if (value.getNext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNext());
        }
        final String _tmp = RoomTypeConverters.fromListToString(value.getMenus());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final Integer _tmp_1;
        if (value.getUnordered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getUnordered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getGroupAsKey() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getGroupAsKey() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        // The nested list goes through toListOfList exactly as on insert, keeping the two write
        // paths in the same text format.
        final String _tmp_3 = RoomTypeConverters.toListOfList(value.getMap());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
        // The WHERE key comes from getKey, the same source as SET position 2.
        if (value.getKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getKey());
        }
      }
    };
    // Option update: four SET values then the key again at position 5.
    this.__updateAdapterOfMenuNodeOption = new EntityDeletionOrUpdateAdapter<MenuNodeOption>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `menu_node_option_room` SET `menu_node_option_type` = ?,`menu_node_option_key` = ?,`menu_node_option_displayItem` = ?,`menu_node_option_metaValue` = ? WHERE `menu_node_option_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeOption value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        if (value.getMetaValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetaValue());
        }
        // Position 5 is the WHERE key; it repeats the value bound at position 2.
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
      }
    };
    // Product update: six SET values in insertion order followed by the WHERE key at position 7.
    this.__updateAdapterOfMenuNodeProduct = new EntityDeletionOrUpdateAdapter<MenuNodeProduct>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches on menu_node_product_key, not on menu_node_product_id; two
        // products with the same id but different keys are separate rows here.
        return "UPDATE OR ABORT `menu_node_product_room` SET `menu_node_product_type` = ?,`menu_node_product_key` = ?,`menu_node_product_displayItem` = ?,`menu_node_product_price` = ?,`menu_node_product_id` = ?,`menu_node_product_disabled` = ? WHERE `menu_node_product_key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuNodeProduct value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getDisplayItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayItem());
        }
        // Price keeps its nullability on update too; passing a product with a null price clears
        // the stored price.
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrice());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        final Integer _tmp;
        if (value.getDisabled() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDisabled() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // Position 7 repeats the key for WHERE, so the update targets the row the object already
        // names.
        if (value.getKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getKey());
        }
      }
    };
    // Each shared statement empties one table with no WHERE clause and no bound values.
    this.__preparedStmtOfDeleteAllMenuNodeGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name here is unquoted, unlike the backticked names in the adapter queries;
        // both refer to the same table.
        final String _query = "DELETE FROM menu_node_group_room";
        return _query;
      }
    };
    // Empties the input table, including the charset and length columns held inside it.
    this.__preparedStmtOfDeleteAllMenuNodeInputs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_node_input_room";
        return _query;
      }
    };
    // Empties the list table.
    this.__preparedStmtOfDeleteAllMenuNodeLists = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_node_list_room";
        return _query;
      }
    };
    // Empties the map table.
    this.__preparedStmtOfDeleteAllMenuNodeMaps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_node_map_room";
        return _query;
      }
    };
    // Empties the option table.
    this.__preparedStmtOfDeleteAllMenuNodeOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_node_option_room";
        return _query;
      }
    };
    // Empties the product table.
    this.__preparedStmtOfDeleteAllMenuNodeProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_node_product_room";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one group inside its own transaction; if the bind or insert throws, the
   * success mark is skipped and endTransaction rolls the write back.
   */
  @Override
  public void addMenuNodeGroup(final MenuNodeGroup menuNodeGroup) {
    // Room's guard against running this blocking call from inside a suspending transaction on
    // another thread; it throws instead of risking a deadlock.
    db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert so that the later endTransaction either commits
    // or rolls back exactly this one statement.
    db.beginTransaction();
    try {
      // The adapter acquires its compiled INSERT, runs bind with this object, executes it and
      // returns the statement for reuse.
      __insertionAdapterOfMenuNodeGroup.insert(menuNodeGroup);
      // Marking success must come after the insert; if the insert throws, this line is skipped and
      // the write is discarded.
      db.setTransactionSuccessful();
    } finally {
      // Always runs, committing when success was marked and rolling back otherwise, so the
      // transaction never stays open after an exception.
      db.endTransaction();
    }
  }

  /**
   * Same insert-or-replace transaction pattern as addMenuNodeGroup, writing the input columns
   * including the flattened display rules.
   */
  @Override
  public void addMenuNodeInput(final MenuNodeInput menuNodeInput) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMenuNodeInput.insert(menuNodeInput);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Insert-or-replace for one list node in its own transaction.
   */
  @Override
  public void addMenuNodeList(final MenuNodeList menuNodeList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMenuNodeList.insert(menuNodeList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Insert-or-replace for one map node in its own transaction.
   */
  @Override
  public void addMenuNodeMap(final MenuNodeMap menuNodeMap) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMenuNodeMap.insert(menuNodeMap);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Insert-or-replace for one product node in its own transaction.
   */
  @Override
  public void addMenuNodeProduct(final MenuNodeProduct menuNodeProduct) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMenuNodeProduct.insert(menuNodeProduct);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Insert-or-replace for one option node in its own transaction.
   */
  @Override
  public void addMenuNodeOption(final MenuNodeOption menuNodeOption) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMenuNodeOption.insert(menuNodeOption);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes the group row with the same key as the given object; other fields of the object are
   * not checked against the stored row.
   */
  @Override
  public void deleteMenuNodeGroup(final MenuNodeGroup menuNodeGroup) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the key, runs the DELETE and returns the number of rows removed; that count
      // is dropped here, so callers cannot tell whether anything was deleted.
      __deletionAdapterOfMenuNodeGroup.handle(menuNodeGroup);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-based delete of one input row inside its own transaction.
   */
  @Override
  public void deleteMenuNodeInput(final MenuNodeInput menuNodeInput) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfMenuNodeInput.handle(menuNodeInput);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-based delete of one list row inside its own transaction.
   */
  @Override
  public void deleteMenuNodeList(final MenuNodeList menuNodeList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfMenuNodeList.handle(menuNodeList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-based delete of one map row inside its own transaction.
   */
  @Override
  public void deleteMenuNodeMap(final MenuNodeMap menuNodeMap) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfMenuNodeMap.handle(menuNodeMap);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-based delete of one product row inside its own transaction.
   */
  @Override
  public void deleteMenuNodeProduct(final MenuNodeProduct menuNodeProduct) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfMenuNodeProduct.handle(menuNodeProduct);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-based delete of one option row inside its own transaction.
   */
  @Override
  public void deleteMenuNodeOption(final MenuNodeOption menuNodeOption) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfMenuNodeOption.handle(menuNodeOption);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Rewrites the stored group with this object's values, matched by key; unlike add, no row is
   * created when the key is not yet stored.
   */
  @Override
  public void updateMenuNodeGroup(final MenuNodeGroup menuNodeGroup) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The rows-changed count from handle is ignored, so a missing key looks the same as a
      // successful update.
      __updateAdapterOfMenuNodeGroup.handle(menuNodeGroup);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-matched full-row update for an input node, in its own transaction.
   */
  @Override
  public void updateMenuNodeInput(final MenuNodeInput menuNodeInput) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfMenuNodeInput.handle(menuNodeInput);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-matched full-row update for a list node, in its own transaction.
   */
  @Override
  public void updateMenuNodeList(final MenuNodeList menuNodeList) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfMenuNodeList.handle(menuNodeList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-matched full-row update for a map node, in its own transaction.
   */
  @Override
  public void updateMenuNodeMap(final MenuNodeMap menuNodeMap) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfMenuNodeMap.handle(menuNodeMap);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-matched full-row update for an option node, in its own transaction.
   */
  @Override
  public void updateMenuNodeOption(final MenuNodeOption menuNodeOption) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfMenuNodeOption.handle(menuNodeOption);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Key-matched full-row update for a product node, in its own transaction.
   */
  @Override
  public void updateMenuNodeProduct(final MenuNodeProduct menuNodeProduct) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfMenuNodeProduct.handle(menuNodeProduct);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes every group row; on an empty table it runs and changes nothing.
   */
  @Override
  public void deleteAllMenuNodeGroups() {
    db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back only after it
    // ends, so no other caller can reuse it mid-execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuNodeGroups.acquire();
    db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is not used here.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Releasing in the finally block returns the statement to its shared slot even when the
      // delete throws, so later calls can reuse it.
      __preparedStmtOfDeleteAllMenuNodeGroups.release(_stmt);
    }
  }

  /**
   * Removes every input row using the same acquire, transact, release order as
   * deleteAllMenuNodeGroups.
   */
  @Override
  public void deleteAllMenuNodeInputs() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuNodeInputs.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllMenuNodeInputs.release(_stmt);
    }
  }

  /**
   * Removes every list row with the same acquire, transact, release order.
   */
  @Override
  public void deleteAllMenuNodeLists() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuNodeLists.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllMenuNodeLists.release(_stmt);
    }
  }

  /**
   * Removes every map row with the same acquire, transact, release order.
   */
  @Override
  public void deleteAllMenuNodeMaps() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuNodeMaps.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllMenuNodeMaps.release(_stmt);
    }
  }

  /**
   * Removes every option row with the same acquire, transact, release order.
   */
  @Override
  public void deleteAllMenuNodeOptions() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuNodeOptions.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllMenuNodeOptions.release(_stmt);
    }
  }

  /**
   * Removes every product row with the same acquire, transact, release order.
   */
  @Override
  public void deleteAllMenuNodeProduct() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMenuNodeProduct.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAllMenuNodeProduct.release(_stmt);
    }
  }

  /**
   * Reads the whole group table into new MenuNodeGroup objects; an empty table yields an empty
   * list, never null.
   */
  @Override
  public List<MenuNodeGroup> getAllMenuNodeGroups() {
    final String _sql = "SELECT * FROM menu_node_group_room";
    // Takes a pooled query object with zero argument slots; it goes back to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, so rows are read straight from the
    // open cursor, which must be closed afterwards.
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of giving a wrong index for every row.
      final int _cursorIndexOfMenuNodeGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_type");
      final int _cursorIndexOfMenuNodeGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_key");
      final int _cursorIndexOfMenuNodeGroupDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_displayItem");
      final int _cursorIndexOfMenuNodeGroupCollapsible = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_collapsible");
      final int _cursorIndexOfMenuNodeGroupValuePrimitives = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_items");
      // The cursor's row count is used only as the list's starting capacity.
      final List<MenuNodeGroup> _result = new ArrayList<MenuNodeGroup>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and tells when the
      // rows run out.
      while(_cursor.moveToNext()) {
        final MenuNodeGroup _item;
        final String _tmpMenuNodeGroupType;
        _tmpMenuNodeGroupType = _cursor.getString(_cursorIndexOfMenuNodeGroupType);
        final String _tmpMenuNodeGroupKey;
        _tmpMenuNodeGroupKey = _cursor.getString(_cursorIndexOfMenuNodeGroupKey);
        final String _tmpMenuNodeGroupDisplayItem;
        _tmpMenuNodeGroupDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeGroupDisplayItem);
        final Boolean _tmpMenuNodeGroupCollapsible;
        final Integer _tmp;
        // A NULL collapsible column is checked first so it reads back as null and not as false.
        if (_cursor.isNull(_cursorIndexOfMenuNodeGroupCollapsible)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMenuNodeGroupCollapsible);
        }
        // Any non-zero stored value means true: 1 reads as true, 0 as false, and NULL as null, the
        // inverse of the write-side mapping.
        _tmpMenuNodeGroupCollapsible = _tmp == null ? null : _tmp != 0;
        final List<String> _tmpMenuNodeGroupItems;
        final String _tmp_1;
        // The stored items text is handed back to RoomTypeConverters.fromString to rebuild the
        // list; the index variable holds the position of menu_node_group_items.
        _tmp_1 = _cursor.getString(_cursorIndexOfMenuNodeGroupValuePrimitives);
        _tmpMenuNodeGroupItems = RoomTypeConverters.fromString(_tmp_1);
        // Constructor arguments must follow the MenuNodeGroup constructor's order; the three
        // String fields share a type, so swapping two of them would still compile.
        _item = new MenuNodeGroup(_tmpMenuNodeGroupType,_tmpMenuNodeGroupKey,_tmpMenuNodeGroupDisplayItem,_tmpMenuNodeGroupCollapsible,_tmpMenuNodeGroupItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when a column
      // lookup or conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list because the query is a plain equality match with no limit; a null key is bound
   * as NULL, matches no row and gives an empty list.
   */
  @Override
  public List<MenuNodeGroup> getMenuNodeGroupByKey(final String key) {
    final String _sql = "SELECT * FROM menu_node_group_room WHERE menu_node_group_key = ?";
    // One argument slot, filled at index 1 below; SQLite argument indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound explicitly as NULL rather than passed to bindString.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_type");
      final int _cursorIndexOfMenuNodeGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_key");
      final int _cursorIndexOfMenuNodeGroupDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_displayItem");
      final int _cursorIndexOfMenuNodeGroupCollapsible = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_collapsible");
      final int _cursorIndexOfMenuNodeGroupValuePrimitives = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_group_items");
      final List<MenuNodeGroup> _result = new ArrayList<MenuNodeGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeGroup _item;
        final String _tmpMenuNodeGroupType;
        _tmpMenuNodeGroupType = _cursor.getString(_cursorIndexOfMenuNodeGroupType);
        final String _tmpMenuNodeGroupKey;
        _tmpMenuNodeGroupKey = _cursor.getString(_cursorIndexOfMenuNodeGroupKey);
        final String _tmpMenuNodeGroupDisplayItem;
        _tmpMenuNodeGroupDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeGroupDisplayItem);
        final Boolean _tmpMenuNodeGroupCollapsible;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMenuNodeGroupCollapsible)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMenuNodeGroupCollapsible);
        }
        _tmpMenuNodeGroupCollapsible = _tmp == null ? null : _tmp != 0;
        final List<String> _tmpMenuNodeGroupItems;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMenuNodeGroupValuePrimitives);
        _tmpMenuNodeGroupItems = RoomTypeConverters.fromString(_tmp_1);
        _item = new MenuNodeGroup(_tmpMenuNodeGroupType,_tmpMenuNodeGroupKey,_tmpMenuNodeGroupDisplayItem,_tmpMenuNodeGroupCollapsible,_tmpMenuNodeGroupItems);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every input row, rebuilding the nested display rules from the charset and length
   * columns.
   */
  @Override
  public List<MenuNodeInput> getAllMenuNodeInputs() {
    final String _sql = "SELECT * FROM menu_node_input_room";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_type");
      final int _cursorIndexOfMenuNodeInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_key");
      final int _cursorIndexOfMenuNodeInputDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_displayItem");
      final int _cursorIndexOfMenuNodeInputDisplayItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_displayItemTitle");
      final int _cursorIndexOfMenuNodeInputNext = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_next");
      final int _cursorIndexOfMenuNodeInputInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_inputkey");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final List<MenuNodeInput> _result = new ArrayList<MenuNodeInput>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeInput _item;
        final String _tmpMenuNodeInputType;
        _tmpMenuNodeInputType = _cursor.getString(_cursorIndexOfMenuNodeInputType);
        final String _tmpMenuNodeInputKey;
        _tmpMenuNodeInputKey = _cursor.getString(_cursorIndexOfMenuNodeInputKey);
        final String _tmpMenuNodeInputDisplayItem;
        _tmpMenuNodeInputDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeInputDisplayItem);
        final String _tmpMenuNodeInputDisplayItemTitle;
        _tmpMenuNodeInputDisplayItemTitle = _cursor.getString(_cursorIndexOfMenuNodeInputDisplayItemTitle);
        final String _tmpMenuNodeInputNext;
        _tmpMenuNodeInputNext = _cursor.getString(_cursorIndexOfMenuNodeInputNext);
        final String _tmpMenuNodeInputInputKey;
        _tmpMenuNodeInputInputKey = _cursor.getString(_cursorIndexOfMenuNodeInputInputKey);
        final MenuNodeDisplayRules _tmpDisplayRules;
        // Rules are null only when both columns are NULL; rows written through this class have
        // either both NULL or a non-NULL length, so a written null rules object round-trips as
        // null.
        if (_cursor.isNull(_cursorIndexOfCharset) && _cursor.isNull(_cursorIndexOfLength)) {
          _tmpDisplayRules = null;
        } else {
          final MenuDisplayRuleType _tmpCharset;
          // The stored charset text goes through fromStringToMenuDisplayRuleType, the counterpart
          // of toStringFromMenuDisplayRuleType on the write side.
          _tmpCharset = RoomTypeConverters.fromStringToMenuDisplayRuleType(_cursor.getString(_cursorIndexOfCharset));
          final int _tmpLength;
          // Length is read without a NULL check; in rows written by this class it is non-NULL
          // whenever this branch runs, since it was bound from the rules object.
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
          _tmpDisplayRules = new MenuNodeDisplayRules(_tmpCharset,_tmpLength);
        }
        // The rebuilt rules are passed as the seventh constructor argument, after the six String
        // fields in column order.
        _item = new MenuNodeInput(_tmpMenuNodeInputType,_tmpMenuNodeInputKey,_tmpMenuNodeInputDisplayItem,_tmpMenuNodeInputDisplayItemTitle,_tmpMenuNodeInputNext,_tmpMenuNodeInputInputKey,_tmpDisplayRules);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Key-filtered read of the input table; the row rebuilding matches getAllMenuNodeInputs line for
   * line.
   */
  @Override
  public List<MenuNodeInput> getMenuNodeInputByKey(final String key) {
    final String _sql = "SELECT * FROM menu_node_input_room WHERE menu_node_input_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeInputType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_type");
      final int _cursorIndexOfMenuNodeInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_key");
      final int _cursorIndexOfMenuNodeInputDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_displayItem");
      final int _cursorIndexOfMenuNodeInputDisplayItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_displayItemTitle");
      final int _cursorIndexOfMenuNodeInputNext = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_next");
      final int _cursorIndexOfMenuNodeInputInputKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_input_inputkey");
      final int _cursorIndexOfCharset = CursorUtil.getColumnIndexOrThrow(_cursor, "charset");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final List<MenuNodeInput> _result = new ArrayList<MenuNodeInput>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeInput _item;
        final String _tmpMenuNodeInputType;
        _tmpMenuNodeInputType = _cursor.getString(_cursorIndexOfMenuNodeInputType);
        final String _tmpMenuNodeInputKey;
        _tmpMenuNodeInputKey = _cursor.getString(_cursorIndexOfMenuNodeInputKey);
        final String _tmpMenuNodeInputDisplayItem;
        _tmpMenuNodeInputDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeInputDisplayItem);
        final String _tmpMenuNodeInputDisplayItemTitle;
        _tmpMenuNodeInputDisplayItemTitle = _cursor.getString(_cursorIndexOfMenuNodeInputDisplayItemTitle);
        final String _tmpMenuNodeInputNext;
        _tmpMenuNodeInputNext = _cursor.getString(_cursorIndexOfMenuNodeInputNext);
        final String _tmpMenuNodeInputInputKey;
        _tmpMenuNodeInputInputKey = _cursor.getString(_cursorIndexOfMenuNodeInputInputKey);
        final MenuNodeDisplayRules _tmpDisplayRules;
        // Same both-NULL test as in getAllMenuNodeInputs; with one column NULL and the other not,
        // a rules object is still built.
        if (_cursor.isNull(_cursorIndexOfCharset) && _cursor.isNull(_cursorIndexOfLength)) {
          _tmpDisplayRules = null;
        } else {
          final MenuDisplayRuleType _tmpCharset;
          _tmpCharset = RoomTypeConverters.fromStringToMenuDisplayRuleType(_cursor.getString(_cursorIndexOfCharset));
          final int _tmpLength;
          _tmpLength = _cursor.getInt(_cursorIndexOfLength);
          _tmpDisplayRules = new MenuNodeDisplayRules(_tmpCharset,_tmpLength);
        }
        _item = new MenuNodeInput(_tmpMenuNodeInputType,_tmpMenuNodeInputKey,_tmpMenuNodeInputDisplayItem,_tmpMenuNodeInputDisplayItemTitle,_tmpMenuNodeInputNext,_tmpMenuNodeInputInputKey,_tmpDisplayRules);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every list row; the items column is converted back to a list while itemsRef stays plain
   * text.
   */
  @Override
  public List<MenuNodeList> getAllMenuNodeLists() {
    final String _sql = "SELECT * FROM menu_node_list_room";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeListType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_type");
      final int _cursorIndexOfMenuNodeListKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_key");
      final int _cursorIndexOfMenuNodeListDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_displayItem");
      final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
      final int _cursorIndexOfMenuNodeListMetaName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_metaName");
      final int _cursorIndexOfMenuNodeListValuePrimitives = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_items");
      // This index holds the position of menu_node_list_itemsRef, which is read as a plain String
      // below with no conversion.
      final int _cursorIndexOfMenuNodeListListPrimitives = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_itemsRef");
      final int _cursorIndexOfMenuNodeListDisplayItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_displayItemTitle");
      final List<MenuNodeList> _result = new ArrayList<MenuNodeList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeList _item;
        final String _tmpMenuNodeListType;
        _tmpMenuNodeListType = _cursor.getString(_cursorIndexOfMenuNodeListType);
        final String _tmpMenuNodeListKey;
        _tmpMenuNodeListKey = _cursor.getString(_cursorIndexOfMenuNodeListKey);
        final String _tmpMenuNodeListDisplayItem;
        _tmpMenuNodeListDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeListDisplayItem);
        final String _tmpNext;
        _tmpNext = _cursor.getString(_cursorIndexOfNext);
        final String _tmpMenuNodeListMetaName;
        _tmpMenuNodeListMetaName = _cursor.getString(_cursorIndexOfMenuNodeListMetaName);
        final List<String> _tmpMenuNodeListValuePrimitives;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMenuNodeListValuePrimitives);
        // Only the items column is decoded through fromString, matching the fromListToString call
        // on insert and update.
        _tmpMenuNodeListValuePrimitives = RoomTypeConverters.fromString(_tmp);
        final String _tmpMenuNodeListItemsRef;
        _tmpMenuNodeListItemsRef = _cursor.getString(_cursorIndexOfMenuNodeListListPrimitives);
        final String _tmpMenuNodeListDisplayItemTitle;
        _tmpMenuNodeListDisplayItemTitle = _cursor.getString(_cursorIndexOfMenuNodeListDisplayItemTitle);
        // Eight constructor arguments in table column order; next and metaName sit between
        // displayItem and the items list.
        _item = new MenuNodeList(_tmpMenuNodeListType,_tmpMenuNodeListKey,_tmpMenuNodeListDisplayItem,_tmpNext,_tmpMenuNodeListMetaName,_tmpMenuNodeListValuePrimitives,_tmpMenuNodeListItemsRef,_tmpMenuNodeListDisplayItemTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Key-filtered read of the list table, building rows exactly as getAllMenuNodeLists does; a null
   * key gives an empty list.
   */
  @Override
  public List<MenuNodeList> getMenuNodeListByKey(final String key) {
    final String _sql = "SELECT * FROM menu_node_list_room WHERE menu_node_list_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeListType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_type");
      final int _cursorIndexOfMenuNodeListKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_key");
      final int _cursorIndexOfMenuNodeListDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_displayItem");
      final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
      final int _cursorIndexOfMenuNodeListMetaName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_metaName");
      final int _cursorIndexOfMenuNodeListValuePrimitives = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_items");
      final int _cursorIndexOfMenuNodeListListPrimitives = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_itemsRef");
      final int _cursorIndexOfMenuNodeListDisplayItemTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_list_displayItemTitle");
      final List<MenuNodeList> _result = new ArrayList<MenuNodeList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeList _item;
        final String _tmpMenuNodeListType;
        _tmpMenuNodeListType = _cursor.getString(_cursorIndexOfMenuNodeListType);
        final String _tmpMenuNodeListKey;
        _tmpMenuNodeListKey = _cursor.getString(_cursorIndexOfMenuNodeListKey);
        final String _tmpMenuNodeListDisplayItem;
        _tmpMenuNodeListDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeListDisplayItem);
        final String _tmpNext;
        _tmpNext = _cursor.getString(_cursorIndexOfNext);
        final String _tmpMenuNodeListMetaName;
        _tmpMenuNodeListMetaName = _cursor.getString(_cursorIndexOfMenuNodeListMetaName);
        final List<String> _tmpMenuNodeListValuePrimitives;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMenuNodeListValuePrimitives);
        _tmpMenuNodeListValuePrimitives = RoomTypeConverters.fromString(_tmp);
        final String _tmpMenuNodeListItemsRef;
        _tmpMenuNodeListItemsRef = _cursor.getString(_cursorIndexOfMenuNodeListListPrimitives);
        final String _tmpMenuNodeListDisplayItemTitle;
        _tmpMenuNodeListDisplayItemTitle = _cursor.getString(_cursorIndexOfMenuNodeListDisplayItemTitle);
        _item = new MenuNodeList(_tmpMenuNodeListType,_tmpMenuNodeListKey,_tmpMenuNodeListDisplayItem,_tmpNext,_tmpMenuNodeListMetaName,_tmpMenuNodeListValuePrimitives,_tmpMenuNodeListItemsRef,_tmpMenuNodeListDisplayItemTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every map row; two Boolean flags and two list-shaped columns are decoded per row.
   */
  @Override
  public List<MenuNodeMap> getAllMenuNodeMaps() {
    final String _sql = "SELECT * FROM menu_node_map_room";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_type");
      final int _cursorIndexOfMenuNodeMapKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_key");
      final int _cursorIndexOfMenuNodeMapDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_displayItem");
      final int _cursorIndexOfMenuNodeMapNext = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_next");
      final int _cursorIndexOfMenuNodeMapMenus = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_menus");
      final int _cursorIndexOfMenuNodeMapUnordered = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_unordered");
      final int _cursorIndexOfMenuNodeMapGroupAsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_groupAsKey");
      final int _cursorIndexOfMenuNodeMapMap = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_map");
      final List<MenuNodeMap> _result = new ArrayList<MenuNodeMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeMap _item;
        final String _tmpMenuNodeMapType;
        _tmpMenuNodeMapType = _cursor.getString(_cursorIndexOfMenuNodeMapType);
        final String _tmpMenuNodeMapKey;
        _tmpMenuNodeMapKey = _cursor.getString(_cursorIndexOfMenuNodeMapKey);
        final String _tmpMenuNodeMapDisplayItem;
        _tmpMenuNodeMapDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeMapDisplayItem);
        final String _tmpMenuNodeMapNext;
        _tmpMenuNodeMapNext = _cursor.getString(_cursorIndexOfMenuNodeMapNext);
        final List<String> _tmpMenuNodeMapValuePrimitives;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMenuNodeMapMenus);
        // The index variable points at menu_node_map_menus; its text is decoded with the same
        // single-list converter used for group items.
        _tmpMenuNodeMapValuePrimitives = RoomTypeConverters.fromString(_tmp);
        final Boolean _tmpMenuNodeMapUnordered;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMenuNodeMapUnordered)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfMenuNodeMapUnordered);
        }
        // unordered keeps its three states: NULL reads as null, 0 as false, and any other integer
        // as true.
        _tmpMenuNodeMapUnordered = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpMenuNodeMapGroupAsKey;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMenuNodeMapGroupAsKey)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfMenuNodeMapGroupAsKey);
        }
        _tmpMenuNodeMapGroupAsKey = _tmp_2 == null ? null : _tmp_2 != 0;
        final List<List<String>> _tmpMenuNodeMapMap;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMenuNodeMapMap);
        // The nested list is rebuilt by fromListToListOfList, the read counterpart of toListOfList
        // on the write side.
        _tmpMenuNodeMapMap = RoomTypeConverters.fromListToListOfList(_tmp_3);
        // Arguments follow the map table's column order, with the two Boolean flags between menus
        // and the nested map.
        _item = new MenuNodeMap(_tmpMenuNodeMapType,_tmpMenuNodeMapKey,_tmpMenuNodeMapDisplayItem,_tmpMenuNodeMapNext,_tmpMenuNodeMapValuePrimitives,_tmpMenuNodeMapUnordered,_tmpMenuNodeMapGroupAsKey,_tmpMenuNodeMapMap);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Key-filtered read of the map table, decoding each row as getAllMenuNodeMaps does; a null key
   * gives an empty list.
   */
  @Override
  public List<MenuNodeMap> getMenuNodeMapByKey(final String key) {
    final String _sql = "SELECT * FROM menu_node_map_room WHERE menu_node_map_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_type");
      final int _cursorIndexOfMenuNodeMapKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_key");
      final int _cursorIndexOfMenuNodeMapDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_displayItem");
      final int _cursorIndexOfMenuNodeMapNext = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_next");
      final int _cursorIndexOfMenuNodeMapMenus = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_menus");
      final int _cursorIndexOfMenuNodeMapUnordered = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_unordered");
      final int _cursorIndexOfMenuNodeMapGroupAsKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_groupAsKey");
      final int _cursorIndexOfMenuNodeMapMap = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_map_map");
      final List<MenuNodeMap> _result = new ArrayList<MenuNodeMap>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeMap _item;
        final String _tmpMenuNodeMapType;
        _tmpMenuNodeMapType = _cursor.getString(_cursorIndexOfMenuNodeMapType);
        final String _tmpMenuNodeMapKey;
        _tmpMenuNodeMapKey = _cursor.getString(_cursorIndexOfMenuNodeMapKey);
        final String _tmpMenuNodeMapDisplayItem;
        _tmpMenuNodeMapDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeMapDisplayItem);
        final String _tmpMenuNodeMapNext;
        _tmpMenuNodeMapNext = _cursor.getString(_cursorIndexOfMenuNodeMapNext);
        final List<String> _tmpMenuNodeMapValuePrimitives;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMenuNodeMapMenus);
        _tmpMenuNodeMapValuePrimitives = RoomTypeConverters.fromString(_tmp);
        final Boolean _tmpMenuNodeMapUnordered;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMenuNodeMapUnordered)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfMenuNodeMapUnordered);
        }
        _tmpMenuNodeMapUnordered = _tmp_1 == null ? null : _tmp_1 != 0;
        final Boolean _tmpMenuNodeMapGroupAsKey;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMenuNodeMapGroupAsKey)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfMenuNodeMapGroupAsKey);
        }
        _tmpMenuNodeMapGroupAsKey = _tmp_2 == null ? null : _tmp_2 != 0;
        final List<List<String>> _tmpMenuNodeMapMap;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMenuNodeMapMap);
        _tmpMenuNodeMapMap = RoomTypeConverters.fromListToListOfList(_tmp_3);
        _item = new MenuNodeMap(_tmpMenuNodeMapType,_tmpMenuNodeMapKey,_tmpMenuNodeMapDisplayItem,_tmpMenuNodeMapNext,_tmpMenuNodeMapValuePrimitives,_tmpMenuNodeMapUnordered,_tmpMenuNodeMapGroupAsKey,_tmpMenuNodeMapMap);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every product row, keeping price and disabled nullable.
   */
  @Override
  public List<MenuNodeProduct> getAllMenuNodeProducts() {
    final String _sql = "SELECT * FROM menu_node_product_room";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_type");
      final int _cursorIndexOfMenuNodeProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_key");
      final int _cursorIndexOfMenuNodeProductDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_displayItem");
      final int _cursorIndexOfMenuNodeProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_price");
      final int _cursorIndexOfMenuNodeProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_id");
      final int _cursorIndexOfMenuNodeProductDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_disabled");
      final List<MenuNodeProduct> _result = new ArrayList<MenuNodeProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeProduct _item;
        final String _tmpMenuNodeProductType;
        _tmpMenuNodeProductType = _cursor.getString(_cursorIndexOfMenuNodeProductType);
        final String _tmpMenuNodeProductKey;
        _tmpMenuNodeProductKey = _cursor.getString(_cursorIndexOfMenuNodeProductKey);
        final String _tmpMenuNodeProductDisplayItem;
        _tmpMenuNodeProductDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeProductDisplayItem);
        final Integer _tmpMenuNodeProductPrice;
        // A NULL price reads back as null and not as 0, so an unset price stays distinct from a
        // free one.
        if (_cursor.isNull(_cursorIndexOfMenuNodeProductPrice)) {
          _tmpMenuNodeProductPrice = null;
        } else {
          _tmpMenuNodeProductPrice = _cursor.getInt(_cursorIndexOfMenuNodeProductPrice);
        }
        final String _tmpMenuNodeProductId;
        _tmpMenuNodeProductId = _cursor.getString(_cursorIndexOfMenuNodeProductId);
        final Boolean _tmpMenuNodeProductDisabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMenuNodeProductDisabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMenuNodeProductDisabled);
        }
        // disabled decodes as null for NULL, false for 0, and true for any other stored integer.
        _tmpMenuNodeProductDisabled = _tmp == null ? null : _tmp != 0;
        // Price is passed as the fourth argument and id as the fifth, mirroring the table's column
        // order.
        _item = new MenuNodeProduct(_tmpMenuNodeProductType,_tmpMenuNodeProductKey,_tmpMenuNodeProductDisplayItem,_tmpMenuNodeProductPrice,_tmpMenuNodeProductId,_tmpMenuNodeProductDisabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Key-filtered read of the product table; the match is on the key column, not on
   * menu_node_product_id.
   */
  @Override
  public List<MenuNodeProduct> getMenuNodeProductByKey(final String key) {
    final String _sql = "SELECT * FROM menu_node_product_room WHERE menu_node_product_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_type");
      final int _cursorIndexOfMenuNodeProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_key");
      final int _cursorIndexOfMenuNodeProductDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_displayItem");
      final int _cursorIndexOfMenuNodeProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_price");
      final int _cursorIndexOfMenuNodeProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_id");
      final int _cursorIndexOfMenuNodeProductDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_product_disabled");
      final List<MenuNodeProduct> _result = new ArrayList<MenuNodeProduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeProduct _item;
        final String _tmpMenuNodeProductType;
        _tmpMenuNodeProductType = _cursor.getString(_cursorIndexOfMenuNodeProductType);
        final String _tmpMenuNodeProductKey;
        _tmpMenuNodeProductKey = _cursor.getString(_cursorIndexOfMenuNodeProductKey);
        final String _tmpMenuNodeProductDisplayItem;
        _tmpMenuNodeProductDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeProductDisplayItem);
        final Integer _tmpMenuNodeProductPrice;
        if (_cursor.isNull(_cursorIndexOfMenuNodeProductPrice)) {
          _tmpMenuNodeProductPrice = null;
        } else {
          _tmpMenuNodeProductPrice = _cursor.getInt(_cursorIndexOfMenuNodeProductPrice);
        }
        final String _tmpMenuNodeProductId;
        _tmpMenuNodeProductId = _cursor.getString(_cursorIndexOfMenuNodeProductId);
        final Boolean _tmpMenuNodeProductDisabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMenuNodeProductDisabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMenuNodeProductDisabled);
        }
        _tmpMenuNodeProductDisabled = _tmp == null ? null : _tmp != 0;
        _item = new MenuNodeProduct(_tmpMenuNodeProductType,_tmpMenuNodeProductKey,_tmpMenuNodeProductDisplayItem,_tmpMenuNodeProductPrice,_tmpMenuNodeProductId,_tmpMenuNodeProductDisabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every option row; all four columns are plain strings, so no converter is involved.
   */
  @Override
  public List<MenuNodeOption> getAllMenuNodeOptions() {
    final String _sql = "SELECT * FROM menu_node_option_room";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeOptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_option_type");
      final int _cursorIndexOfMenuNodeOptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_option_key");
      final int _cursorIndexOfMenuNodeOptionDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_option_displayItem");
      final int _cursorIndexOfMenuNodeOptionMetaValue = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_option_metaValue");
      final List<MenuNodeOption> _result = new ArrayList<MenuNodeOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeOption _item;
        final String _tmpMenuNodeOptionType;
        _tmpMenuNodeOptionType = _cursor.getString(_cursorIndexOfMenuNodeOptionType);
        final String _tmpMenuNodeOptionKey;
        _tmpMenuNodeOptionKey = _cursor.getString(_cursorIndexOfMenuNodeOptionKey);
        final String _tmpMenuNodeOptionDisplayItem;
        _tmpMenuNodeOptionDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeOptionDisplayItem);
        final String _tmpMenuNodeOptionMetaValue;
        _tmpMenuNodeOptionMetaValue = _cursor.getString(_cursorIndexOfMenuNodeOptionMetaValue);
        // Four String arguments in column order; NULL columns become null fields because getString
        // is not guarded by isNull here.
        _item = new MenuNodeOption(_tmpMenuNodeOptionType,_tmpMenuNodeOptionKey,_tmpMenuNodeOptionDisplayItem,_tmpMenuNodeOptionMetaValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Key-filtered read of the option table; a null key gives an empty list, and duplicates under
   * one key would all be returned.
   */
  @Override
  public List<MenuNodeOption> getMenuNodeOptionsByKey(final String key) {
    final String _sql = "SELECT * FROM menu_node_option_room WHERE menu_node_option_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false);
    try {
      final int _cursorIndexOfMenuNodeOptionType = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_option_type");
      final int _cursorIndexOfMenuNodeOptionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_option_key");
      final int _cursorIndexOfMenuNodeOptionDisplayItem = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_option_displayItem");
      final int _cursorIndexOfMenuNodeOptionMetaValue = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_node_option_metaValue");
      final List<MenuNodeOption> _result = new ArrayList<MenuNodeOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuNodeOption _item;
        final String _tmpMenuNodeOptionType;
        _tmpMenuNodeOptionType = _cursor.getString(_cursorIndexOfMenuNodeOptionType);
        final String _tmpMenuNodeOptionKey;
        _tmpMenuNodeOptionKey = _cursor.getString(_cursorIndexOfMenuNodeOptionKey);
        final String _tmpMenuNodeOptionDisplayItem;
        _tmpMenuNodeOptionDisplayItem = _cursor.getString(_cursorIndexOfMenuNodeOptionDisplayItem);
        final String _tmpMenuNodeOptionMetaValue;
        _tmpMenuNodeOptionMetaValue = _cursor.getString(_cursorIndexOfMenuNodeOptionMetaValue);
        _item = new MenuNodeOption(_tmpMenuNodeOptionType,_tmpMenuNodeOptionKey,_tmpMenuNodeOptionDisplayItem,_tmpMenuNodeOptionMetaValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
