/*
 * Runs the whole app under Robolectric the way a rider would, from the launcher onward, against a
 * BackendServer that test classes share. startBackend publishes the server's URL in system
 * properties, so it must run before any screen is launched. Each screen is started with next,
 * which builds whatever activity the previous one asked for. finished sends a closed screen's
 * result back to its parent. Almost every step ends by running the main looper for a while, so
 * background work and UI updates finish before the next step. The remaining methods find views by
 * the text they show, or by id, and tap them or type into them.
 */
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
import com.cynenix.rider.sync.DataSyncIntentService
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Drives the real app (RiderApp, its Dagger graph) from the launcher as a rider does, against the
 * backend replacement a test class starts: signing in, the home's tabs, taps on what is shown,
 * typed text, the screens each one starts and the results they hand back.
 */
internal object RiderDriver {
    /**
     * Shared by every test in a class and set only by startBackend. Calling stopBackend or
     * askBackend before it throws UninitializedPropertyAccessException.
     */
    private lateinit var server: BackendServer

    /** Call from @BeforeClass: the app, created for each test, finds the backend at its settings. */
    fun startBackend() {
        // Both property keys point at this one server, so ordinary backend calls and pelvivik.e3db
        // calls from the app reach the same process.
        server = BackendServer.start(0)
        System.setProperty("rider.backend.url", server.url())
        System.setProperty("pelvivik.e3db.endpoint", server.url())
    }

    /**
     * Pairs with startBackend. The properties are cleared before the server stops, so an app
     * created afterwards cannot pick up a URL that no longer answers.
     */
    fun stopBackend() {
        System.clearProperty("rider.backend.url")
        System.clearProperty("pelvivik.e3db.endpoint")
        server.stop()
    }

    /** Puts the device online (an active network that reaches the internet) or offline (one that reaches nothing). */
    fun online(online: Boolean) {
        // Only the active network's capabilities change. Offline means an empty capability set,
        // not a missing network, so any code that checks for internet or validated capability sees
        // neither.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The splash, launched from the launcher with the device online. */
    fun launchSplash(): Activity {
        online(true)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the returned splash is already on screen.
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
    }

    /** Launched from the launcher (the device online), signed in as the seeded rider: the home screen. */
    fun signedInHome(): Activity {
        val splash = launchSplash()
        // Waits until the sign-in button becomes clickable, which is taken as the sign that the
        // splash has finished its startup work.
        runUntil { splash.findViewById<View>(R.id.btn_sign_in).isClickable }
        tap(splash, "Sign in")
        val login = next(splash)
        type(login, "demo@rider.test", "RideTransit1!")
        toolbarAction(login.first)
        // Sends the login result back to the splash. The next activity the splash starts after
        // that is returned as the home screen.
        finished(login, splash)
        return next(splash).first
    }

    /** Launched again from the launcher (the device online): the data sync the start asks for, run to its end. */
    fun relaunchAndSync() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Old service starts are cleared first, so the service peeked below can only be one this
        // launch asked for.
        app.clearStartedServices()
        launchSplash()
        runUntil { app.peekNextStartedService() != null }
        // handleIntent runs the service's work synchronously on the test thread, so the sync is
        // complete when this returns.
        Robolectric.buildIntentService(DataSyncIntentService::class.java, app.nextStartedService).create().handleIntent()
    }

    /** Asks the backend replacement's plain API, signed in as the seeded rider: the [operation]'s data. */
    fun askBackend(operation: String, variables: Map<String, Any>): JsonObject {
        fun ask(name: String, variables: Map<String, Any>): JsonObject {
            val connection = URL(server.url() + "/api").openConnection() as HttpURLConnection
            connection.doOutput = true
            // Sends only an operation name and its variables, with no query text, as a JSON POST
            // body.
            connection.outputStream.use { it.write(Gson().toJson(mapOf("operationName" to name, "variables" to variables)).toByteArray()) }
            return connection.inputStream.reader().use { JsonParser.parseReader(it) }.asJsonObject.getAsJsonObject("data")
        }
        val signIn = ask("AuthUserPassword", mapOf("username" to "demo@rider.test", "password" to "RideTransit1!", "scope" to "transit-agency"))
        // Signs in again on every call. The token is added with Map plus, so it replaces any
        // accessToken already in the variables. The result is the response's top-level data
        // object.
        return ask(operation, variables + ("accessToken" to signIn.getAsJsonObject("oauthToken")["accessToken"].asString))
    }

    fun tab(home: Activity, position: Int) {
        // Throws if no tab exists at that position. checkout uses position 1 for the Buy tab.
        home.findViewById<TabLayout>(R.id.tl_navigation).getTabAt(position)!!.select()
        settle()
    }

