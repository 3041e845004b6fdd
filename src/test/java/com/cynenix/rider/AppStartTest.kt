/*
 * Boots the real application under Robolectric with native graphics against a BackendServer
 * started once for the class; its url goes into two system properties before any test launches the
 * app. Each test launches the splash and pumps the main looper with runUntil until a condition
 * holds. It then checks buttons, stored encryption keys, the next started activity or the home
 * screen's tabs. show prints the visible texts and saves a PNG of the window. The server and
 * properties are shared, so the test that redirects the e3db endpoint has to restore it.
 */
package com.cynenix.rider

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.cynenix.encryption.pelvivik.InsecurePrefsStore
import com.cynenix.rider.account.ui.EncryptionSetupFailActivity
import com.cynenix.rider.navigation.NavigationActivity
import com.cynenix.rider.tripUtilities.TripUtilitiesFragment
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.io.FileOutputStream
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric against the backend replacement, started here: RiderApp and
 * the launcher SplashActivity come up through the real DaggerAppComponent. It is also the start
 * command (`mvn -B test -Dtest=AppStartTest`): each screen it lands on has its texts printed and
 * its screenshot written to target/screens/<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun theSplashComesUpAndShowsItsGetStartedButtons() {
        // There is no @Config application override, so the application class comes from the
        // manifest.
        assertTrue(RuntimeEnvironment.getApplication() is RiderApp)
        val splash = RiderDriver.launchSplash()
        // The sign-in button becoming clickable marks the splash as ready; the other tests wait on
        // the same signal.
        runUntil { splash.findViewById<View>(R.id.btn_sign_in).isClickable }
        show(splash)

        // Each pair is a button id and the label it must show.
        listOf(R.id.btn_sign_in to "Sign in", R.id.btn_create_account to "Create account").forEach { (id, text) ->
            val button = splash.findViewById<TextView>(id)
            assertEquals(View.VISIBLE, button.visibility)
            assertEquals(text, button.text.toString())
        }
    }

    @Test
    fun firstLaunchRegistersEncryptionWithTheBackend() {
        val splash = RiderDriver.launchSplash()
        runUntil { splash.findViewById<View>(R.id.btn_sign_in).isClickable }

        // A new store on the app context reads what registration during launch saved.
        val store = InsecurePrefsStore(splash.applicationContext)
        store.load().blockingAwait()
        assertTrue(store.isLoaded())
        assertNotNull(store.mtsClientId)
    }

    @Test
    fun aFailedRegistrationOpensTheEncryptionSetupFailure() {
        // nothing listens on the discard port: the key server can't be reached
        System.setProperty(E3DB_ENDPOINT, "http://127.0.0.1:9")
        // The finally block restores the shared endpoint even when runUntil times out, so later
        // tests still reach the server.
        val splash = try {
            // peek leaves the started intent in place so it can be taken below.
            RiderDriver.launchSplash().also { splash -> runUntil { shadowOf(splash).peekNextStartedActivityForResult() != null } }
        } finally {
            System.setProperty(E3DB_ENDPOINT, server.url())
        }

        // Takes the intent started for result, checks that it targets the failure activity and
        // sets that activity up with it for the screenshot.
        val next = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(EncryptionSetupFailActivity::class.java.name, next.component?.className)
        show(Robolectric.buildActivity(EncryptionSetupFailActivity::class.java, next).setup().get())
    }

    @Test
    fun aSignedOutRiderSkipsToHomeWhichStopsResumesAndOpensTripTools() {
        val rxErrors = mutableListOf<Throwable>()
        // Collects errors RxJava could not deliver to a subscriber; the test expects none.
        RxJavaPlugins.setErrorHandler { rxErrors += it }
        try {
            val splash = RiderDriver.launchSplash()
            runUntil { splash.findViewById<View>(R.id.btn_sign_in).isClickable }
            splash.findViewById<View>(R.id.tv_skip_button).performClick()
            val started = shadowOf(splash).nextStartedActivity
            assertEquals(NavigationActivity::class.java.name, started.component?.className)

            val home = Robolectric.buildActivity(NavigationActivity::class.java, started).setup()
            // done is already true, so this only idles the looper for one second of its clock.
            runUntil { true }
            // A full stop and restart of home before it is used.
            home.pause().stop().restart().start().resume()
            // Selecting the tab at index 2 must bring TripUtilitiesFragment into the container.
            home.get().findViewById<TabLayout>(R.id.tl_navigation).getTabAt(2)!!.select()
            runUntil { home.get().supportFragmentManager.findFragmentById(R.id.fl_container) is TripUtilitiesFragment }
            // Gives background threads real time; idleFor moves only the looper's clock.
            Thread.sleep(500)
            show(home.get())

            assertTrue(texts(home.get()).containsAll(listOf("Agency website", "Rate my ride")))
            assertEquals(emptyList<Throwable>(), rxErrors)
        } finally {
            // Resets to RxJava's default handling so other tests are unaffected.
            RxJavaPlugins.setErrorHandler(null)
        }
    }

    /** Runs the main looper while the background work (network, disk) goes on, until [done]. */
    private fun runUntil(done: () -> Boolean) {
        // Twenty seconds of wall time; after that, check throws IllegalStateException with this
        // message.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for the app" }
            // Runs the tasks already due on the main looper.
            shadowOf(Looper.getMainLooper()).idle()
            // Gives background threads real time between pumps.
            Thread.sleep(20)
        }
        // Once done holds, runs whatever is scheduled within the next second so delayed posts take
        // effect.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    /** Prints the texts on screen and writes the screenshot. */
    private fun show(activity: Activity) {
        val root = activity.window.decorView
        println("== ${activity.javaClass.simpleName}: ${texts(activity).joinToString(" | ")}")

        // createBitmap rejects a zero width or height, so a window that has no size yet still gets
        // a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Named after the activity class, so a screen shown twice overwrites its file.
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.absolutePath}")
    }

    /** The texts on screen. */
    private fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // Returning here skips the whole subtree of a hidden view, including any visible
            // children.
            if (view.visibility != View.VISIBLE) return
            // Blank texts are left out; the rest are gathered depth-first in child order.
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.window.decorView)
        return texts
    }

    companion object {
        private const val E3DB_ENDPOINT = "pelvivik.e3db.endpoint"
        /**
         * One server for every test in the class, started before the first test and stopped after
         * the last.
         */
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startTheBackend() {
            server = BackendServer.start(0)
            // Set in @BeforeClass, before any test starts the app, so it is in place when the app
            // reads it.
            System.setProperty("rider.backend.url", server.url())
            System.setProperty(E3DB_ENDPOINT, server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopTheBackend() {
            System.clearProperty("rider.backend.url")
            System.clearProperty(E3DB_ENDPOINT)
            server.stop()
        }
    }
}
