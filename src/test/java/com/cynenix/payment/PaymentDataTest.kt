/*
 * Exercises SQLite payment persistence and the repository's removal call. Each test gets the
 * database from PaymentsSqliteHelper for cards and order history, and a MockWebServer answers the
 * GraphQL removal. ThreeTen is initialised before any Instant is built or stored. Only the removal
 * test starts the server; tearDown shuts it down after every test.
 */
package com.cynenix.payment

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import com.cynenix.DeviceLockRepository
import com.cynenix.network.na.NaGraphQLErrorHandler
import com.cynenix.payment.model.CardType
import com.cynenix.payment.model.OrderHistoryContext
import com.cynenix.payment.model.OrderLineItem
import com.cynenix.payment.model.PaymentMethod
import com.cynenix.payment.model.PaymentProcessor
import com.cynenix.payment.network.PaymentService
import com.cynenix.payment.persistence.sqlite.PaymentsSqliteHelper
import com.cynenix.payment.persistence.sqlite.SqliteOrderHistoryDao
import com.cynenix.payment.persistence.sqlite.SqlitePaymentsDao
import com.cynenix.payment.repository.DefaultPaymentRepository
import com.google.gson.Gson
import com.jakewharton.threetenabp.AndroidThreeTen
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.Instant
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentDataTest {

    private lateinit var db: SQLiteDatabase
    private val server = MockWebServer()

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // AndroidThreeTen loads time-zone data and must run before threetenbp types are used.
        AndroidThreeTen.init(context)
        db = PaymentsSqliteHelper(context).writableDatabase
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private val card = PaymentMethod(
        id = "pm-1", nickname = "Work card", processor = PaymentProcessor.BRAINTREE,
        accountNumber = "1111", expirationMonth = 3, expirationYear = 2030, cardType = CardType.VISA
    )

    @Test
    fun storedCardReadsBackFromSqlite() {
        SqlitePaymentsDao(db).savePaymentMethod(card)

        val stored = SqlitePaymentsDao(db).getPaymentMethods().single()
        assertEquals("pm-1", stored.id)
        assertEquals(CardType.VISA, stored.cardType)
        assertEquals(PaymentProcessor.BRAINTREE, stored.processor)
        // Month 3 and year 2030 format as "03/30".
        assertEquals("03/30", stored.expirationInMMyy())
    }

    @Test
    fun removedPaymentMethodIsGoneFromTheList() {
        val dao = SqlitePaymentsDao(db)
        // Two methods are stored, so removing one must leave exactly the other.
        dao.savePaymentMethods(listOf(card, card.copy(id = "pm-2", nickname = "Home card")))
        // The answer is enqueued before start; the repository's single call receives it.
        server.enqueue(MockResponse().setBody("""{"data":{"account":{"removePaymentMethod":{"success":true}}}}"""))
        server.start()
        // Retrofit requires the base URL to end in "/".
        val service = Retrofit.Builder().baseUrl(server.url("/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(PaymentService::class.java)
        // A real repository over the SQLite DAO, with a device lock fake that never locks.
        val repository = DefaultPaymentRepository(
            RuntimeEnvironment.getApplication(), service, dao, TestPaymentConfiguration(),
            NaGraphQLErrorHandler(object : DeviceLockRepository {
                override val lockStatus = false
                override fun updateLockStatus(isLockedKillSwitch: Boolean) = Unit
            })
        )

        // The server reports success, so the call returns true and the method is also removed
        // locally, leaving pm-2.
        assertTrue(repository.removePaymentMethod("pm-1"))

        assertEquals(listOf("pm-2"), repository.getPaymentMethods().map { it.id })
        // The body is GraphQL JSON; its operationName tells which mutation was sent.
        val sent = Gson().fromJson(server.takeRequest().body.readUtf8(), Map::class.java)
        assertEquals("RemovePaymentMethod", sent["operationName"])
    }

    @Test
    fun orderHistoryReadsBackOneItemPerLineNewestFirst() {
        val dao = SqliteOrderHistoryDao(db)
        val older = OrderLineItem(
            productId = "bus_day", dateTime = Instant.parse("2024-03-01T10:00:00Z"), quantity = 2, amount = 550,
            hideAmount = false, purchasable = true, currentPrice = null,
            properties = mapOf("zone" to "A", "fare" to "adult"), meta = mapOf("source" to "app")
        )
        val newer = older.copy(productId = "rail_week", dateTime = Instant.parse("2024-03-05T10:00:00Z"),
            quantity = 1, amount = 3000, properties = mapOf("zone" to "B"), meta = null)
        // Saved oldest first.
        dao.saveOrderHistoryContext(OrderHistoryContext("hash-1", listOf(older, newer)))

        val history = dao.orderHistoryContext()!!

        assertEquals("hash-1", history.hash)
        // Read back newest first, the reverse of the save order.
        assertEquals(listOf("rail_week", "bus_day"), history.lineItems.map { it.productId })
        assertEquals(mapOf("zone" to "A", "fare" to "adult"), history.lineItems[1].properties)
        // currentPrice, saved as null, comes back as the amount per unit: 550 / 2 = 275.
        assertEquals(275, history.lineItems[1].currentPrice)
    }
}
