/*
 * Defines the SQLite schema for the payments database and the steps that build, clear and migrate
 * it. On a fresh database createTables builds the five tables directly in their version-5 layout.
 * On an older database updateTables runs, in ascending order, each migration step above the stored
 * version, so both paths end in the same layout. dropTables removes the five tables and resets the
 * stored version to 0. The nested entry classes hold the table and column names that the SQL here
 * interpolates, so changing a constant changes every statement that uses it.
 */
package com.cynenix.payment.persistence.sqlite

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.provider.BaseColumns

/**
 * Carries no per-instance state; the entry points live in the companion and the nested classes, so
 * they are called on the class itself.
 */
class PaymentsSqliteContract {

    companion object {
        /**
         * Builds the latest layout in one pass without running any migration, so its result has to
         * match what updateTables produces from version 1. For example, barcode is already present
         * here, so upgradeVersion4ToVersion5 must never run against a table built by this
         * function.
         */
        fun createTables(db: SQLiteDatabase) {
            // Only processor is required. payment_method_id is UNIQUE, so inserting a second row
            // with the same non-null id fails, while SQLite still accepts several rows whose id is
            // NULL.
            db.execSQL(
                """
        CREATE TABLE ${PaymentMethodEntry.TABLE_NAME} (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          ${PaymentMethodEntry.COLUMN_NAME_PAYMENT_METHOD_ID} TEXT UNIQUE,
          ${PaymentMethodEntry.COLUMN_NAME_NICKNAME} TEXT,
          ${PaymentMethodEntry.COLUMN_NAME_PROCESSOR} TEXT NOT NULL,
          ${PaymentMethodEntry.COLUMN_NAME_ACCOUNT_NUMBER} TEXT,
          ${PaymentMethodEntry.COLUMN_NAME_EXPIRATION_MONTH} INTEGER,
          ${PaymentMethodEntry.COLUMN_NAME_EXPIRATION_YEAR} INTEGER,
          ${PaymentMethodEntry.COLUMN_NAME_CARD_TYPE} TEXT,
          ${PaymentMethodEntry.COLUMN_ACCOUNT_NAME} TEXT,
          ${PaymentMethodEntry.COLUMN_AMOUNT_AVAILABLE} INTEGER,
          ${PaymentMethodEntry.COLUMN_AMOUNT_AVAILABLE_TYPE} TEXT,
          ${PaymentMethodEntry.COLUMN_BARCCODE} TEXT)"""
            )

            // order_date_time is TEXT. Rows migrated from version 3 hold fixed-width UTC strings
            // such as 1970-01-02T00:00:00Z, and text in that form sorts in time order.
            db.execSQL(
                """
        CREATE TABLE ${OrderLineItemEntry.TABLE_NAME} (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          ${OrderLineItemEntry.COLUMN_NAME_ORDER_LINE_ITEM_ID} TEXT NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_PRODUCT_ID} TEXT NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_ORDER_DATE_TIME} TEXT NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_QUANTITY} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_AMOUNT} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_HIDE_AMOUNT} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_PURCHASABLE} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_CURRENT_PRICE} INTEGER NOT NULL)"""
            )

            // Holds a single required hash string per row; no other column or key ties it to the
            // remaining tables.
            db.execSQL(
                """
        CREATE TABLE ${OrderHistoryContextEntry.TABLE_NAME} (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          ${OrderHistoryContextEntry.COLUMN_NAME_HASH} TEXT NOT NULL)"""
            )

            // property_value may be NULL here, matching the layout that upgradeVersion1ToVersion2
            // produces, unlike metadata_value in the next table.
            db.execSQL(
                """
        CREATE TABLE ${OrderLineItemPropertyEntry.TABLE_NAME} (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          ${OrderLineItemPropertyEntry.COLUMN_NAME_ORDER_LINE_ITEM_ID} TEXT NOT NULL,
          ${OrderLineItemPropertyEntry.COLUMN_NAME_KEY} TEXT NOT NULL,
          ${OrderLineItemPropertyEntry.COLUMN_NAME_VALUE} TEXT)"""
            )

            db.execSQL(
                """
        CREATE TABLE ${OrderLineItemMetadataEntry.TABLE_NAME} (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          ${OrderLineItemMetadataEntry.COLUMN_NAME_ORDER_LINE_ITEM_ID} TEXT NOT NULL,
          ${OrderLineItemMetadataEntry.COLUMN_NAME_KEY} TEXT NOT NULL,
          ${OrderLineItemMetadataEntry.COLUMN_NAME_VALUE} TEXT NOT NULL)"""
            )
        }

        /**
         * Each drop uses IF EXISTS, so clearing a database that lacks one of the tables still
         * succeeds instead of throwing partway through.
         */
        fun dropTables(db: SQLiteDatabase) {
            db.execSQL(PaymentMethodEntry.SQL_DROP_TABLE)
            db.execSQL(OrderLineItemEntry.SQL_DROP_TABLE)
            db.execSQL(OrderHistoryContextEntry.SQL_DROP_TABLE)
            db.execSQL(OrderLineItemPropertyEntry.SQL_DROP_TABLE)
            db.execSQL(OrderLineItemMetadataEntry.SQL_DROP_TABLE)
            // With the version reset to 0, SQLiteOpenHelper treats the file as new on a later open
            // and calls onCreate, which rebuilds the tables through createTables.
            db.version = 0
        }

        /**
         * This function is used when the version of the database on the device is older
         * than the current version we are on in the app.
         *
         * @param oldVersion of the database installed. Version 0 means its an uninstalled version
         * @param newVersion [DB_VERSION]  of the app
         */
        fun updateTables(
            db: SQLiteDatabase,
            oldVersion: Int,
            newVersion: Int
        ) {
            // A stored version above the code's version cannot be migrated, because no step here
            // undoes a change, so this throws and leaves the tables untouched.
            if (oldVersion > newVersion) {
                throw SQLiteException(
                    """Attempted downgrade! Installed app has been upgraded to version:
          ${oldVersion}, app code is on version: ${newVersion} Please clear data and restart."""
                )
            }

            // These events occur until the db is at the same version as the app, but in theory
            // multiple could occur at once if the previous database is several versions behind the
            // code on the device.
            if (oldVersion < 2) {
                // Each check is independent rather than else-if, so a stored version of 2 skips
                // this block but runs the steps for 3, 4 and 5 in turn. A stored version of 1 runs
                // all four.
                upgradeVersion1ToVersion2(
                    db
                )
            }
            if (oldVersion < 3) {
                upgradeVersion2ToVersion3(
                    db
                )
            }
            // Must come after the step to version 3, because this step copies hide_amount,
            // purchasable and current_price, which exist only once addColumnsForBuyAgainControl
            // has run.
            if (oldVersion < 4) {
                upgradeVersion3ToVersion4(
                    db
                )
            }
            // Adding a step for a new version means appending another block here with the next
            // number and raising DB_VERSION to match.
            if (oldVersion < 5) {
                upgradeVersion4ToVersion5(
                    db
                )
            }

            // If the user installed version is now equal to the app version when all these are done,
            // we know we will be safe about when the app gets installed
        }

        private fun upgradeVersion1ToVersion2(
            db: SQLiteDatabase
        ) {
            OrderLineItemPropertyEntry.makeColumnNameValueNullable(
                db
            )
        }

        private fun upgradeVersion2ToVersion3(
            db: SQLiteDatabase
        ) {
            OrderLineItemEntry.addColumnsForBuyAgainControl(
                db
            )
        }

        private fun upgradeVersion3ToVersion4(
            db: SQLiteDatabase
        ) {
            // The backup keeps the pre-version-4 date column order_date as INTEGER, so the old
            // values survive while the original table is replaced.
            db.execSQL(
                """
        CREATE TABLE order_line_item_backup (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          ${OrderLineItemEntry.COLUMN_NAME_ORDER_LINE_ITEM_ID} TEXT NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_PRODUCT_ID} TEXT NOT NULL,
          ${"order_date"} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_QUANTITY} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_AMOUNT} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_HIDE_AMOUNT} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_PURCHASABLE} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_CURRENT_PRICE} INTEGER NOT NULL)"""
            )

            // This INSERT names no target columns, so the SELECT list must follow the backup's
            // column order exactly, or values land in the wrong columns.
            db.execSQL(
                """INSERT INTO order_line_item_backup SELECT
          ${BaseColumns._ID},
          ${OrderLineItemEntry.COLUMN_NAME_ORDER_LINE_ITEM_ID},
          ${OrderLineItemEntry.COLUMN_NAME_PRODUCT_ID} ,
          ${"order_date"},
          ${OrderLineItemEntry.COLUMN_NAME_QUANTITY},
          ${OrderLineItemEntry.COLUMN_NAME_AMOUNT},
          ${OrderLineItemEntry.COLUMN_NAME_HIDE_AMOUNT},
          ${OrderLineItemEntry.COLUMN_NAME_PURCHASABLE},
          ${OrderLineItemEntry.COLUMN_NAME_CURRENT_PRICE}
          FROM ${OrderLineItemEntry.TABLE_NAME}"""
            )

            // The original table has to be dropped before a table of the same name can be created
            // with the TEXT date column.
            db.execSQL("""DROP TABLE IF EXISTS ${OrderLineItemEntry.TABLE_NAME}""")

            // Same layout as the order_line_item statement in createTables, so migrated and
            // freshly created databases agree.
            db.execSQL(
                """
        CREATE TABLE ${OrderLineItemEntry.TABLE_NAME} (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          ${OrderLineItemEntry.COLUMN_NAME_ORDER_LINE_ITEM_ID} TEXT NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_PRODUCT_ID} TEXT NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_ORDER_DATE_TIME} TEXT NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_QUANTITY} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_AMOUNT} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_HIDE_AMOUNT} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_PURCHASABLE} INTEGER NOT NULL,
          ${OrderLineItemEntry.COLUMN_NAME_CURRENT_PRICE} INTEGER NOT NULL)"""
            )

            // The integer order_date is read as Unix seconds and rendered as UTC text. For
            // example, 0 becomes 1970-01-01T00:00:00Z and 86400 becomes 1970-01-02T00:00:00Z. All
            // other columns are copied unchanged, including _id.
            db.execSQL(
                """INSERT INTO ${OrderLineItemEntry.TABLE_NAME} SELECT
          ${BaseColumns._ID},
          ${OrderLineItemEntry.COLUMN_NAME_ORDER_LINE_ITEM_ID},
          ${OrderLineItemEntry.COLUMN_NAME_PRODUCT_ID} ,
          strftime('%Y-%m-%dT%H:%M:%SZ', order_date, 'unixepoch'),
          ${OrderLineItemEntry.COLUMN_NAME_QUANTITY},
          ${OrderLineItemEntry.COLUMN_NAME_AMOUNT},
          ${OrderLineItemEntry.COLUMN_NAME_HIDE_AMOUNT},
          ${OrderLineItemEntry.COLUMN_NAME_PURCHASABLE},
          ${OrderLineItemEntry.COLUMN_NAME_CURRENT_PRICE}
          FROM order_line_item_backup"""
            )

            // Dropped only after the copy back, so the old values exist somewhere at every step.
            db.execSQL("""DROP TABLE order_line_item_backup""")
        }

        private fun upgradeVersion4ToVersion5(
            db: SQLiteDatabase
        ) {
            // SQLite rejects adding a column whose name already exists, so this runs only on
            // payment_methods tables created before barcode was part of the layout. Existing rows
            // get NULL for barcode.
            db.execSQL("""ALTER TABLE ${PaymentMethodEntry.TABLE_NAME} ADD COLUMN ${PaymentMethodEntry.COLUMN_BARCCODE} TEXT""")
        }

        /**
         * Passed to SQLiteOpenHelper, and it must equal the highest step that updateTables
         * handles; a stored version below it triggers onUpgrade.
         */
        const val DB_VERSION = 5

        /**
         * File name that SQLiteOpenHelper opens or creates in the app's database directory.
         */
        const val DB_NAME = "payments.db"
    }

