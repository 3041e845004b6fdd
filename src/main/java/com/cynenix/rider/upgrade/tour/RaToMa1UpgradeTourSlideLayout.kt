/*
 * A ConstraintLayout for one tour slide that inflates its own children in init. The setters then
 * find those children by id to set text, colours and the click action. Because inflation happens
 * during construction, the setters can be called as soon as the object exists.
 */
package com.cynenix.rider.upgrade.tour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cynenix.configuration.model.Colors
import com.cynenix.rider.R
import com.cynenix.ui.util.uiColors

class RaToMa1UpgradeTourSlideLayout @JvmOverloads constructor(context: Context,
                                                              attributeSet: AttributeSet? = null,
                                                              defStyle: Int = -1) : ConstraintLayout(context, attributeSet, defStyle) {

    fun setActionButtonText(resId: Int) {
        findViewById<Button>(R.id.ra1_to_ma1_upgrade_tour_slide_action_button).apply { setText(resId) }
    }

    fun setTitleText(resId: Int) {
        findViewById<TextView>(R.id.ra1_to_ma1_upgrade_tour_slide_title).apply { setText(resId) }
    }

    fun setBodyText(resId: Int) {
        findViewById<TextView>(R.id.ra1_to_ma1_upgrade_tour_slide_body).apply { setText(resId) }
    }

    /**
     * If either colors or its derived uiColors is null, nothing changes. Otherwise the button text
     * takes the primary colour and the bottom bar the white colour.
     */
    fun setColors(colors: Colors?) {
        colors?.let {
            val uiColors = colors.uiColors()
            uiColors?.let {
                findViewById<Button>(R.id.ra1_to_ma1_upgrade_tour_slide_action_button).setTextColor(uiColors.primaryColor)
                findViewById<LinearLayout>(R.id.ra1_to_ma1_upgrade_tour_slide_bottom).setBackgroundColor(uiColors.whiteColor)
            }
        }
    }

    /**
     * Assigning null leaves any listener already set on the button in place.
     */
    var actionButtonClickListener: View.OnClickListener? = null
        set(value) {
            value?.let {
                findViewById<Button>(R.id.ra1_to_ma1_upgrade_tour_slide_action_button).setOnClickListener(value)
            }
        }

    init {
        // Passing this as the root attaches the inflated children directly to the slide.
        inflate(context, R.layout.custom_view_ra_to_ma1_upgrade_tour_slide, this)
    }
}
