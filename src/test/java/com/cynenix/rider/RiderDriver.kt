package com.cynenix.rider

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import com.braintreepayments.api.CardTokenizer
import com.braintreepayments.api.PayPalVaultRequester
import com.cynenix.rider.ftux.screens.SplashActivity
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Drives the real app (RiderApp, its Dagger graph) from the launcher as a rider does, against the
 * backend replacement a test class starts: signing in, the home's tabs, taps on what is shown,
 * typed text, the screens each one starts and the results they hand back.
 */
internal object RiderDriver {
    private lateinit var server: BackendServer

    /** Call from @BeforeClass: the app, created for each test, finds the backend at its settings. */
    fun startBackend() {
        server = BackendServer.start(0)
        System.setProperty("rider.backend.url", server.url())
        System.setProperty("pelvivik.e3db.endpoint", server.url())
    }

    fun stopBackend() {
        System.clearProperty("rider.backend.url")
        System.clearProperty("pelvivik.e3db.endpoint")
        server.stop()
    }

    /** The splash, launched from the launcher with the device online (an active network that reaches the internet). */
    fun launchSplash(): Activity {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    /** Launched from the launcher (the device online), signed in as the seeded rider: the home screen. */
    fun signedInHome(): Activity {
        val splash = launchSplash()
        runUntil { splash.findViewById<View>(R.id.btn_sign_in).isClickable }
        tap(splash, "Sign in")
        val login = next(splash)
        type(login, "demo@rider.test", "RideTransit1!")
        toolbarAction(login.first)
        finished(login, splash)
        return next(splash).first
    }

    fun tab(home: Activity, position: Int) {
        home.findViewById<TabLayout>(R.id.tl_navigation).getTabAt(position)!!.select()
        settle()
    }

    /** Runs the main looper while background work (network, disk) goes on, until [done]. */
    fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for the app" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        settle()
    }

    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** Taps the last shown text [text] (or its nearest clickable parent). */
    fun tap(activity: Activity, text: String) {
        val shown = views(activity.window.decorView).lastOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no '$text' on ${activity.javaClass.simpleName}: ${texts(activity)}")
        generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
        settle()
    }

    fun tapId(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    fun toolbarAction(activity: Activity) {
        views(activity.findViewById(R.id.mt_toolbar)).last { it.isClickable }.performClick()
        settle()
    }

    /**
     * Adds a card on the payment [list] (its number, expiry, security code, postal code and nickname), approved by
     * the card stand-in, then a PayPal account ([payPalEmail]) approved by its stand-in.
     */
    fun addCardAndPayPal(list: Activity, vararg card: String, payPalEmail: String) {
        tap(list, "Add payment method")
        val form = next(list)
        type(form, *card)
        CardTokenizer.approveNext()
        toolbarAction(form.first)
        finished(form, list)
        PayPalVaultRequester.approveNext(payPalEmail)
        tap(list, "PayPal")
    }

    /** Types [values] into the screen's shown fields, in order. */
    fun type(screen: Pair<Activity, Intent>, vararg values: String) {
        val fields = views(screen.first.window.decorView).filterIsInstance<EditText>().filter { it.isShown }
        values.forEachIndexed { i, value -> fields[i].setText(value) }
        settle(200)
    }

    /** The screen [from] started, created and resumed, with the intent that started it. */
    fun next(from: Activity): Pair<Activity, Intent> {
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
        settle()
        return screen to intent
    }

    /** Waits for [screen] to finish, hands its result to [parent], which resumes. */
    fun finished(screen: Pair<Activity, Intent>, parent: Activity) {
        runUntil { screen.first.isFinishing }
        shadowOf(parent).receiveResult(screen.second, shadowOf(screen.first).resultCode, shadowOf(screen.first).resultIntent)
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(parent); callActivityOnResume(parent) }
        settle()
    }
}
