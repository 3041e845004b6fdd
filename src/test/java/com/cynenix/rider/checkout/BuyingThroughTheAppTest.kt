/*
 * Runs whole purchases under Robolectric from the signed-in home's checkout. It covers a split
 * between a stored card and PayPal, Google Pay whose sheet first cancels and then approves, and an
 * account with no funds whose purchase is refused. Each test signs in again, adds payment methods
 * through the Account tab when it needs them, opens the checkout for one named product and picks a
 * payment. It then waits either for the checkout activity to finish or for an error text. One
 * backend serves the whole class.
 */
package com.cynenix.rider.checkout

import android.app.Activity
import com.cynenix.rider.R
import com.cynenix.rider.RiderDriver
import com.cynenix.rider.RiderDriver.finished
import com.cynenix.rider.RiderDriver.next
import com.cynenix.rider.RiderDriver.tap
import com.cynenix.rider.RiderDriver.texts
import com.google.android.gms.wallet.GooglePaySheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * Buying from the home's Buy tab with the payments the checkout's payment choice offers, against
 * the backend replacement: a split between stored methods, Google Pay, a SmartBenefits account.
 */
@RunWith(RobolectricTestRunner::class)
class BuyingThroughTheAppTest {

    /**
     * Each test assigns this first; onThePaymentMethods reads it, so it must be set before that
     * call.
     */
    private lateinit var home: Activity

    /** Adds payment methods on the Account tab's list through [adding]. */
    private fun onThePaymentMethods(adding: (Activity) -> Unit) {
        RiderDriver.tab(home, 3)
        tap(home, "Payment methods")
        // next returns the screen that was just opened; its first element is that screen's
        // activity.
        adding(next(home).first)
    }

    @Test
    fun aSplitBetweenAStoredCardAndPayPalBuysTheCart() {
        home = RiderDriver.signedInHome()
        onThePaymentMethods { list ->
            RiderDriver.addCardAndPayPal(list, "5555 5555 5555 4444", "08/29", "123", "10001", "Home", payPalEmail = "rider@example.com")
        }

        val checkout = RiderDriver.checkout(home, "Day Pass")
        RiderDriver.tapId(checkout, R.id.vg_payment_selection_checkout)
        val choice = next(checkout)
        tap(choice.first, "Split payment")
        val split = next(choice.first)
        // Each half of the split opens its own choice screen; picking a row and finishing returns
        // to the split screen before the next half starts.
        listOf(R.id.vg_first_payment_selection to "Home", R.id.vg_second_payment_selection to "rider@example.com")
            .forEach { (half, row) ->
                RiderDriver.tapId(split.first, half)
                val halfChoice = next(split.first)
                tap(halfChoice.first, row)
                finished(halfChoice, split.first)
            }
        // where the locale writes a decimal comma, an amount typed with it is read the same
        val locale = Locale.getDefault()
        // The default locale is German only while the amount is typed, so "3,50" is entered with a
        // decimal comma; restoring it keeps the later text checks in the usual format.
        Locale.setDefault(Locale.GERMANY)
        RiderDriver.type(split, "3,50")
        Locale.setDefault(locale)
        // The cart costs 6.00 (see the final "$4.00 and $2.00"), so 3.50 typed for the first half
        // leaves 6.00 − 3.50 = 2.50 for the second; the comma was read as a decimal point.
        assertTrue(texts(split.first).toString(), texts(split.first).contains("2.50"))
        RiderDriver.type(split, "4.00")
        RiderDriver.tapId(split.first, R.id.btn_split_payment_set)
        finished(split, choice.first)
        finished(choice, checkout)
        // Retyping 4.00 leaves 6.00 − 4.00 = 2.00 for the second method, and the checkout shows
        // the split it will charge.
        assertTrue(texts(checkout).toString(), texts(checkout).containsAll(listOf("Split payment", "$4.00 and $2.00")))

        tap(checkout, "Purchase")
        RiderDriver.runUntil { checkout.isFinishing }
    }

    @Test
    fun googlePayBuysOnlyWhatItsSheetApproves() {
        home = RiderDriver.signedInHome()
        val checkout = RiderDriver.checkout(home, "Adult Single Ride")
        RiderDriver.choosePayment(checkout, "Google Pay")

        tap(checkout, "Purchase")
        // No approval was queued for the sheet, so the first Purchase is cancelled, nothing is
        // bought and the checkout stays open.
        assertTrue(texts(checkout).contains("Google Pay was cancelled; nothing was bought"))
        assertFalse(checkout.isFinishing)

        // approveNext lets only the next sheet succeed, so the second Purchase goes through and
        // the checkout closes.
        GooglePaySheet.approveNext()
        tap(checkout, "Purchase")
        RiderDriver.runUntil { checkout.isFinishing }

        // the bought ticket is stored on this device, also after My tickets syncs
        RiderDriver.tab(home, 0)
        RiderDriver.runUntil { texts(home).contains("Stored") }
        val hub = texts(home)
        // In the hub's list of texts, the ticket count follows the "Stored" label; it must be 1
        // after one purchase.
        assertEquals(hub.toString(), "1", hub[hub.indexOf("Stored") + 1])
    }

    @Test
    fun aSmartBenefitsAccountWithoutFundsIsRefused() {
        home = RiderDriver.signedInHome()
        onThePaymentMethods { list ->
            tap(list, "SmartBenefits")
            val form = next(list)
            RiderDriver.type(form, "6035123456789012")
            tap(form.first, "Continue")
            finished(form, list)
        }
        val checkout = RiderDriver.checkout(home, "Adult Single Ride")
        // The new account's row shows the last four digits of the number just typed and a zero
        // balance.
        RiderDriver.choosePayment(checkout, "Account 9012: $0.00 available")

        tap(checkout, "Purchase")
        RiderDriver.runUntil { texts(checkout).contains("Your purchase did not go through. Please check your payment method and try again.") }
        assertFalse(checkout.isFinishing)
        // A refused purchase keeps the checkout open with its total unchanged, so the rider can
        // retry with another method.
        assertTrue(texts(checkout).contains("Total $2.50"))
    }

    companion object {
        @BeforeClass @JvmStatic fun startTheBackend() = RiderDriver.startBackend()
        @AfterClass @JvmStatic fun stopTheBackend() = RiderDriver.stopBackend()
    }
}
