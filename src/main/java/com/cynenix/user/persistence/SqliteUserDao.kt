/*
 * Keeps a user profile as a row in a SQLite table, moving values in and out through ContentValues
 * keyed by UserTable column names. saveUser flattens the User, its address, its reduced fare and
 * its details map into columns, with the map stored as Gson JSON and the expiry stored as text.
 * getUserData reads back only the first row the query returns and rebuilds the same nested shape.
 * clearData empties the table and logs any failure instead of throwing it.
 */
package com.cynenix.user.persistence

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import com.google.gson.Gson
import com.cynenix.user.model.ReducedFare
import com.cynenix.user.model.User
import com.cynenix.user.model.UserAddress

import org.threeten.bp.Instant

import timber.log.Timber

class SqliteUserDao(val db: SQLiteDatabase, var gson: Gson) : UserDao {
    /**
     * Deletes every row of the table; exceptions are logged under "REPORT_TAG" and swallowed, so
     * callers cannot tell a failed clear from a successful one.
     */
    override fun clearData() {
        try {
            db.delete(UserTable.USER_TABLE_NAME, null, null)
        } catch (e: Exception) {
            Timber.tag("REPORT_TAG").e(e, "Unable to remove user information")
        }
    }

    override fun getUserData(): User? {
        // Selects all columns with no filter or ordering, so only whichever row comes first is
        // used.
        val cursor = db.query(UserTable.USER_TABLE_NAME, null, null, null, null, null, null)
        val values = ContentValues()

        // takeIf turns an empty cursor into null, which skips the block and falls through to the
        // close and null return below.
        cursor.takeIf { cursor.count > 0 }?.use {
            it.moveToFirst()

            // Copies the current row into values under its column names, which the getters below
            // then look up.
            DatabaseUtils.cursorRowToContentValues(it, values)

            cursor.close()

            // NULL columns come back as null, but UserAddress and ReducedFare are still built.
            // Example: a user saved with address = null reads back with an address whose six
            // fields are all null. details is decoded from the JSON that saveUser writes, and the
            // expiry text is parsed with Instant.parse only when it is present.
            return User(username = values.getAsString(UserTable.USERNAME),
                    birth = values.getAsString(UserTable.BIRTH),
                    email = values.getAsString(UserTable.EMAIL),
                    firstName = values.getAsString(UserTable.FIRST_NAME),
                    lastName = values.getAsString(UserTable.LAST_NAME),
                    phone = values.getAsString(UserTable.PHONE),
                    securityQuestionId = values.getAsInteger(UserTable.SECURITY_QUESTION_ID),
                    securityQuestion = values.getAsString(UserTable.SECURITY_QUESTION),
                    securityAnswer = values.getAsString(UserTable.SECURITY_QUESTION_ANSWER),
                    address = UserAddress(thoroughfare = values.getAsString(UserTable.ADDRESS_THOROUGHFARE),
                            premise = values.getAsString(UserTable.ADDRESS_PREMISE),
                            locality = values.getAsString(UserTable.ADDRESS_LOCALITY),
                            adminArea = values.getAsString(UserTable.ADDRESS_ADMIN_AREA),
                            postalCode = values.getAsString(UserTable.ADDRESS_POSTAL_CODE),
                            country = values.getAsString(UserTable.ADDRESS_COUNTRY)),
                    externalUserId = values.getAsString(UserTable.EXTERNAL_USER_ID),
                    externalAccountId = values.getAsString(UserTable.EXTERNAL_ACCOUNT_ID),
                    userId = values.getAsString(UserTable.USER_ID),
                    externalUsername = values.getAsString(UserTable.EXTERNAL_USERNAME),
                    details = gson.fromJson(values.getAsString(UserTable.DETAILS),
                            HashMap<String, String>().javaClass),
                    reducedFare = ReducedFare(id = values.getAsString(UserTable.REDUCED_FARE_ID),
                            expireDateTime = values.getAsString(UserTable.REDUCED_FARE_EXPIRES_DATE_TIME)
                                    ?.let { Instant.parse(it) })
            )
        }

        // Reached only when the table has no rows.
        cursor.close()
        return null
    }

    override fun saveUser(user: User) {
        val values = ContentValues()
        values.put(UserTable.USERNAME, user.username)
        values.put(UserTable.BIRTH, user.birth)
        values.put(UserTable.EMAIL, user.email)
        values.put(UserTable.FIRST_NAME, user.firstName)
        values.put(UserTable.LAST_NAME, user.lastName)
        values.put(UserTable.PHONE, user.phone)
        values.put(UserTable.SECURITY_QUESTION_ID, user.securityQuestionId)
        values.put(UserTable.SECURITY_QUESTION_ANSWER, user.securityAnswer)
        values.put(UserTable.SECURITY_QUESTION, user.securityQuestion)
        // A null address puts NULL into all six address columns.
        values.put(UserTable.ADDRESS_THOROUGHFARE, user.address?.thoroughfare)
        values.put(UserTable.ADDRESS_PREMISE, user.address?.premise)
        values.put(UserTable.ADDRESS_LOCALITY, user.address?.locality)
        values.put(UserTable.ADDRESS_ADMIN_AREA, user.address?.adminArea)
        values.put(UserTable.ADDRESS_POSTAL_CODE, user.address?.postalCode)
        values.put(UserTable.ADDRESS_COUNTRY, user.address?.country)
        // The details map is stored as JSON text, which getUserData reads back with gson.fromJson
        // into a HashMap.
        values.put(UserTable.DETAILS, gson.toJson(user.details))
        values.put(UserTable.USER_ID, user.userId)
        values.put(UserTable.EXTERNAL_USERNAME, user.externalUsername)
        values.put(UserTable.EXTERNAL_ACCOUNT_ID, user.externalAccountId)
        values.put(UserTable.EXTERNAL_USER_ID, user.externalUserId)
        values.put(UserTable.REDUCED_FARE_ID, user.reducedFare?.id)
        // Instant.toString() gives ISO-8601 text, which is the form Instant.parse in getUserData
        // accepts.
        values.put(UserTable.REDUCED_FARE_EXPIRES_DATE_TIME, user.reducedFare?.expireDateTime?.toString())
        // insertOrThrow lets SQL failures escape to the caller; in DefaultUserModule these reach
        // the subscriber through the catch blocks that call onError.
        db.insertOrThrow(UserTable.USER_TABLE_NAME, null, values)
    }
}
