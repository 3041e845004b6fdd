/*
 * Supplies the tour's two pages as RaToMa1UpgradeTourSlideLayout views. Position 0 is the intro
 * slide with a skip button, and any other position is the final slide with a done button. Each
 * button calls back into the view.
 */
package com.cynenix.rider.upgrade.tour

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.cynenix.configuration.model.Style
import com.cynenix.rider.R

class RaToMa1UpgradeTourPagerAdapter(private val context: Context,
                                     private val style: Style,
                                     private val raRaToMa1UpgradeTourView: RaToMa1UpgradeTourView) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Any position other than 0 gets the final slide, so the count of 2 is what limits the
        // tour to two pages.
        val view = if (position != 0) {
            instantiateTourSlide(R.string.ra_upgrade_tour_slide2_title, R.string.ra_upgrade_tour_slide2_body, R.string.ra_upgrade_tour_button_done, View.OnClickListener { raRaToMa1UpgradeTourView.completeTour() })
        } else {
            instantiateTourSlide(R.string.ra_upgrade_tour_slide1_title, R.string.ra_upgrade_tour_slide1_body, R.string.ra_upgrade_tour_button_skip, View.OnClickListener { raRaToMa1UpgradeTourView.skipTour() })
        }

        // The page must be added to the container here, because isViewFromObject matches the
        // returned object against that same view instance.
        container.addView(view)
        return view
    }

    private fun instantiateTourSlide(titleRes: Int, bodyRes: Int, buttonRes: Int, actionClickListener: View.OnClickListener): RaToMa1UpgradeTourSlideLayout {
        val view = RaToMa1UpgradeTourSlideLayout(context)
        view.apply {
            setTitleText(titleRes)
            setBodyText(bodyRes)
            setActionButtonText(buttonRes)
            actionButtonClickListener = actionClickListener
            setColors(style.colors)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount(): Int {
        return 2
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    /**
     * POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged.
     */
    override fun getItemPosition(item: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
