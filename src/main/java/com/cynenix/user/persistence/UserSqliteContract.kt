/*
 * Creates and migrates the SQLite schema for the single user table. The helper calls createTables
 * on a new database and updateTables when the stored version differs. updateTables picks one of
 * two migrations by the old version and then throws if the old version is newer than the code. The
 * version 1 path adds the expiry column in place. The version 2 path rebuilds the table through a
 * backup copy and turns the stored epoch seconds into a timestamp string. All column names and the
 * create and drop scripts come from UserTable.
 */
package com.cynenix.user.persistence

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import timber.log.Timber

/**
 * Contract for Database creation
 */
class UserSqliteContract {
    companion object {
        val DB_NAME = "user"
        /**
         * Passed to SQLiteOpenHelper. updateTables only handles old versions below 3, so raising
         * this value needs a matching branch there or the upgrade does nothing.
         */
        val DB_VERSION = 3

        fun createTables(db: SQLiteDatabase) {
            db.execSQL(UserTable.USER_TABLE_CREATE_SCRIPT)
        }

        /**
         * Runs within the transaction SQLiteOpenHelper opens around onUpgrade, so a failing
         * statement in either migration leaves the old schema in place.
         */
        fun updateTables(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion < 3) {
                // Version 1 takes the in-place column add; every other value below 3 takes the
                // version 2 rebuild.
                if (oldVersion == 1) {
                    // Upgrade directly from version 1 to version 3
                    upgradeVersion1ToVersion3(db)
                } else {
                    // Upgrade from version 2 to version 3
                    upgradeVersion2ToVersion3(db)
                }
            }

            // Checked after the migration block. When old is greater than new, old is at least 2,
            // so this check can only throw if the block above did nothing.
            if (oldVersion > newVersion)
                throw SQLiteException("""Attempted downgrade! Installed app has been upgraded to version:
          $oldVersion, app code is on version: $newVersion Please clear data and restart.""")
        }

        private fun upgradeVersion1ToVersion3(db: SQLiteDatabase) {
            Timber.d("Upgrading " + UserTable.USER_TABLE_NAME + " from version 1 to version 3")

            // Existing rows get NULL in the new column.
            db.execSQL("""ALTER TABLE ${UserTable.USER_TABLE_NAME} ADD COLUMN ${UserTable.REDUCED_FARE_EXPIRES_DATE_TIME} TEXT""")
        }

        /**
         * Version 2 stored the expiry as reduced_fare_expires, a column UserTable no longer names,
         * so the table is rebuilt rather than altered.
         */
        private fun upgradeVersion2ToVersion3(db: SQLiteDatabase) {
            Timber.d("Upgrading " + UserTable.USER_TABLE_NAME + " from version 2 to version 3")

            // Mirrors the version 2 layout, and keeps the old expiry column name as a literal.
            val tempTable = """CREATE TABLE user_backup(
          ${UserTable.USER_ID} TEXT PRIMARY KEY NOT NULL,
          ${UserTable.USERNAME} TEXT,
          ${UserTable.EMAIL} TEXT,
          ${UserTable.FIRST_NAME} TEXT,
          ${UserTable.LAST_NAME} TEXT,
          ${UserTable.PHONE} TEXT,
          ${UserTable.SECURITY_QUESTION_ID} INTEGER,
          ${UserTable.SECURITY_QUESTION_ANSWER} TEXT,
          ${UserTable.SECURITY_QUESTION} TEXT,
          ${UserTable.DETAILS} TEXT,
          ${UserTable.EXTERNAL_USERNAME} TEXT,
          ${UserTable.EXTERNAL_USER_ID} TEXT,
          ${UserTable.EXTERNAL_ACCOUNT_ID} TEXT,
          ${UserTable.BIRTH} TEXT,
          ${UserTable.ADDRESS_THOROUGHFARE} TEXT,
          ${UserTable.ADDRESS_PREMISE} TEXT,
          ${UserTable.ADDRESS_LOCALITY} TEXT,
          ${UserTable.ADDRESS_ADMIN_AREA} TEXT,
          ${UserTable.ADDRESS_POSTAL_CODE} TEXT,
          ${UserTable.ADDRESS_COUNTRY} TEXT,
          ${UserTable.REDUCED_FARE_ID} TEXT,
          reduced_fare_expires TEXT,
          UNIQUE(${UserTable.USER_ID}) on CONFLICT REPLACE)"""

            val copyToTemp = """INSERT INTO user_backup SELECT
          ${UserTable.USER_ID},
          ${UserTable.USERNAME},
          ${UserTable.EMAIL},
          ${UserTable.FIRST_NAME},
          ${UserTable.LAST_NAME},
          ${UserTable.PHONE},
          ${UserTable.SECURITY_QUESTION_ID},
          ${UserTable.SECURITY_QUESTION_ANSWER},
          ${UserTable.SECURITY_QUESTION},
          ${UserTable.DETAILS},
          ${UserTable.EXTERNAL_USERNAME},
          ${UserTable.EXTERNAL_USER_ID},
          ${UserTable.EXTERNAL_ACCOUNT_ID},
          ${UserTable.BIRTH},
          ${UserTable.ADDRESS_THOROUGHFARE},
          ${UserTable.ADDRESS_PREMISE},
          ${UserTable.ADDRESS_LOCALITY},
          ${UserTable.ADDRESS_ADMIN_AREA},
          ${UserTable.ADDRESS_POSTAL_CODE},
          ${UserTable.ADDRESS_COUNTRY},
          ${UserTable.REDUCED_FARE_ID},
          reduced_fare_expires
          FROM ${UserTable.USER_TABLE_NAME}"""

            // The INSERT has no column list, so these 22 values must stay in the same order as
            // USER_TABLE_CREATE_SCRIPT. For example, an expiry of 1700000000 becomes
            // "2023-11-14T22:13:20Z", and NULL stays NULL.
            val copyToUser = """INSERT INTO ${UserTable.USER_TABLE_NAME} SELECT
          ${UserTable.USER_ID},
          ${UserTable.USERNAME},
          ${UserTable.EMAIL},
          ${UserTable.FIRST_NAME},
          ${UserTable.LAST_NAME},
          ${UserTable.PHONE},
          ${UserTable.SECURITY_QUESTION_ID},
          ${UserTable.SECURITY_QUESTION_ANSWER},
          ${UserTable.SECURITY_QUESTION},
          ${UserTable.DETAILS},
          ${UserTable.EXTERNAL_USERNAME},
          ${UserTable.EXTERNAL_USER_ID},
          ${UserTable.EXTERNAL_ACCOUNT_ID},
          ${UserTable.BIRTH},
          ${UserTable.ADDRESS_THOROUGHFARE},
          ${UserTable.ADDRESS_PREMISE},
          ${UserTable.ADDRESS_LOCALITY},
          ${UserTable.ADDRESS_ADMIN_AREA},
          ${UserTable.ADDRESS_POSTAL_CODE},
          ${UserTable.ADDRESS_COUNTRY},
          ${UserTable.REDUCED_FARE_ID},
          strftime('%Y-%m-%dT%H:%M:%SZ', reduced_fare_expires, 'unixepoch')
          FROM user_backup"""

            // The order matters: the backup is filled before the drop, and the new table exists
            // before rows are copied back. The backup is removed only after that copy.
            db.execSQL(tempTable)
            db.execSQL(copyToTemp)
            db.execSQL(UserTable.USER_TABLE_DROP_SCRIPT)
            db.execSQL(UserTable.USER_TABLE_CREATE_SCRIPT)
            db.execSQL(copyToUser)
            db.execSQL("DROP TABLE user_backup")
        }
    }
}
