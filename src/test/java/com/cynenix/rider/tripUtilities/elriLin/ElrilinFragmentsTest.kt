/*
 * Hosts two tripkit wrapper fragments in a bare FragmentActivity and reads what their child
 * fragments show. The timetable test fills TimetableProvider directly and checks that only the
 * chosen stop's departures appear, earliest first. The trip result test checks that the chosen
 * trip reaches both the pager and the map child. Times are formatted with the default short time
 * format, so the expected strings follow the test locale.
 */
package com.cynenix.rider.tripUtilities.elriLin

import android.app.Application
import android.content.ContentValues
import android.os.Bundle
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cynenix.rider.R
import com.elrilin.tripkit.common.model.ScheduledStop
import com.elrilin.tripkit.data.database.DbHelper
import com.elrilin.tripkit.model.ViewTrip
import com.elrilin.tripkit.ui.provider.TimetableProvider
import com.elrilin.tripkit.ui.timetables.TimetableFragment
import com.elrilin.tripkit.ui.tripresult.TripResultMapFragment
import com.elrilin.tripkit.ui.tripresult.TripResultPagerFragment
import com.google.android.gms.common.GoogleApiAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.DateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElrilinFragmentsTest {

    /**
     * commitNow attaches the fragment at once, and idling the main looper then runs any work the
     * fragment posted.
     */
    private fun show(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /**
     * Formats a time as the screens are expected to show it. The argument is in milliseconds,
     * while the provider rows store seconds.
     */
    private fun time(millis: Long) = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(millis))

    @Test
    fun aStopsNextDeparturesAreListedByTime() {
        val context = RuntimeEnvironment.getApplication()
        val packageName = context.packageName
        // The Play services version the maps library checks for (the app's manifest declares it).
        shadowOf(context.packageManager).getInternalMutablePackageInfo(packageName).applicationInfo.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        // The provider is registered under the package-based authority, so the fragment's queries
        // reach this instance.
        val provider = Robolectric.setupContentProvider(TimetableProvider::class.java, "$packageName.tripkit.timetables")
        val uri = TimetableProvider.departuresUri(packageName)
        // Two rows belong to stop S1 and one belongs to S2, and they are inserted out of time
        // order. Any sorting and filtering seen later must therefore come from the fragment.
        listOf(Triple("t2", "Route 12", 1_800_003_600L), Triple("t1", "Route 7", 1_800_000_000L),
            Triple("other", "Route 9", 1_800_000_100L)).forEach { (trip, name, secs) ->
            provider.insert(uri, ContentValues().apply {
                put(DbHelper.COL_STOP_CODE, if (trip == "other") "S2" else "S1")
                put(DbHelper.COL_SERVICE_TRIP_ID, trip)
                put(DbHelper.COL_SERVICE_NAME, name)
                put(DbHelper.COL_DEPARTURE_SECS, secs)
            })
        }

        // Only the S1 rows are expected. 1_800_000_000 s comes before 1_800_003_600 s, so Route 7
        // is listed before Route 12, and each value is multiplied by 1000 for time().
        val fragment = show(ElrilinTimetableFragment.newInstance(ScheduledStop("S1", 40.0, -75.0)))

        val timetable = fragment.childFragmentManager.findFragmentById(R.id.standardBottomSheet) as TimetableFragment
        // The departures ListView is the second child of the timetable's root view.
        val list = (timetable.requireView() as android.view.ViewGroup).getChildAt(1) as ListView
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(listOf("${time(1_800_000_000_000L)}  Route 7", "${time(1_800_003_600_000L)}  Route 12"), rows)
    }

    @Test
    fun tripResultsHandTheChosenTripToThePagerAndItsMap() {
        val trip = ViewTrip("group-1", "trip-1", 1_800_000_000_000L, 1_800_001_800_000L, "Main St", "Airport", null, null)

        val fragment = show(ElrilinTripResultFragment.newInstance(trip))

        val pager = fragment.childFragmentManager.findFragmentById(R.id.standardBottomSheet) as TripResultPagerFragment
        val map = fragment.childFragmentManager.findFragmentById(R.id.mapFrameLayout) as TripResultMapFragment
        assertEquals("group-1", map.tripGroupId)
        val summary = ((pager.requireView() as android.view.ViewGroup).getChildAt(0) as TextView).text.toString()
        assertTrue(summary, summary.contains(time(trip.departureMillis)) && summary.contains(time(trip.arrivalMillis)))
        // The map view's text joins the trip's origin and destination with an arrow.
        assertEquals("Main St → Airport", (map.requireView() as TextView).text.toString())
    }
}
