package com.cynenix.user.persistence

import android.app.Application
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
        assertEquals(user, dao.getUserData())

        dao.saveUser(user.copy(firstName = "Augusta", reducedFare = null))
        val replaced = dao.getUserData()!!
        assertEquals("Augusta", replaced.firstName)
        assertNull(replaced.reducedFare?.id)

        dao.clearData()
        assertNull(dao.getUserData())
        db.close()
    }
}
