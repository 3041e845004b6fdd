/*
 * Shows a blocking lockout screen. Its description names the agency, and its primary button sends
 * the user to settings through the presenter. onCreate injects dependencies and inflates the
 * data-bound layout. applyStyle then fills in the text and wires the button on the synthetic view.
 * The presenter calls goToContactUs back with a URI and optional title and body, and the activity
 * hands them to the shared Actions helper.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.common.actions.Actions
import com.cynenix.rider.security.BaseBlockingActivity

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_toms_lock.*

class DeviceLockActivity : BaseBlockingActivity<DeviceLockView, DeviceLockPresenter>(),
        DeviceLockView {

    // Set only in onCreate, so reading it before onCreate finishes throws.
    override lateinit var viewDataBinding: ViewDataBinding

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, DeviceLockActivity::class.java)
        }
    }

    override fun setTitleForAccessibility() {
        // Uses the lockout modal title as the activity title so accessibility services have a
        // title to announce.
        setTitle(R.string.ra_toms_lockout_modal_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the presenter and other members exist when the
        // base class's creation logic runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView(this, R.layout.activity_toms_lock) as ViewDataBinding
        viewDataBinding = binding
    }

    override fun applyStyle(style: Style) {
        super.applyStyle(style)

        // The description comes from a format string whose argument is the agency name string
        // resource.
        fsgmv_toms.setDescriptionString(getString(R.string.ra_toms_lockout_modal_format, getString(R.string.ra_agency_name)))
        fsgmv_toms.setPrimaryActionButtonClickListener {
            presenter.goToSettingsClicked()
        }
    }

    override fun goToContactUs(uri: Uri, title: String?, body: String?) {
        Actions.startActivityForUri(this, uri, title, body)
    }
}