    class PaymentMethodEntry : BaseColumns {
        companion object {
            const val TABLE_NAME = "payment_methods"
            const val COLUMN_NAME_PAYMENT_METHOD_ID = "payment_method_id"
            const val COLUMN_NAME_NICKNAME = "nickname"
            const val COLUMN_NAME_PROCESSOR = "processor"
            const val COLUMN_NAME_ACCOUNT_NUMBER = "account_number"
            const val COLUMN_NAME_EXPIRATION_MONTH = "expiration_month"
            const val COLUMN_NAME_EXPIRATION_YEAR = "expiration_year"
            const val COLUMN_NAME_CARD_TYPE = "card_type"
            const val COLUMN_ACCOUNT_NAME = "account_name"
            const val COLUMN_AMOUNT_AVAILABLE = "amount_available"
            const val COLUMN_AMOUNT_AVAILABLE_TYPE = "amount_available_type"
            const val COLUMN_BARCCODE = "barcode"

            /**
             * Same column list as the payment_methods statement in createTables, so a change to
             * one needs the matching change in the other and a migration step.
             */
            const val SQL_CREATE_TABLE =
                """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_PAYMENT_METHOD_ID TEXT UNIQUE,
          $COLUMN_NAME_NICKNAME TEXT,
          $COLUMN_NAME_PROCESSOR TEXT NOT NULL,
          $COLUMN_NAME_ACCOUNT_NUMBER TEXT,
          $COLUMN_NAME_EXPIRATION_MONTH INTEGER,
          $COLUMN_NAME_EXPIRATION_YEAR INTEGER,
          $COLUMN_NAME_CARD_TYPE TEXT,
          $COLUMN_ACCOUNT_NAME TEXT,
          $COLUMN_AMOUNT_AVAILABLE INTEGER,
          $COLUMN_AMOUNT_AVAILABLE_TYPE TEXT,
          $COLUMN_BARCCODE TEXT)"""

            /**
             * Used by dropTables; IF EXISTS makes it harmless when the table is absent.
             */
            const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME
        }
    }

