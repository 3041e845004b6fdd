/*
 * Opens the user database under the contract's name and version. First-time creation and version
 * upgrades are handed to UserSqliteContract.
 */
package com.cynenix.user.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Helper for creating the database.
 */
internal class UserSqliteHelper internal constructor(context: Context) :
  SQLiteOpenHelper(context, UserSqliteContract.DB_NAME, null, UserSqliteContract.DB_VERSION) {

  override fun onCreate(db: SQLiteDatabase) {
    UserSqliteContract.createTables(db)
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    // Equal versions skip updateTables, so no migration runs.
    if (newVersion != oldVersion)
      UserSqliteContract.updateTables(db, oldVersion, newVersion)
  }
}
