/*
 * Lists the upcoming departures for one stop. The stop id arrives as a string extra under
 * ARGS_GTFS, which buildIntent sets. onCreate binds the layout, sets up the toolbar and the action
 * button, and then asks the presenter for departures straight away; the button repeats the same
 * request. The presenter then calls back into applyStyle, toggleLoadingView, showArrivalTimes and
 * showError, and each of these writes to views in the bound layout. The last style applied is kept
 * so that later error banners can use its error colour.
 */
package com.cynenix.rider.tripUtilities.nextTimeArrival

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.ui.Banner
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.dialog.displayLoadingView
import com.cynenix.ui.util.uiColors
import com.elrilin.tripkit.common.model.TimetableEntry
import com.elrilin.tripkit.routing.TripPlanner

import dagger.android.AndroidInjection
import java.text.DateFormat
import java.util.Date

/**
 * Presents next arrival times for a selected stop
 */
class NextTimeArrivalActivity :
    CynenixBaseActivity<NextTimeArrivalView, NextTimeArrivalPresenter>(),
    NextTimeArrivalView {

    /**
     * Assigned in onCreate; applyStyle uses it, so reading it before onCreate throws.
     */
    private lateinit var viewDataBinding: ViewDataBinding
    private var searchResultTitle: TextView? = null
    /**
     * Stays null until applyStyle runs; until then showError leaves the banner colour unchanged.
     */
    var style: Style? = null

    companion object {
        /**
         * Extra key for the stop id: buildIntent writes it and loadArrivalTimes reads it back, and
         * a missing extra becomes an empty stop id.
         */
        const val ARGS_GTFS = ".NextTimeArrival"
        fun buildIntent(
            context: Context?,
            target: String?,
            targetActivityClass: Class<out Any>
        ): Intent {
            return Intent(context, targetActivityClass).apply {
                putExtra(ARGS_GTFS, target)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // activity's own setup runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_next_time_arrival)
        searchResultTitle = viewDataBinding.root.findViewById(R.id.search_result_title)
        setSupportActionBar(findViewById<CustomToolbar>(R.id.mt_toolbar))
        findViewById<CustomToolbar>(R.id.mt_toolbar).setTitle(R.string.ra_trip_utilities_nta_arrival_times_title)
        findViewById<Button>(R.id.btn_screen_action).setOnClickListener { loadArrivalTimes() }
        loadArrivalTimes()
    }

    /** The arrivals at the stop the intent names (its ARGS_GTFS extra), from the trip planner. */
    private fun loadArrivalTimes() =
        presenter.getArrivalTimesForStop(TripPlanner.get(this), intent.getStringExtra(ARGS_GTFS).orEmpty())

    override fun applyStyle(style: Style) {
        this.style = style
        viewDataBinding.setVariable(BR.style, style)
        viewDataBinding.executePendingBindings()

        val colors = uiColors(style.colors)
        findViewById<Button>(R.id.btn_screen_action).setBackgroundColor(colors.primaryColor)
        findViewById<Button>(R.id.btn_screen_action).setTextColor(colors.whiteColor)

        searchResultTitle?.setTextColor(colors.blackColor)
    }

    /**
     * Synchronized on the activity, so calls that show or hide the loader run one at a time.
     */
    @Synchronized
    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }

    override fun showArrivalTimes(arrivals: List<TimetableEntry>) {
        val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
        // Each call replaces the whole adapter. departureSecs is multiplied by 1000L into epoch
        // milliseconds for Date, for example 1,700,000,000 becomes 1,700,000,000,000. Each row is
        // the short local time, two spaces, then the service name.
        findViewById<ListView>(R.id.lv_arrival_times).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            arrivals.map { "${timeFormat.format(Date(it.departureSecs * 1000L))}  ${it.serviceName}" })
    }

    /** In the message banner, as the app's other screens show their errors. */
    override fun showError(error: String?) {
        // A null message falls back to the common error string.
        style?.let { findViewById<Banner>(R.id.b_message_banner).setTextColor(it.colors.error) }
        findViewById<Banner>(R.id.b_message_banner).text = error ?: getString(R.string.ra_common_error)
        findViewById<Banner>(R.id.b_message_banner).animateIn()
    }

    /**
     * Resolves the resource and reuses the string overload, so both kinds of error appear the same
     * way.
     */
    override fun showError(resId: Int) = showError(getString(resId))

    override fun finishActivity() {
        finish()
    }
}
