package com.cynenix.rider.tripUtilities

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.cynenix.rider.RiderApp
import com.cynenix.rider.RiderDriver
import com.cynenix.rider.navigation.NavigationActivity
import com.elrilin.tripkit.ui.routeinput.RouteInputView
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

/**
 * Planning on the Trip tools tab of the real app (RiderApp's component, the backend replacement): Start and
 * Destination picked in the location search over the map's area, the trips between them from the planner's
 * network, the timetable of the stop a trip boards at, and Back from a departure's detail through them.
 */
@RunWith(RobolectricTestRunner::class)
class TripPlanningTest {

    @Test
    fun theTripsBetweenTwoPickedPlacesLeadToTheirStopsTimetable() {
        assertTrue(RuntimeEnvironment.getApplication() is RiderApp)
        val controller = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        idle()
        tap(controller.get()) { it.text == "Trip tools" }
        // re-created as after a rotation, the page and its map come back
        val home = controller.recreate().get()
        idle()
        tap(home) { it.text == "Trip tools" }

        routeInput(home).getChildAt(0).performClick()
        pick(home, "City Library")
        routeInput(home).getChildAt(1).performClick()
        pick(home, "Airport")

        // a 6-minute walk to Maple Ave, then Route 1 (every 15 minutes) for 16 minutes: the next three departures
        val rides = texts(home).filter { it.startsWith("Route ") }
        assertEquals(List(3) { "Route 1 to Airport from Maple Ave" }, rides)

        tap(home) { it.text == rides[0] }
        val departures = views(home).filterIsInstance<ListView>().single().adapter
        val services = (0 until departures.count).map { departures.getItem(it).toString().substringAfter("  ") }
        assertEquals(setOf("Route 1 to Airport", "Route 1 to West End"), services.toSet())
        assertTrue(texts(home).contains("Maple Ave"))

        // Back from a departure's detail to the timetable, then to the trips, each listed once
        views(home).filterIsInstance<ListView>().single().performItemClick(null, 0, 0)
        idle()
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(texts(home).any { it.endsWith("  Route 1 to Airport") })
        home.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(rides, texts(home).filter { it.startsWith("Route ") })
    }

    private fun idle() {
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun views(activity: Activity): List<View> {
        fun walk(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { walk(view.getChildAt(it)) } else emptyList()
        return walk(activity.window.decorView).filter { it.isShown }
    }

    private fun texts(activity: Activity) = views(activity).filterIsInstance<TextView>().map { it.text.toString() }

    private fun routeInput(activity: Activity) = views(activity).filterIsInstance<RouteInputView>().single()

    /** Taps the text (or its nearest clickable parent). */
    private fun tap(activity: Activity, which: (TextView) -> Boolean) {
        var view: View = views(activity).filterIsInstance<TextView>().first(which)
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        idle()
    }

    /** Picks a place from the search results. */
    private fun pick(activity: Activity, name: String) {
        idle()
        val results = views(activity).filterIsInstance<ListView>().single()
        val position = (0 until results.adapter.count).first { results.adapter.getItem(it) == name }
        results.performItemClick(null, position, position.toLong())
        idle()
    }

    companion object {
        @BeforeClass @JvmStatic fun startTheBackend() = RiderDriver.startBackend()
        @AfterClass @JvmStatic fun stopTheBackend() = RiderDriver.stopBackend()
    }
}
