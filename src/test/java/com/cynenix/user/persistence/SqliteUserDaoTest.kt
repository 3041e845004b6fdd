/*
 * Tests SqliteUserDao against an in-memory SQLite database under Robolectric. One test saves a
 * full User, reads it back, saves it again and clears it. The other creates the table with an
 * older column layout, inserts a row, runs the 2-to-3 upgrade and reads the row back through the
 * DAO. Each test opens its own database and closes it at the end.
 */
package com.cynenix.user.persistence

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.cynenix.user.model.ReducedFare
import com.cynenix.user.model.User
import com.cynenix.user.model.UserAddress
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.Instant

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SqliteUserDaoTest {

    @Test
    fun aSavedUserReadsBackWholeAndASecondSaveOfTheSameIdReplacesIt() {
        // Passing null for the cursor factory gives an in-memory database, so no file is left
        // behind.
        val db = SQLiteDatabase.create(null)
        UserSqliteContract.createTables(db)
        val dao = SqliteUserDao(db, Gson())
        val user = User(
                username = "rider@example.com",
                email = "rider@example.com",
                firstName = "Ada",
                lastName = "Lovelace",
                phone = "+16125550100",
                birth = "1990-05-01",
                securityQuestionId = 2,
                securityQuestion = "First pet?",
                securityAnswer = "Rex",
                address = UserAddress("1 Main St", "Apt 2", "Minneapolis", "MN", "55401", country = "US"),
                details = mapOf("employer" to "City"),
                externalAccountId = "acct-9",
                externalUserId = "ext-9",
                externalUsername = "ada",
                userId = "user-1",
                reducedFare = ReducedFare("RF-77", Instant.parse("2027-01-31T00:00:00Z")))

        dao.saveUser(user)
        // User is a data class (copy is used below), so this equality checks every property,
        // including the address, the details map and the reduced fare.
        assertEquals(user, dao.getUserData())

        // The copy keeps userId "user-1", so this second save overwrites the stored user rather
        // than adding another one.
        dao.saveUser(user.copy(firstName = "Augusta", reducedFare = null))
        val replaced = dao.getUserData()!!
        assertEquals("Augusta", replaced.firstName)
        // This passes whether the read gives a null reducedFare or a fare whose id is null.
        assertNull(replaced.reducedFare?.id)

        dao.clearData()
        assertNull(dao.getUserData())
        db.close()
    }

    @Test
    fun aUserStoredByVersion2KeepsItsExternalUsernamePostalCodeAndReducedFareThroughTheUpgrade() {
        val db = SQLiteDatabase.create(null)
        // Renaming the expiry column in the create script gives the layout that the upgrade from
        // version 2 starts from.
        db.execSQL(UserTable.USER_TABLE_CREATE_SCRIPT.replace(UserTable.REDUCED_FARE_EXPIRES_DATE_TIME, "reduced_fare_expires"))
        db.insert(UserTable.USER_TABLE_NAME, null, ContentValues().apply {
            put(UserTable.USER_ID, "user-1")
            put(UserTable.USERNAME, "rider@example.com")
            put(UserTable.EXTERNAL_USERNAME, "ada")
            put(UserTable.REDUCED_FARE_ID, "RF-77")
            put(UserTable.ADDRESS_POSTAL_CODE, "02134")
            // The old column stores epoch seconds. The check below expects the same Instant
            // afterwards, so the upgrade must carry these seconds into the new column.
            put("reduced_fare_expires", Instant.parse("2027-01-31T00:00:00Z").epochSecond)
        })

        UserSqliteContract.updateTables(db, 2, 3)

        val upgraded = SqliteUserDao(db, Gson()).getUserData()!!
        assertEquals("ada", upgraded.externalUsername)
        assertEquals("02134", upgraded.address?.postalCode)
        assertEquals(ReducedFare("RF-77", Instant.parse("2027-01-31T00:00:00Z")), upgraded.reducedFare)
        db.close()
    }
}
