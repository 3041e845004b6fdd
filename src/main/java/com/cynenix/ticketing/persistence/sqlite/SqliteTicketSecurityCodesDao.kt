/*
 * Stores security codes in the security_codes table of an injected SQLite database and reads them
 * back as SecurityCode objects. get returns every stored code, ordered by expiration. purge
 * deletes codes by id. save inserts new codes or updates existing ones. Both purge and save run
 * all their writes in one transaction, so a failure partway through leaves the table unchanged.
 */
package com.cynenix.ticketing.persistence.sqlite

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import com.cynenix.ticketing.model.SecurityCode
import com.cynenix.ticketing.persistence.TicketSecurityCodesDao

import javax.inject.Inject

class SqliteTicketSecurityCodesDao @Inject constructor(

        private val db: SQLiteDatabase
) : TicketSecurityCodesDao {

    /**
     * The query has no selection, so it returns all rows, sorted ascending by expiration; `use`
     * closes the cursor even if building a SecurityCode throws.
     */
    override fun get(): List<SecurityCode> = db.query(
            "security_codes",
            null, null, null, null, null,
            "security_codes.security_codes_expiration").use { cursor ->

        val securityCodes = mutableListOf<SecurityCode>()

        // On an empty table moveToFirst returns false and the method returns an empty list.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast) {
                val cv = ContentValues()
                // Copying the row into ContentValues lets the columns be read by name instead of
                // by cursor index.
                DatabaseUtils.cursorRowToContentValues(cursor, cv)

                securityCodes += SecurityCode(
                        id = cv.getAsString("security_codes_id"),
                        code = cv.getAsString("security_codes_code"),
                        expirationTime = cv.getAsLong("security_codes_expiration")
                )

                cursor.moveToNext()
            }
        }

        // Returns a read-only copy so callers cannot add to the list that was built here.
        securityCodes.toList()
    }

    /**
     * An id with no matching row deletes nothing and causes no error; an empty list commits an
     * empty transaction.
     */
    override fun purge(codes: List<SecurityCode>) {
        try {
            db.beginTransaction()

            codes.forEach {
                db.delete("security_codes",
                        "security_codes_id = ?",
                        arrayOf(it.id))
            }

            // endTransaction commits only if this line was reached; an exception in any delete
            // rolls back every earlier delete in the batch.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Upsert by id: each code runs a lookup and then either an update or an insert, all inside one
     * transaction.
     */
    override fun save(codes: List<SecurityCode>) {
        try {
            db.beginTransaction()

            codes.forEach { code ->
                if (doesEntryExist(code)) {
                    db.update("security_codes",
                            securityCodeToContentValues(code),
                            "security_codes.security_codes_id = ?",
                            arrayOf(code.id))
                } else {
                    // insertOrThrow raises on a constraint failure, which skips
                    // setTransactionSuccessful and so rolls back the whole batch.
                    db.insertOrThrow(
                            "security_codes", null,
                            securityCodeToContentValues(code))
                }
            }

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * True when at least one row has this id; the cursor is closed before returning.
     */
    private fun doesEntryExist(code: SecurityCode): Boolean {
        val query = db.query("security_codes", null,
                "security_codes.security_codes_id  = ?",
                arrayOf(code.id), null, null, null)
        val entryExists = query.count > 0
        query.close()
        return entryExists
    }

    /**
     * Column names here must match those read back in get, or saved values would read as null.
     */
    private fun securityCodeToContentValues(securityCode: SecurityCode) = ContentValues().apply {
        put("security_codes_id", securityCode.id)
        put("security_codes_code", securityCode.code)
        put("security_codes_expiration", securityCode.expirationTime)
    }
}
