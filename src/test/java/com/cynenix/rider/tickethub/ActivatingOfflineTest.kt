/*
 * Drives the real app, through RiderDriver and against the backend replacement started once for
 * the class, to buy a Day Pass with Google Pay and wait until it is stored. The test then goes
 * offline and activates the ticket. It checks that the flash pass opens while the server still
 * lists the ticket as retrievable. After a relaunch and sync, the server lists it as
 * unretrievable.
 */
package com.cynenix.rider.tickethub

import com.cynenix.rider.RiderDriver
import com.cynenix.rider.RiderDriver.next
import com.cynenix.rider.RiderDriver.runUntil
import com.cynenix.rider.RiderDriver.tap
import com.cynenix.rider.RiderDriver.texts
import com.cynenix.rider.ticketing.flash.FlashPassActivity
import com.google.android.gms.wallet.GooglePaySheet
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Activating a bought ticket on My tickets with the device offline, in the real app against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class ActivatingOfflineTest {

    @Test
    fun aTicketActivatedOfflineShowsItsPassAndReachesTheServerAtTheNextSync() {
        val home = RiderDriver.signedInHome()
        val checkout = RiderDriver.checkout(home, "Day Pass")
        RiderDriver.choosePayment(checkout, "Google Pay")
        // Approval is queued before Purchase is tapped, so the payment sheet completes on its own.
        GooglePaySheet.approveNext()
        tap(checkout, "Purchase")
        // The checkout closes only after the purchase succeeds. My tickets is then opened and
        // checked for the Stored section.
        runUntil { checkout.isFinishing }
        RiderDriver.tab(home, 0)
        runUntil { texts(home).contains("Stored") }

        // From here on the activation cannot reach the backend, so the result has to be saved on
        // the device.
        RiderDriver.online(false)
        tap(home, "1 ticket")
        RiderDriver.tapInDialog("Continue")
        // peekNextStartedActivity does not consume the intent, so next(home) below can still start
        // the pass activity.
        runUntil { shadowOf(home).peekNextStartedActivity()?.component?.className == FlashPassActivity::class.java.name }
        val pass = next(home).first
        assertTrue(texts(pass).toString(), texts(pass).contains("Day Pass"))
        // While offline the server has not heard of the activation, so other devices could still
        // retrieve the ticket.
        assertEquals(listOf("retrievable"), asSeenByAnotherDevice())

        // The sync on relaunch sends the saved activation, and the ticket moves to the in-use
        // list.
        RiderDriver.relaunchAndSync()
        assertEquals(listOf("unretrievable"), asSeenByAnotherDevice())
    }

    /** Where another device of the rider finds the ticket on the server: retrievable, or in use (activated) elsewhere. */
    private fun asSeenByAnotherDevice(): List<String> {
        val tickets = RiderDriver.askBackend("GetTicketsRequest", mapOf("appId" to "another-device"))["account"]
            .asJsonObject["tickets"].asJsonObject
        // Keeps each name whose array is non-empty. The result can be [], either name alone, or
        // both.
        return listOf("retrievable", "unretrievable").filter { tickets[it].asJsonArray.size() > 0 }
    }

    companion object {
        /**
         * One backend serves the whole class; it is started before the first test and stopped
         * after the last.
         */
        @BeforeClass @JvmStatic fun startTheBackend() = RiderDriver.startBackend()
        @AfterClass @JvmStatic fun stopTheBackend() = RiderDriver.stopBackend()
    }
}
