/*
 * Blocks the user after encryption setup fails and lets them retry it. The retry button calls
 * retryEncryptionSetup, which passes the request to the presenter. The presenter then calls back
 * toggleLoadingView around the work, and finally either encryptionSetupSucceeded or
 * encryptionSetupFailed. On success the activity returns RESULT_OK and closes. The layout is bound
 * in onCreate, and the button is wired in applyStyle.
 */
package com.cynenix.rider.account.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.cynenix.configuration.model.Style
import com.cynenix.rider.R
import com.cynenix.rider.security.BaseBlockingActivity
import com.cynenix.ui.dialog.displayLoadingView

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_encryption_setup_fail.*

class EncryptionSetupFailActivity : BaseBlockingActivity<EncryptionSetupFailView,
        EncryptionSetupFailPresenter>(),
        EncryptionSetupFailView {

    // Assigned in onCreate; anything that reads it earlier hits an uninitialized lateinit.
    override lateinit var viewDataBinding: ViewDataBinding

    companion object {
        fun buildIntent(context: Context) = Intent(context, EncryptionSetupFailActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView(this, R.layout.activity_encryption_setup_fail) as ViewDataBinding
        viewDataBinding = binding
    }

    override fun applyStyle(style: Style) {
        super.applyStyle(style)

        // The listener is set again on every applyStyle call, which replaces the previous one
        // rather than adding another.
        fsgmv_encryption_retry.setPrimaryActionButtonClickListener {
            retryEncryptionSetup()
        }
    }

    override fun retryEncryptionSetup() {
        presenter.retryFirstLaunchSetup()
    }

    override fun encryptionSetupFailed() {
    }

    override fun encryptionSetupSucceeded() {
        // An activity that launched this one for a result receives RESULT_OK before this screen
        // finishes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    // Synchronized on this activity instance, so show and hide requests for the loading view
    // cannot run at the same time.
    @Synchronized
    override fun toggleLoadingView(shouldDisplay: Boolean) {
        displayLoadingView(shouldDisplay)
    }
}
