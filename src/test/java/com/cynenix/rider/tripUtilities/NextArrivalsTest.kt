/*
 * Opens the app signed in, moves to the Trip tools tab, taps the Central Station arrivals row and
 * checks the arrivals list. It checks the list twice, once as shown and once after Refresh has
 * filled it again. The list is read straight from its adapter, so each check sees what the screen
 * holds at that moment.
 */
package com.cynenix.rider.tripUtilities

import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.cynenix.rider.R
import com.cynenix.rider.RiderDriver
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Trip tools row "Next arrivals at Central Station", from the launcher: the stop's next arrivals, and Refresh. */
@RunWith(RobolectricTestRunner::class)
class NextArrivalsTest {

    @Test
    fun theNextArrivalsRowListsCentralStationsNextArrivalsAndRefreshReloadsThem() {
        val home = RiderDriver.signedInHome()
        RiderDriver.tab(home, 2)
        // the fourth row, below the list's fold
        home.findViewById<RecyclerView>(R.id.rv_trip_utilities_links).scrollToPosition(3)
        RiderDriver.settle()
        RiderDriver.tap(home, "Next arrivals at Central Station")
        val arrivals = RiderDriver.next(home).first
        val list = arrivals.findViewById<ListView>(R.id.lv_arrival_times)
        // The adapter is read again on every call, so later calls see what Refresh loads. A null
        // adapter counts as zero rows, and the lambda then gives an empty list.
        val rows = { (0 until (list.adapter?.count ?: 0)).map { list.adapter.getItem(it).toString() } }

        // Route 1 both ways every 15 minutes, Route 2 both ways every 20: each time and route
        assertTrue(rows().toString(), rows().all { it.matches(Regex("\\d{1,2}:\\d{2}.*  Route \\d to .+")) })
        // Only the text after the two spaces is compared, as a set, so the times and the order of
        // rows are left out of the check.
        assertEquals(setOf("Route 1 to West End", "Route 1 to Airport", "Route 2 to University", "Route 2 to Stadium"),
            rows().map { it.substringAfter("  ") }.toSet())

        // Clearing the adapter first means that four distinct routes can only appear if Refresh
        // sets a new adapter.
        list.adapter = null
        RiderDriver.tap(arrivals, "Refresh")
        assertEquals(4, rows().map { it.substringAfter("  ") }.toSet().size)
    }

    /**
     * The backend is started once before the first test of the class and stopped once after the
     * last one.
     */
    companion object {
        @BeforeClass @JvmStatic fun startTheBackend() = RiderDriver.startBackend()
        @AfterClass @JvmStatic fun stopTheBackend() = RiderDriver.stopBackend()
    }
}
