/*
 * Shows the phone-home blocking screen, turns its two buttons into presenter calls, and carries
 * out whichever navigation the presenter chooses. The layout is bound in onCreate, and the click
 * listeners are attached later in applyStyle. The primary button leads to device settings and the
 * secondary one retries. The presenter follows navigation to the splash or navigation screen with
 * finishActivity, so this screen leaves the back stack.
 */
package com.cynenix.rider.account.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.ftux.screens.SplashActivity
import com.cynenix.rider.navigation.NavigationActivity
import com.cynenix.rider.security.BaseBlockingActivity
import com.cynenix.ui.FullScreenGlyphMessageView
import com.cynenix.ui.dialog.displayLoadingView
import dagger.android.AndroidInjection

/**
 * Lets the user open the device's wireless settings or retry the phone home check.
 */
class PhoneHomeActivity : BaseBlockingActivity<PhoneHomeView, PhoneHomePresenter>(), PhoneHomeView {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    override lateinit var viewDataBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_home)
    }

    override fun applyStyle(style: Style) {
        super.applyStyle(style)
        // findViewById relies on the layout set in onCreate, so the listeners can only be attached
        // after the content view exists.
        findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_phone_home).setPrimaryActionButtonClickListener {
            presenter.deviceSettingsClicked()
        }

        findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_phone_home).setSecondaryActionButtonClickListener {
            presenter.refreshClicked()
        }
    }

    override fun goToDeviceSettings() {
        // Some devices have no handler for wireless settings; the resulting
        // ActivityNotFoundException sends the user to the fallback below.
        try {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If that didn't work, send them to generic settings
            val intent = Intent(Settings.ACTION_SETTINGS)
            startActivity(intent)
        }

    }

    override fun goToSplashActivity() {
        // A plain explicit intent with no flags, so this activity stays on the back stack unless
        // finishActivity follows.
        startActivity(Intent(this, SplashActivity::class.java))
    }

    override fun goToNavigationActivity() {
        startActivity(NavigationActivity.buildIntent(this))
    }

    override fun finishActivity() {
        finish()
    }

    @Synchronized
    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, PhoneHomeActivity::class.java)
        }
    }
}
