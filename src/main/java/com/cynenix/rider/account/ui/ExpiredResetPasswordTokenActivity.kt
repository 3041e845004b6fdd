/*
 * Tells the user that a reset-password link has expired and lets them ask for a new one. onCreate
 * injects dependencies, binds the layout and installs the toolbar. The presenter calls applyStyle
 * from onResume. applyStyle binds the style into the layout, sets the toolbar text and tints the
 * resend button. A tap on the button goes to the presenter, which calls navigateToForgotPassword.
 * That opens the forgot-password form screen.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.cynenix.configuration.model.Style
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.di.activity.CynenixBaseActivity
import com.cynenix.rider.form.ui.FullScreenFormActivity
import com.cynenix.ui.util.uiColors

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_expired_reset_password_token.*

class ExpiredResetPasswordTokenActivity :
        CynenixBaseActivity<ExpiredResetPasswordTokenView, ExpiredResetPasswordTokenPresenter>(),
        ExpiredResetPasswordTokenView {

    // Set in onCreate; applyStyle depends on it, which works because the presenter calls
    // applyStyle from onResume, after creation.
    private lateinit var viewDataBinding: ViewDataBinding

    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, ExpiredResetPasswordTokenActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewDataBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_expired_reset_password_token)
        setSupportActionBar(mt_toolbar)
    }

    override fun navigateToForgotPassword() {
        // Builds the intent with the shared form builder, using the "forgot_password" string and
        // ForgotPasswordActivity as the screen class.
        startActivity(FullScreenFormActivity.buildIntent(this, "forgot_password", ForgotPasswordActivity::class.java))
    }

    override fun applyStyle(style: Style) {
        viewDataBinding.setVariable(BR.style, style)
        // Applies the style binding at once rather than on the next frame, so the later view
        // changes in this method act on views that already have the style.
        viewDataBinding.executePendingBindings()

        mt_toolbar.setTitle(R.string.ra_reset_password_title)
        mt_toolbar.actionButtonText = getString(android.R.string.cancel)
        // The cast throws ClassCastException if the drawable resource is not a GradientDrawable.
        val backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_rounded_edges_30) as GradientDrawable
        // Fills the rounded background with the primary color derived from the style's colors.
        backgroundDrawable.setColor(uiColors(style.colors).primaryColor)
        tv_resend_link_button.background = backgroundDrawable

        // Setting the listener again on each resume replaces the old one, so a tap triggers only
        // one call.
        tv_resend_link_button.setOnClickListener { presenter.resendLinkButtonClicked() }
    }
}
