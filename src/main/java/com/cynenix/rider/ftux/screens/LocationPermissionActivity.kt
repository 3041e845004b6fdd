/*
 * Full-screen prompt for location permission. The primary button hands off to the presenter's
 * requestLocationPermission, the secondary button closes the screen, and the title comes from the
 * intent extra that buildIntent sets. The click listeners and title are set in applyStyle rather
 * than onCreate, so they are in place only after a style has been applied.
 */
package com.cynenix.rider.ftux.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.security.BaseBlockingActivity
import com.cynenix.ui.FullScreenGlyphMessageView
import dagger.android.AndroidInjection

class LocationPermissionActivity : BaseBlockingActivity<LocationPermissionRequest,
        LocationPermissionPresenter>(), LocationPermissionRequest {

    override lateinit var viewDataBinding: ViewDataBinding

    override fun setTitleForAccessibility() {
        setTitle(R.string.ra_locationservices_activity_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected fields are set before the base class's
        // creation logic runs.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_location_permisson)
    }

    override fun applyStyle(style: Style) {
        super.applyStyle(style)

        findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_location_permission).primaryActionButtonClickListener = {
            presenter.requestLocationPermission()
        }
        findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_location_permission).secondaryActionButtonClickListener = {
            finishActivity()
        }
        // buildIntent accepts a null title, and that null is passed straight to setTitleString.
        findViewById<FullScreenGlyphMessageView>(R.id.fsgmv_location_permission).setTitleString(intent.getStringExtra(INTENT_TITLE))
    }

    /**
     * Declining also reports RESULT_OK, so the caller cannot tell from the result code whether
     * permission was requested.
     */
    override fun finishActivity() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Key shared by buildIntent when writing the title and applyStyle when reading it.
         */
        private const val INTENT_TITLE = "transit_map_permission_activity_title"

        fun buildIntent(context: Context, title: String?): Intent {
            return Intent(context, LocationPermissionActivity::class.java).apply {
                putExtra(INTENT_TITLE, title)
            }
        }
    }

}
