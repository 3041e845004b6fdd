package com.cynenix.rider.tripUtilities.nextTimeArrival

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.ui.CustomToolbar
import com.cynenix.ui.dialog.displayLoadingView
import com.cynenix.ui.util.uiColors

import dagger.android.AndroidInjection

/**
 * Presents next arrival times for a selected stop
 */
class NextTimeArrivalActivity :
    CynenixBaseActivity<NextTimeArrivalView, NextTimeArrivalPresenter>(),
    NextTimeArrivalView {

    private lateinit var viewDataBinding: ViewDataBinding
    private var searchResultTitle: TextView? = null
    var style: Style? = null

    companion object {
        /**
         * Extra key under which buildIntent stores the target; a reader of the intent must use
         * this same key.
         */
        const val ARGS_GTFS = ".NextTimeArrival"
        fun buildIntent(
            context: Context?,
            target: String?,
            targetActivityClass: Class<out Any>
        ): Intent {
            // The activity class is passed in, so this intent can start any screen, not only this
            // one.
            return Intent(context, targetActivityClass).apply {
                putExtra(ARGS_GTFS, target)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter exists before the base class uses
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_next_time_arrival)
        // Kept as a nullable field so applyStyle can skip coloring if the view is absent from the
        // layout.
        searchResultTitle = viewDataBinding.root.findViewById(R.id.search_result_title)
        setSupportActionBar(findViewById<CustomToolbar>(R.id.mt_toolbar))
        findViewById<CustomToolbar>(R.id.mt_toolbar).setTitle(R.string.ra_trip_utilities_nta_arrival_times_title)
    }

    override fun applyStyle(style: Style) {
        this.style = style
        // Variable id 9 is the generated binding id for the style variable; it changes if the
        // layout variables change.
        viewDataBinding.setVariable(9, style)
        viewDataBinding.executePendingBindings()

        val colors = uiColors(style.colors)
        findViewById<Button>(R.id.btn_screen_action).setBackgroundColor(colors.primaryColor)
        findViewById<Button>(R.id.btn_screen_action).setTextColor(colors.whiteColor)

        searchResultTitle?.setTextColor(colors.blackColor)
    }

    /**
     * Synchronized so show and hide calls from different threads cannot interleave on the loading
     * view.
     */
    @Synchronized
    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }

    override fun showError(error: String?) {
        // Calling either showError throws NotImplementedError.
        TODO("Not yet implemented")
    }

    override fun showError(resId: Int) {
        TODO("Not yet implemented")
    }

    override fun finishActivity() {
        finish()
    }
}
