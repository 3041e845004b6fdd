/*
 * Redeems a promo code twice and then retrieves the granted ticket, using real activities built by
 * Robolectric against the backend replacement. redeem resets the record of shown dialogs, submits
 * the code, and waits for either the accepted dialog or the error banner. After redeeming, a fresh
 * NavigationActivity is expected to show the ticket as waiting to be retrieved.
 * RetrieveTicketsActivity then moves the ticket here, and a new home screen lists it under Stored.
 */
package com.cynenix.rider.tickethub

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.cynenix.rider.R
import com.cynenix.rider.RiderDriver
import com.cynenix.rider.RiderDriver.runUntil
import com.cynenix.rider.RiderDriver.tapInDialog
import com.cynenix.rider.RiderDriver.texts
import com.cynenix.rider.RiderDriver.views
import com.cynenix.rider.account.ui.PromoCodesActivity
import com.cynenix.rider.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Promo codes and retrieving tickets in the real app (RiderApp's component, the backend replacement), signed in
 * as the seeded rider: a code grants its ticket to the account once, and retrieving moves it to this device,
 * where it shows as stored.
 */
@RunWith(RobolectricTestRunner::class)
class RetrieveTicketsTest {

    @Test
    fun aPromoCodesTicketIsGrantedOnceAndRetrievedToThisDevice() {
        RiderDriver.signedInHome()

        // The first redemption grants the product, and the dialog names it.
        assertEquals("You received: Free Day Pass", redeem("ridefree"))
        // The same code in a different case is rejected, so the account gets only one grant.
        assertEquals("This promo code is not valid.", redeem("RIDEFREE"))

        // My tickets syncs: the granted ticket waits to be retrieved
        val before = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        // The hub syncs with the backend, so the test waits until the waiting message appears.
        runUntil { texts(before).any { it.contains("waiting to be retrieved") } }
        val retrieve = Robolectric.buildActivity(RetrieveTicketsActivity::class.java).setup().get()
        runUntil { texts(retrieve).contains("Day Pass") }
        // Exactly one ticket is waiting, the one granted above.
        assertEquals("1", retrieve.findViewById<TextView>(R.id.tv_retrievable_tickets_count).text.toString())
        retrieve.findViewById<View>(R.id.vg_retrieve_tickets_button).performClick()
        // Retrieving asks for confirmation, and the screen closes only after Continue.
        tapInDialog("Continue")
        runUntil { retrieve.isFinishing }
        // On success the screen finishes with result code 1.
        assertEquals(1, shadowOf(retrieve).resultCode)

        // A fresh activity shows My tickets after the retrieval.
        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        runUntil { texts(home).contains("Stored") }
        val hub = texts(home)
        // The four texts after Stored are the header, its count, the product name and the ticket
        // count.
        assertEquals(listOf("Stored", "1", "Day Pass", "1 ticket"), hub.subList(hub.indexOf("Stored"), hub.indexOf("Stored") + 4))
        // The retrieved ticket is no longer waiting.
        assertTrue(hub.none { it.contains("waiting to be retrieved") })
    }

    /** Enters [code] on the promo code screen: the accepted dialog's message, or the screen's error. */
    private fun redeem(code: String): String {
        // Clears the record of shown dialogs, so an accepted dialog from an earlier call cannot be
        // counted for this code.
        ShadowDialog.reset()
        val promo = Robolectric.buildActivity(PromoCodesActivity::class.java).setup().get()
        // The screen has exactly one text field; single() fails if that changes.
        views(promo.window.decorView).filterIsInstance<EditText>().single().setText(code)
        promo.findViewById<View>(R.id.btn_screen_action).performClick()
        val banner = promo.findViewById<TextView>(R.id.b_message_banner)
        // Searches the text of every shown dialog for the acceptance message; null when there is
        // none yet.
        fun accepted() = ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) }
            .firstOrNull { it.startsWith("You received") }
        // Waits for whichever outcome appears first, the dialog or a non-blank error banner.
        runUntil { accepted() != null || banner.text.isNotBlank() }
        // If both were present, the dialog's message would be returned.
        return accepted() ?: banner.text.toString()
    }

    companion object {
        @BeforeClass @JvmStatic fun startTheBackend() = RiderDriver.startBackend()
        @AfterClass @JvmStatic fun stopTheBackend() = RiderDriver.stopBackend()
    }
}
