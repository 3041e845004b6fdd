package com.cynenix.rider.accountManagement

import android.app.Activity
import android.view.View
import com.cynenix.rider.R
import com.cynenix.rider.RiderDriver
import com.cynenix.ui.Banner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account → Security settings, from the launcher: the fingerprint toggle and Change password, each with its message. */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsTest {

    @Test
    fun securitySettingsShowTheirMessagesUnderTheToolbar() {
        val home = RiderDriver.signedInHome()
        RiderDriver.tab(home, 3)
        RiderDriver.tap(home, "Security settings")
        val settings = RiderDriver.next(home).first

        // no fingerprint is set up on this device
        RiderDriver.tapId(settings, R.id.vg_use_touch_id_cell)
        assertMessageUnderToolbar(settings,
            "No fingerprint is set up on this device. Add one in the device settings first.")

        RiderDriver.tap(settings, "Change password")
        val form = RiderDriver.next(settings)
        RiderDriver.type(form, "RideTransit1!", "NewRide22", "NewRide22")
        RiderDriver.toolbarAction(form.first)
        RiderDriver.finished(form, settings)
        assertMessageUnderToolbar(settings, "Your password has been changed.")
    }

    private fun assertMessageUnderToolbar(screen: Activity, message: String) {
        val banner = screen.findViewById<Banner>(R.id.b_message_banner)
        assertTrue(banner.isShown)
        assertEquals(message, banner.text.toString())
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] - view.translationY.toInt()
        val toolbar = screen.findViewById<View>(R.id.mt_toolbar)
        assertTrue(top(banner) >= top(toolbar) + toolbar.height)
        assertTrue(top(screen.findViewById(R.id.rl_secure_purchases_security_settings)) >= top(banner) + banner.height)
    }

    companion object {
        @BeforeClass @JvmStatic fun startTheBackend() = RiderDriver.startBackend()
        @AfterClass @JvmStatic fun stopTheBackend() = RiderDriver.stopBackend()
    }
}
