/*
 * Creates and migrates the ticketing SQLite database at schema version 9. A fresh install runs the
 * contract's CREATE statements in onCreate. An older database runs onUpgrade, which applies each
 * step migration in order from the stored version up to 9. Several steps rebuild a table through a
 * temporary backup copy, converting numeric timestamps to ISO-8601 text along the way. Some steps
 * also blank catalog_hash so that catalogs are treated as invalid. clearDatabase deletes the
 * database files from disk.
 */
package com.cynenix.ticketing.persistence.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import timber.log.Timber

/**
 * The version number 9 must be raised together with a new upgrade step and a new branch in
 * onUpgrade.
 */
class TicketingSqliteHelper(val context: Context) : SQLiteOpenHelper(context, TicketingSqliteContract.DB_NAME, null, 9) {

    /**
     * A new install gets the current schema directly, and no upgrade step runs for it.
     */
    override fun onCreate(db: SQLiteDatabase) {
        val tables = TicketingSqliteContract.SQL_CREATE_TABLES
        tables.forEach { db.execSQL(it) }
    }

    /**
     * The checks are independent ifs, not else-ifs, so migrations accumulate: for oldVersion 6,
     * the steps 6→7, 7→8 and 8→9 run in that order. Each step expects the schema that the step
     * before it left.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) upgradeVersion1ToVersion2(db)
        if (oldVersion < 3) upgradeVersion2ToVersion3(db)
        if (oldVersion < 4) upgradeVersion3ToVersion4(db)
        if (oldVersion < 5) upgradeVersion4ToVersion5(db)
        if (oldVersion < 6) upgradeVersion5ToVersion6(db)
        if (oldVersion < 7) upgradeVersion6ToVersion7(db)
        if (oldVersion < 8) upgradeVersion7ToVersion8(db)
        if (oldVersion < 9) upgradeVersion8ToVersion9(db)
    }

    private fun upgradeVersion1ToVersion2(db: SQLiteDatabase) {
        logDatabaseUpgrade(2)
        // The NOT NULL DEFAULT 0 clause gives existing rows a value of 0, which the NOT NULL
        // constraint requires.
        db.execSQL("ALTER TABLE ticket ADD COLUMN return_to_server INTEGER NOT NULL DEFAULT 0")
    }

    private fun upgradeVersion2ToVersion3(db: SQLiteDatabase) {
        logDatabaseUpgrade(3)
        // Removes the menu tables, creates display_items, and blanks the catalog hashes.
        val upgradeStatements = listOf(
                "DROP TABLE IF EXISTS menu_node",
                "DROP TABLE IF EXISTS menu",
                """
        CREATE TABLE display_items (
        _id INTEGER PRIMARY KEY,
        slug TEXT,
        text_phrase TEXT,
        subtext_phrase TEXT,
        icon_glyph_name TEXT,
        icon_color_hex TEXT,
        alert_phrase TEXT,
        alert_description_phrase TEXT,
        abbreviation_phrase TEXT,
        weight INTEGER)""",
                // Invalidate the catalogs.
                "UPDATE catalog SET catalog_hash = ''")
        upgradeStatements.forEach { db.execSQL(it) }
    }
    
    private fun upgradeVersion3ToVersion4(db: SQLiteDatabase) {
        logDatabaseUpgrade(4)
        // SQLite's ALTER TABLE cannot change column types, so ticket is copied to ticket_backup,
        // dropped, recreated with TEXT date columns, and refilled from the backup.
        db.execSQL("""
        CREATE TABLE ticket_backup (
          _id INTEGER PRIMARY KEY,
          ticket_id TEXT UNIQUE,
          product_id TEXT,
          return_to_server INTEGER NOT NULL DEFAULT 0,
          group_key TEXT,
          status TEXT,
          signature TEXT,
          signature_date INTEGER,
          added_date INTEGER,
          sunset_date INTEGER,
          valid_from INTEGER,
          valid_to INTEGER,
          price INTEGER)""")

        db.execSQL("""INSERT INTO ticket_backup SELECT
          _id,
          ticket_id,
          product_id,
          return_to_server,
          group_key,
          status,
          signature,
          signature_date,
          added_date,
          sunset_date,
          valid_from,
          valid_to,
          price
          FROM ticket""")
        
        db.execSQL("DROP TABLE IF EXISTS ticket")

        db.execSQL("""
        CREATE TABLE ticket (
          _id INTEGER PRIMARY KEY,
          ticket_id TEXT UNIQUE,
          product_id TEXT,
          return_to_server INTEGER NOT NULL DEFAULT 0,
          group_key TEXT,
          status TEXT,
          signature TEXT,
          signature_date_time TEXT,
          added_date_time TEXT,
          sunset_date_time TEXT,
          valid_from_date_time TEXT,
          valid_to_date_time TEXT,
          price INTEGER)""")

        // Most dates are read as Unix seconds, so signature_date 0 becomes '1970-01-01T00:00:00Z'.
        // added_date is divided by 1000 first, so an added_date of 1500 becomes
        // '1970-01-01T00:00:01Z'.
        db.execSQL("""INSERT INTO ticket SELECT
          _id,
          ticket_id,
          product_id,
          return_to_server,
          group_key,
          status,
          signature,
          strftime('%Y-%m-%dT%H:%M:%SZ', signature_date, 'unixepoch'),
          strftime('%Y-%m-%dT%H:%M:%SZ', CAST(added_date AS FLOAT) / 1000, 'unixepoch'),
          strftime('%Y-%m-%dT%H:%M:%SZ', sunset_date, 'unixepoch'),
          strftime('%Y-%m-%dT%H:%M:%SZ', valid_from, 'unixepoch'),
          strftime('%Y-%m-%dT%H:%M:%SZ', valid_to, 'unixepoch'),
          price
          FROM ticket_backup""")

        // The backup is dropped only after the refill, so the data always exists in at least one
        // of the two tables.
        db.execSQL("DROP TABLE ticket_backup")
    }
    
    private fun upgradeVersion4ToVersion5(db: SQLiteDatabase) {
        logDatabaseUpgrade(5)
        // Uses the same backup-and-rebuild pattern as ticket, replacing the integer time_sec with
        // a text date_time.
        db.execSQL("""
        CREATE TABLE ticket_action_backup (
          _id INTEGER PRIMARY KEY,
          ticket_id TEXT,
          time_sec INTEGER,
          lat REAL,
          lon REAL,
          action TEXT,
          synced INTEGER)""")

        db.execSQL("""INSERT INTO ticket_action_backup SELECT
          _id,
          ticket_id,
          time_sec,
          lat,
          lon,
          action,
          synced
          FROM ticket_action""")
        
        db.execSQL("DROP TABLE IF EXISTS ticket_action")

        db.execSQL("""
        CREATE TABLE ticket_action (
          _id INTEGER PRIMARY KEY,
          ticket_id TEXT,
          date_time TEXT,
          lat REAL,
          lon REAL,
          action TEXT,
          synced INTEGER)""")

        // time_sec is read as Unix seconds; for example, 60 becomes '1970-01-01T00:01:00Z'.
        db.execSQL("""INSERT INTO ticket_action SELECT
          _id,
          ticket_id,
          strftime('%Y-%m-%dT%H:%M:%SZ', time_sec, 'unixepoch'),
          lat,
          lon,
          action,
          synced
          FROM ticket_action_backup""")

        db.execSQL("DROP TABLE ticket_action_backup")
    }

    private fun upgradeVersion5ToVersion6(db: SQLiteDatabase) {
        logDatabaseUpgrade(6)

        // Adds a table for product dependencies, plus a product column whose default is NULL so
        // that existing rows stay valid.
        db.execSQL("""
      CREATE TABLE  dependencies (
      _id INTEGER PRIMARY KEY,
      dependency_name TEXT,
      invalid_message_slug TEXT,
      start_time_rule_id TEXT,
      stop_time_rule_id TEXT,
      required_products STRING)
    """)

        db.execSQL("ALTER TABLE product ADD COLUMN product_dependencies STRING DEFAULT NULL")
    }

    private fun upgradeVersion6ToVersion7(db: SQLiteDatabase) {
        // Each statement uses IF EXISTS, so dropping a table that is already gone does nothing and
        // does not fail.
        listOf(
                "DROP TABLE IF EXISTS menu_node",
                "DROP TABLE IF EXISTS menu_node_menu",
                "DROP TABLE IF EXISTS menu_node_item",
                "DROP TABLE IF EXISTS menu_node_map",
                "DROP TABLE IF EXISTS menu_node",
                "DROP TABLE IF EXISTS menu"
        ).forEach { db.execSQL(it) }
    }

    private fun upgradeVersion7ToVersion8(db: SQLiteDatabase) {
        logDatabaseUpgrade(8)
        
        // Rebuilds product through product_backup so that the new table has a product_expirations
        // column typed STRING.
        db.execSQL("""
      CREATE TABLE product_backup (
        _id INTEGER PRIMARY KEY,
        product_id TEXT UNIQUE,
        product_catalog_id TEXT,
        ticket_layout_id TEXT,
        product_ticket_quantity INTEGER,
        product_activations STRING,
        product_dependencies STRING,
        product_expirations TEXT,
        product_animation)""")

        db.execSQL("""
      INSERT INTO product_backup SELECT
        _id,
        product_id,
        product_catalog_id,
        ticket_layout_id,
        product_ticket_quantity,
        product_activations,
        product_dependencies,
        "product_expiration",
        product_animation FROM product""")

        db.execSQL("DROP TABLE IF EXISTS product")

        db.execSQL("""
        CREATE TABLE product (
          _id INTEGER PRIMARY KEY,
          product_id TEXT UNIQUE,
          product_catalog_id TEXT,
          ticket_layout_id TEXT,
          product_ticket_quantity INTEGER,
          product_activations STRING,
          product_dependencies STRING,
          product_expirations STRING,
          product_animation)""")

        db.execSQL(""" INSERT INTO product SELECT
        _id,
        product_id,
        product_catalog_id,
        ticket_layout_id,
        product_ticket_quantity,
        product_activations,
        product_dependencies,
        product_expirations,
        product_animation
        FROM product_backup """)

        db.execSQL("DROP TABLE product_backup")

        // Existing expiration_rule rows get NULL for both new rule-id columns.
        db.execSQL("ALTER TABLE expiration_rule ADD COLUMN start_time_rule_id TEXT DEFAULT NULL")
        db.execSQL("ALTER TABLE expiration_rule ADD COLUMN end_time_rule_id TEXT DEFAULT NULL")

        // Invalidate the catalogs.
        db.execSQL("UPDATE catalog SET catalog_hash = ''")
    }

    private fun upgradeVersion8ToVersion9(db: SQLiteDatabase) {
        logDatabaseUpgrade(9)

        // Existing tickets get NULL for unavailable_message.
        db.execSQL("ALTER TABLE ticket ADD COLUMN unavailable_message TEXT DEFAULT NULL")

        // Invalidate the catalogs.
        db.execSQL("UPDATE catalog SET catalog_hash = ''")
    }
    
    /**
     * Logs the target version of each step at debug level through Timber.
     */
    private fun logDatabaseUpgrade(newVersion: Int) {
        Timber.d("Upgrading ${TicketingSqliteContract.DB_NAME} to version $newVersion")
    }

    /**
     * Wipes the database files on disk.
     */
    fun clearDatabase() {
        // Deletes the main database by name, and then a second database file named
        // ticketing-wal.db.
        context.deleteDatabase(TicketingSqliteContract.DB_NAME)
        context.deleteDatabase("ticketing-wal.db")
    }
}
