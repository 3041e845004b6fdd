/*
 * Shows a full-screen blocking message for the time traveler case, whose primary button opens
 * device settings. A tap goes to TimeTravelerPresenter, which calls back goToDeviceSettings. The
 * click listener is set in applyStyle, so the button works only once the layout is inflated and
 * the style has been applied. buildIntent gives callers a plain launch intent.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings.ACTION_SETTINGS
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.security.BaseBlockingActivity
import com.cynenix.ui.FullScreenGlyphMessageView
import dagger.android.AndroidInjection

class TimeTravelerViolationActivity : BaseBlockingActivity<TimeTravelerView, TimeTravelerPresenter>(), TimeTravelerView {
    override lateinit var viewDataBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        // Inflated after injection and super.onCreate. applyStyle's findViewById relies on this
        // layout to find the message view.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_time_traveler_violation)
    }

    override fun applyStyle(style: Style) {
        super.applyStyle(style)

        findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_time_traveler).apply {
            setPrimaryActionButtonClickListener {
                presenter.goToSettingsClicked()
            }
        }
    }

    override fun goToDeviceSettings() {
        // Opens the general system settings screen rather than a specific settings page.
        val settingsIntent = Intent(ACTION_SETTINGS)
        startActivity(settingsIntent)
    }

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, TimeTravelerViolationActivity::class.java)
        }
    }
}
