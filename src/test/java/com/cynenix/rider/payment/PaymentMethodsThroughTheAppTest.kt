package com.cynenix.rider.payment

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.braintreepayments.api.CardTokenizer
import com.cynenix.rider.R
import com.cynenix.rider.RiderDriver
import com.cynenix.rider.RiderDriver.finished
import com.cynenix.rider.RiderDriver.next
import com.cynenix.rider.RiderDriver.tap
import com.cynenix.rider.RiderDriver.texts
import com.cynenix.rider.payment.ui.PayPalDetailsActivity
import com.google.gson.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The account's payment methods as the rider reaches them on the Account tab, kept by the backend
 * replacement: cards and PayPal added through the billing stand-ins, the cash account's bar code.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsThroughTheAppTest {

    /** The signed-in rider's payment methods, opened from the Account tab. */
    private fun paymentMethods(): Activity {
        val home = RiderDriver.signedInHome()
        RiderDriver.tab(home, 3)
        tap(home, "Payment methods")
        return next(home).first
    }

    @Test
    fun cardsAndPayPalAreListedAsThemselvesAndARemovedCardGoes() {
        val list = paymentMethods()
        RiderDriver.addCardAndPayPal(list, "4111 1111 1111 1111", "03/30", "123", "10001", "Work", payPalEmail = "rider@example.com")

        val listed = texts(list)
        assertTrue(listed.toString(), listed.containsAll(listOf("Card ending in 1111", "Work", "VISA", "rider@example.com")))
        tap(list, "Work")
        val edit = next(list)
        assertTrue(texts(edit.first).containsAll(listOf("Card ending in 1111", "03/30")))
        tap(edit.first, "Remove payment method")
        finished(edit, list)
        assertFalse(texts(list).contains("Card ending in 1111"))
        assertTrue(texts(list).contains("rider@example.com"))

        // started without a payment id, as its builder allows, the PayPal details screen still opens
        val withoutId = Robolectric.buildActivity(PayPalDetailsActivity::class.java, PayPalDetailsActivity.buildIntent(list, null))
        assertTrue(texts(withoutId.setup().get()).contains("PayPal"))
    }

    @Test
    fun anEditedCardKeepsItsNewNicknameAndExpiryOnTheServer() {
        val list = paymentMethods()
        RiderDriver.addCard(list, "4111 1111 1111 1111", "03/30", "123", "10001", "Work")
        tap(list, "Work")
        val edit = next(list)
        RiderDriver.type(edit, "Card ending in 1111", "09/31", "456", "10002", "Travel")
        CardTokenizer.approveNext()
        RiderDriver.toolbarAction(edit.first)
        finished(edit, list)

        // the list shows the server's methods once it has them
        RiderDriver.runUntil { !list.findViewById<View>(R.id.pb_loading).isShown }
        tap(list, "Travel")
        assertTrue(texts(next(list).first).containsAll(listOf("Card ending in 1111", "09/31", "Travel")))
        val cards = RiderDriver.askBackend("PaymentMethods", emptyMap())["account"].asJsonObject["paymentMethods"].asJsonArray
            .map { it.asJsonObject }.filter { it["nickname"] == JsonPrimitive("Travel") }
        assertEquals(listOf(9 to 2031), cards.map { it["expirationMonth"].asInt to it["expirationYear"].asInt })
    }

    @Test
    fun theCashAccountShowsItsBarCode() {
        val list = paymentMethods()
        tap(list, "Add cash")
        val cash = next(list).first
        RiderDriver.runUntil { cash.findViewById<ImageView>(R.id.iv_cash_barcode).isShown }

        assertNotNull((cash.findViewById<ImageView>(R.id.iv_cash_barcode).drawable as BitmapDrawable).bitmap)
        assertTrue(cash.findViewById<TextView>(R.id.tv_cash_barcode).text.matches(Regex("\\d{16}")))
    }

    companion object {
        @BeforeClass @JvmStatic fun startTheBackend() = RiderDriver.startBackend()
        @AfterClass @JvmStatic fun stopTheBackend() = RiderDriver.stopBackend()
    }
}
