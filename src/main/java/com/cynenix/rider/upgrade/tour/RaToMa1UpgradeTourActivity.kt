/*
 * Shows a full-screen, two-slide upgrade tour. onCreate injects dependencies and binds the layout,
 * but the pager is not filled until the presenter delivers a Style through applyStyle. That call
 * binds the style, builds the adapter and links the tab dots. onResume prepares two constraint
 * states and switches between them whenever a page is selected. Both skip and done simply close
 * the activity.
 */
package com.cynenix.rider.upgrade.tour

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager

import com.cynenix.rider.BR
import com.google.android.material.tabs.TabLayout
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity

import dagger.android.AndroidInjection

class RaToMa1UpgradeTourActivity : CynenixBaseActivity<RaToMa1UpgradeTourView, RaToMa1UpgradeTourPresenter>(), RaToMa1UpgradeTourView {

    internal var style: Style? = null
    private lateinit var viewDataBinding: ViewDataBinding

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, RaToMa1UpgradeTourActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger-android expects injection to happen before super.onCreate.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ra_to_ma1_onboarding)
    }

    override fun applyStyle(style: Style) {
        this.style = style
        viewDataBinding.setVariable(BR.style, style)
        // This applies the bound style immediately instead of waiting for the next frame.
        viewDataBinding.executePendingBindings()

        // A new adapter is built on every style delivery, so the pages are rebuilt with the latest
        // colours.
        val pagerAdapter = RaToMa1UpgradeTourPagerAdapter(this, style, this)
        findViewById<ViewPager>(R.id.tour_pager).adapter = pagerAdapter
        
        // Passing true for autoRefresh keeps the dots in step when the adapter's data changes.
        findViewById<TabLayout>(R.id.onboarding_tab_dots).setupWithViewPager(findViewById<ViewPager>(R.id.tour_pager), true)
    }

    override fun onResume() {
        super.onResume()

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        // Both sets are cloned from the current layout. Only the second one is changed, pinning
        // the image's bottom to the top of the pager.
        val slideBeginning = ConstraintSet()
        val slidePageOneEnd = ConstraintSet()

        slideBeginning.clone(findViewById<ConstraintLayout>(R.id.ra1_to_ma1_upgrade_tour_slide_constraint))
        slidePageOneEnd.clone(findViewById<ConstraintLayout>(R.id.ra1_to_ma1_upgrade_tour_slide_constraint))

        slidePageOneEnd.connect(R.id.ra1_to_ma1_upgrade_tour_slide_image, ConstraintSet.BOTTOM, R.id.tour_pager, ConstraintSet.TOP)

        // This flag flips on every page selection, whatever the position. With two pages, going
        // from 0 to 1 applies the pinned state and going from 1 back to 0 restores the original.
        var changed = false
        findViewById<ViewPager>(R.id.tour_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.ra1_to_ma1_upgrade_tour_slide_constraint))
                if (changed) {
                    slideBeginning.applyTo(findViewById<ConstraintLayout>(R.id.ra1_to_ma1_upgrade_tour_slide_constraint))
                } else {
                    slidePageOneEnd.applyTo(findViewById<ConstraintLayout>(R.id.ra1_to_ma1_upgrade_tour_slide_constraint))
                }

                changed = !changed
            }
        })
    }

    override fun skipTour() {
        finish()
    }

    override fun completeTour() {
        finish()
    }
}
