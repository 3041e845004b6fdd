package com.cynenix.rider.tickethub

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.cynenix.rider.R
import com.cynenix.rider.account.ui.LoginActivity
import com.cynenix.rider.account.ui.PromoCodesActivity
import com.cynenix.rider.ftux.screens.SplashActivity
import com.cynenix.rider.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Promo codes and retrieving tickets in the real app (RiderApp's component, the backend replacement), signed in
 * as the seeded rider: a code grants its ticket to the account once, and retrieving moves it to this device,
 * where it shows as stored.
 */
@RunWith(RobolectricTestRunner::class)
class RetrieveTicketsTest {

    @Test
    fun aPromoCodesTicketIsGrantedOnceAndRetrievedToThisDevice() {
        signIn()

        assertEquals("You received: Free Day Pass", redeem("ridefree"))
        assertEquals("This promo code is not valid.", redeem("RIDEFREE"))

        // My tickets syncs: the granted ticket waits to be retrieved
        val before = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        runUntil { texts(before.window.decorView).any { it.contains("waiting to be retrieved") } }
        val retrieve = Robolectric.buildActivity(RetrieveTicketsActivity::class.java).setup().get()
        runUntil { texts(retrieve.window.decorView).contains("Day Pass") }
        assertEquals("1", retrieve.findViewById<TextView>(R.id.tv_retrievable_tickets_count).text.toString())
        retrieve.findViewById<View>(R.id.vg_retrieve_tickets_button).performClick()
        tapInDialog("Continue")
        runUntil { retrieve.isFinishing }
        assertEquals(1, shadowOf(retrieve).resultCode)

        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        runUntil { texts(home.window.decorView).contains("Stored") }
        val hub = texts(home.window.decorView)
        assertEquals(listOf("Stored", "1", "Day Pass", "1 ticket"), hub.subList(hub.indexOf("Stored"), hub.indexOf("Stored") + 4))
        assertTrue(hub.none { it.contains("waiting to be retrieved") })
    }

    /** Launches the app (first launch registers encryption) and signs in as the seeded rider. */
    private fun signIn() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runUntil { splash.findViewById<View>(R.id.btn_sign_in).isClickable }

        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.buildIntent(splash)).setup().get()
        val (email, password) = views(login.window.decorView).filterIsInstance<EditText>()
        email.setText("demo@rider.test")
        password.setText("RideTransit1!")
        val toolbar = login.findViewById<View>(R.id.mt_toolbar)
        views(toolbar).last { it.isClickable && it !== toolbar }.performClick()
        runUntil { login.isFinishing }
    }

    /** Enters [code] on the promo code screen: the accepted dialog's message, or the screen's error. */
    private fun redeem(code: String): String {
        ShadowDialog.reset()
        val promo = Robolectric.buildActivity(PromoCodesActivity::class.java).setup().get()
        views(promo.window.decorView).filterIsInstance<EditText>().single().setText(code)
        promo.findViewById<View>(R.id.btn_screen_action).performClick()
        val banner = promo.findViewById<TextView>(R.id.b_message_banner)
        fun accepted() = ShadowDialog.getShownDialogs().flatMap { texts(it.window!!.decorView) }
            .firstOrNull { it.startsWith("You received") }
        runUntil { accepted() != null || banner.text.isNotBlank() }
        return accepted() ?: banner.text.toString()
    }

    private fun tapInDialog(text: String) {
        fun shown() = ShadowDialog.getShownDialogs().reversed().flatMap { views(it.window!!.decorView) }
            .firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        runUntil { shown() != null }
        var view: View = shown()!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun texts(root: View) =
        views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** Runs the main looper while the background work (network, disk) goes on, until [done]. */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for the app" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startTheBackend() {
            server = BackendServer.start(0)
            System.setProperty("rider.backend.url", server.url())
            System.setProperty("pelvivik.e3db.endpoint", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopTheBackend() {
            System.clearProperty("rider.backend.url")
            System.clearProperty("pelvivik.e3db.endpoint")
            server.stop()
        }
    }
}