    class OrderLineItemEntry : BaseColumns {
        companion object {
            const val TABLE_NAME = "order_line_item"
            const val COLUMN_NAME_ORDER_LINE_ITEM_ID = "order_line_item_id"
            const val COLUMN_NAME_PRODUCT_ID = "product_id"
            const val COLUMN_NAME_ORDER_DATE_TIME = "order_date_time"
            const val COLUMN_NAME_QUANTITY = "quantity"
            const val COLUMN_NAME_AMOUNT = "amount"
            const val COLUMN_NAME_HIDE_AMOUNT = "hide_amount"
            const val COLUMN_NAME_PURCHASABLE = "purchasable"
            const val COLUMN_NAME_CURRENT_PRICE = "current_price"

            /**
             * Describes the version-4-and-later layout with a TEXT date column, matching
             * createTables and the table that upgradeVersion3ToVersion4 recreates.
             */
            const val SQL_CREATE_TABLE =
                """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_ORDER_LINE_ITEM_ID TEXT NOT NULL,
          $COLUMN_NAME_PRODUCT_ID TEXT NOT NULL,
          $COLUMN_NAME_ORDER_DATE_TIME TEXT NOT NULL,
          $COLUMN_NAME_QUANTITY INTEGER NOT NULL,
          $COLUMN_NAME_AMOUNT INTEGER NOT NULL,
          $COLUMN_NAME_HIDE_AMOUNT INTEGER NOT NULL,
          $COLUMN_NAME_PURCHASABLE INTEGER NOT NULL,
          $COLUMN_NAME_CURRENT_PRICE INTEGER NOT NULL)"""
            const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME

            /**
             * Adds 3 not-null columns for the Buy Again feature:
             * [COLUMN_NAME_HIDE_AMOUNT], [COLUMN_NAME_PURCHASABLE], [COLUMN_NAME_CURRENT_PRICE]
             *
             * @param db sqlite database instance
             */
            internal fun addColumnsForBuyAgainControl(
                db: SQLiteDatabase
            ) {
                // SQLite refuses to add a NOT NULL column without a non-null default, so each
                // column carries one. Existing rows start with hide_amount 0, purchasable 1 and
                // current_price 0.
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_NAME_HIDE_AMOUNT INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_NAME_PURCHASABLE INTEGER NOT NULL DEFAULT 1")
                db.execSQL("ALTER TABLE $TABLE_NAME ADD COLUMN $COLUMN_NAME_CURRENT_PRICE INTEGER NOT NULL DEFAULT 0")
                // Existing rows get current_price as the stored amount divided by quantity, so
                // amount 900 with quantity 3 gives 300. SQLite integer division truncates, so 1000
                // over 3 gives 333. Rows with zero quantity are skipped and keep the default of 0,
                // since dividing by zero yields NULL.
                db.execSQL("UPDATE $TABLE_NAME SET $COLUMN_NAME_CURRENT_PRICE = $COLUMN_NAME_AMOUNT / $COLUMN_NAME_QUANTITY WHERE $COLUMN_NAME_QUANTITY != 0")
            }
        }
    }

