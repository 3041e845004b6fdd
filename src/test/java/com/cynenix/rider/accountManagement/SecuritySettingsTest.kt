/*
 * Drives the app under Robolectric from the signed-in home to the Account tab's Security settings,
 * and checks three things. Tapping the secure-purchase toggle flips it. The fingerprint toggle is
 * refused with a banner when no fingerprint is set up. A password change returns to the settings
 * with a confirmation banner. Toggle state and layout are judged from window coordinates of views,
 * not from fields of the toggle. One backend serves the whole class: it starts before the first
 * test and stops after the last.
 */
package com.cynenix.rider.accountManagement

import android.app.Activity
import android.os.Looper
import android.view.View
import com.cynenix.rider.R
import com.cynenix.rider.RiderDriver
import com.cynenix.ui.Banner
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Account → Security settings, from the launcher: the toggles show their state, the fingerprint toggle and Change
 * password each show their message.
 */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsTest {

    @Test
    fun securitySettingsShowTheirStateAndMessages() {
        val home = RiderDriver.signedInHome()
        RiderDriver.tab(home, 3)
        RiderDriver.tap(home, "Security settings")
        val settings = RiderDriver.next(home).first
        // A shade over the positive indicator means the toggle is off, so secure purchase starts
        // off; after the tap the shade covers the negative half.
        assertShadeOver(settings, R.id.vg_secure_purchase_cell, R.id.tv_positive_indicator_custom_toggle)
        RiderDriver.tapId(settings, R.id.vg_secure_purchase_cell)
        assertShadeOver(settings, R.id.vg_secure_purchase_cell, R.id.tv_negative_indicator_custom_toggle)

        // no fingerprint is set up on this device: refused, the toggle shows off
        RiderDriver.tapId(settings, R.id.vg_use_touch_id_cell)
        assertMessageUnderToolbar(settings,
            "No fingerprint is set up on this device. Add one in the device settings first.")
        // The shade is still over the positive indicator, so the refused fingerprint toggle stays
        // off.
        assertShadeOver(settings, R.id.vg_use_touch_id_cell, R.id.tv_positive_indicator_custom_toggle)

        RiderDriver.tap(settings, "Change password")
        val form = RiderDriver.next(settings)
        // Fills the form's fields in order: one current password, then the same new password
        // twice.
        RiderDriver.type(form, "RideTransit1!", "NewRide22", "NewRide22")
        RiderDriver.toolbarAction(form.first)
        // finished waits until the form closes and control is back on the settings screen, where
        // the banner then appears.
        RiderDriver.finished(form, settings)
        assertMessageUnderToolbar(settings, "Your password has been changed.")
    }

    /** The toggle [cell]'s shade, its slide ended, covers the half that isn't chosen: the [indicator]. */
    private fun assertShadeOver(screen: Activity, cell: Int, indicator: Int) {
        // Advances the main looper's clock by one second so the toggle's slide animation has ended
        // before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // x is the view's left edge in window coordinates; equal left edges for the shade and the
        // indicator mean the shade sits over that indicator.
        fun x(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[0]
        val toggle = screen.findViewById<View>(cell)
        assertEquals(x(toggle.findViewById(indicator)), x(toggle.findViewById(R.id.v_sliding_button_shadow_custom_toggle)))
    }

    private fun assertMessageUnderToolbar(screen: Activity, message: String) {
        val banner = screen.findViewById<Banner>(R.id.b_message_banner)
        assertTrue(banner.isShown)
        assertEquals(message, banner.text.toString())
        // Subtracts translationY so that a banner still sliding in is measured at its laid-out
        // place rather than its animated one.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1] - view.translationY.toInt()
        val toolbar = screen.findViewById<View>(R.id.mt_toolbar)
        // The banner must start at or below the toolbar's bottom edge, so it is not drawn under
        // the toolbar.
        assertTrue(top(banner) >= top(toolbar) + toolbar.height)
        // The settings content must start below the banner's bottom, so the banner pushes the
        // content down instead of covering it.
        assertTrue(top(screen.findViewById(R.id.rl_secure_purchases_security_settings)) >= top(banner) + banner.height)
    }

    companion object {
        /**
         * The backend is started once for the class, so every test signs in against the same
         * server.
         */
        @BeforeClass @JvmStatic fun startTheBackend() = RiderDriver.startBackend()
        @AfterClass @JvmStatic fun stopTheBackend() = RiderDriver.stopBackend()
    }
}
