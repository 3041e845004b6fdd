package com.cynenix.payment.persistence.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The [PaymentsSqliteHelper] contains functionality around the creating or updating
 * of the database via it's parent class [SQLiteOpenHelper]
 */
internal class PaymentsSqliteHelper(
    context: Context
) : SQLiteOpenHelper(
    context,
    PaymentsSqliteContract.DB_NAME,
    null,
    PaymentsSqliteContract.DB_VERSION
) {
    override fun onCreate(db: SQLiteDatabase) {
        PaymentsSqliteContract.createTables(
            db
        )
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        // SQLiteOpenHelper also calls onDowngrade when the stored version is higher. This guard
        // only skips a call with equal versions.
        if (oldVersion != newVersion) {
            PaymentsSqliteContract.updateTables(
                db,
                oldVersion,
                newVersion
            )
        }
    }

    /**
     * Clear the data by dropping the tables in the database
     */
    fun clearDatabase(db: SQLiteDatabase) {
        // The tables are dropped and the version is reset to 0, but no tables are recreated here.
        // The schema returns only through a later open that triggers onUpgrade.
        PaymentsSqliteContract.dropTables(
            db
        )
    }
}