    /**
     * Defines names for a table with only an id and a required hash.
     */
    class OrderHistoryContextEntry : BaseColumns {
        companion object {
            const val TABLE_NAME = "order_history_context"
            const val COLUMN_NAME_HASH = "hash"

            const val SQL_CREATE_TABLE =
                """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_HASH TEXT NOT NULL)"""
            const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME
        }
    }

    class OrderLineItemPropertyEntry : BaseColumns {
        companion object {
            const val TABLE_NAME = "order_line_item_property"
            const val COLUMN_NAME_ORDER_LINE_ITEM_ID = "order_line_item_id"
            const val COLUMN_NAME_KEY = "property_key"
            const val COLUMN_NAME_VALUE = "property_value"

            /**
             * property_value is nullable here, the result that makeColumnNameValueNullable
             * produces on older databases.
             */
            const val SQL_CREATE_TABLE =
                """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_ORDER_LINE_ITEM_ID TEXT NOT NULL,
          $COLUMN_NAME_KEY TEXT NOT NULL,
          $COLUMN_NAME_VALUE TEXT)"""
            const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME

            /**
             * This is not a typical column change type of migration used in this file so we do some
             * follow the instructions on the sqlite ALTER TABLE page to make it work. See step by step
             * instructions at https://www.sqlite.org/lang_altertable.html
             */
            internal fun makeColumnNameValueNullable(
                db: SQLiteDatabase
            ) {
                // The name resolves to order_line_item_property_v1, which holds the old rows while
                // the new table takes the original name.
                val newTempTableName = """${TABLE_NAME}_v1"""

                // Renaming keeps all rows, so nothing is lost before the new table exists.
                val renameTable = """ALTER TABLE $TABLE_NAME RENAME TO $newTempTableName"""

                // Same columns as before, except that property_value drops its NOT NULL
                // constraint. SQLite cannot change a column constraint in place, which is why the
                // table is rebuilt.
                val createTableWithNewColumn = """
          CREATE TABLE $TABLE_NAME (
            ${BaseColumns._ID} INTEGER PRIMARY KEY,
            $COLUMN_NAME_ORDER_LINE_ITEM_ID TEXT NOT NULL,
            $COLUMN_NAME_KEY TEXT NOT NULL,
            $COLUMN_NAME_VALUE TEXT)"""

                // The column lists are spelled out on both sides and include _id, so every row
                // keeps its id and existing references by _id still resolve.
                val copyDataToNewTable = """INSERT INTO $TABLE_NAME ( ${BaseColumns._ID},
          $COLUMN_NAME_ORDER_LINE_ITEM_ID,
          $COLUMN_NAME_KEY,
          $COLUMN_NAME_VALUE ) SELECT ${BaseColumns._ID},
          $COLUMN_NAME_ORDER_LINE_ITEM_ID,
          $COLUMN_NAME_KEY,
          $COLUMN_NAME_VALUE FROM $newTempTableName"""

                // Dropping the renamed table only after the copy leaves one table with the
                // original name holding all the rows.
                val deleteTempTable = """DROP TABLE IF EXISTS $newTempTableName"""

                // Run all of the commands in a transaction:
                db.execSQL("BEGIN TRANSACTION")
                db.execSQL(renameTable)
                db.execSQL(createTableWithNewColumn)
                db.execSQL(copyDataToNewTable)
                db.execSQL(deleteTempTable)
                db.execSQL("COMMIT")
            }
        }
    }

    /**
     * Same shape as the property table, but metadata_value stays NOT NULL, so every metadata row
     * needs a value.
     */
    class OrderLineItemMetadataEntry : BaseColumns {
        companion object {
            const val TABLE_NAME = "order_line_item_metadata"
            const val COLUMN_NAME_ORDER_LINE_ITEM_ID = "order_line_item_id"
            const val COLUMN_NAME_KEY = "metadata_key"
            const val COLUMN_NAME_VALUE = "metadata_value"

            /**
             * Matches the order_line_item_metadata statement in createTables; no migration step
             * changes this table.
             */
            const val SQL_CREATE_TABLE =
                """
        CREATE TABLE $TABLE_NAME (
          ${BaseColumns._ID} INTEGER PRIMARY KEY,
          $COLUMN_NAME_ORDER_LINE_ITEM_ID TEXT NOT NULL,
          $COLUMN_NAME_KEY TEXT NOT NULL,
          $COLUMN_NAME_VALUE TEXT NOT NULL)"""
            /**
             * Last of the five drops run by dropTables.
             */
            const val SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME
        }
    }
}