    /** Runs the main looper while background work (network, disk) goes on, until [done]. */
    fun runUntil(done: () -> Boolean) {
        // Waits at most 20 s. Each pass idles the main looper and then sleeps 20 ms, so background
        // threads can post their results.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for the app" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Even when done is true on the first check, the 500 ms settle still runs, which catches
        // work posted just after the condition became true.
        settle()
    }

    /**
     * Idles the main looper every 20 ms for the given time. The default 500 ms lets animations and
     * posted callbacks run out.
     */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Walks the tree depth-first and lists each parent before its children, children in index
     * order. That is why lastOrNull and last pick the deepest or latest matching view.
     */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> =
        views(root).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** Taps the last shown text [text] (or its nearest clickable parent). */
    fun tap(activity: Activity, text: String) {
        // Matches the whole text exactly. When nothing matches, the error lists every text shown
        // on screen, which helps when a label changes.
        val shown = views(activity.window.decorView).lastOrNull { it is TextView && it.isShown && it.text.toString() == text }
            ?: error("no '$text' on ${activity.javaClass.simpleName}: ${texts(activity)}")
        // Climbs parents until the parent is no longer a View. If no clickable view is found the
        // tap does nothing and raises no error.
        generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
        settle()
    }

    /** Taps [text] on the newest shown dialog that has it, once one does. */
    fun tapInDialog(text: String) {
        // Dialogs are searched newest first, and the first matching view wins.
        fun shown() = ShadowDialog.getShownDialogs().reversed().flatMap { views(it.window!!.decorView) }
            .firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        runUntil { shown() != null }
        var view: View = shown()!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    fun tapId(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    fun toolbarAction(activity: Activity) {
        // Clicks the last clickable view inside the toolbar in traversal order, which is the
        // submit action on the forms that use this.
        views(activity.findViewById(R.id.mt_toolbar)).last { it.isClickable }.performClick()
        settle()
    }

    /**
     * Adds a card on the payment [list] (its number, expiry, security code, postal code and nickname), approved by
     * the card stand-in.
     */
    fun addCard(list: Activity, vararg card: String) {
        tap(list, "Add payment method")
        val form = next(list)
        type(form, *card)
        // Must come before the form is submitted, so the next card tokenization is approved.
        CardTokenizer.approveNext()
        toolbarAction(form.first)
        finished(form, list)
    }

    /** [addCard], then a PayPal account ([payPalEmail]) approved by its stand-in. */
    fun addCardAndPayPal(list: Activity, vararg card: String, payPalEmail: String) {
        addCard(list, *card)
        // Set up before the PayPal row is tapped, so the vault request this tap starts is approved
        // with the given email.
        PayPalVaultRequester.approveNext(payPalEmail)
        tap(list, "PayPal")
    }

    /** [product] in the cart from the [home]'s Buy tab: the checkout. */
    fun checkout(home: Activity, product: String): Activity {
        tab(home, 1)
        tap(home, "Buy tickets")
        val selection = next(home).first
        tap(selection, product)
        return next(selection).first
    }

    /** The checkout's payment choice, where the rider picks [row]. */
    fun choosePayment(checkout: Activity, row: String) {
        tapId(checkout, R.id.vg_payment_selection_checkout)
        val choice = next(checkout)
        tap(choice.first, row)
        finished(choice, checkout)
    }

    /** Types [values] into the screen's shown fields, in order. */
    fun type(screen: Pair<Activity, Intent>, vararg values: String) {
        val fields = views(screen.first.window.decorView).filterIsInstance<EditText>().filter { it.isShown }
        // Values go to shown EditTexts in traversal order. Extra values throw
        // IndexOutOfBoundsException, and fields without a value are left alone.
        values.forEachIndexed { i, value -> fields[i].setText(value) }
        settle(200)
    }

    /** The screen [from] started, created and resumed, with the intent that started it. */
    fun next(from: Activity): Pair<Activity, Intent> {
        // Reading nextStartedActivity removes it from the shadow's queue, so each started screen
        // is returned only once.
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        // Needs an explicit component in the intent. An intent with no component fails on the !!.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
        settle()
        return screen to intent
    }

    /** Waits for [screen] to finish, hands its result to [parent], which resumes. */
    fun finished(screen: Pair<Activity, Intent>, parent: Activity) {
        runUntil { screen.first.isFinishing }
        // The result is matched to the request by the original starting intent, so the parent's
        // onActivityResult sees its own request code.
        shadowOf(parent).receiveResult(screen.second, shadowOf(screen.first).resultCode, shadowOf(screen.first).resultIntent)
        // Pausing and then resuming the parent mimics the parent coming back to the front after
        // the child closes.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(parent); callActivityOnResume(parent) }
        settle()
    }
}
