package com.cynenix.rider.account.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.cynenix.rider.R
import com.cynenix.rider.account.ForgotPasswordPresenter
import com.cynenix.rider.account.ResetPasswordView
import com.cynenix.rider.form.ui.FullScreenFormActivity
import timber.log.Timber

/**
 * The forgot-password form: sends a reset link to the e-mail address entered, then offers to open
 * the rider's e-mail app or send the link again.
 */
class ForgotPasswordActivity : FullScreenFormActivity<ForgotPasswordPresenter>(), ResetPasswordView {

    override fun showSuccessDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.ra_forgot_password_sent_title)
            .setMessage(R.string.ra_forgot_password_sent_message)
            .setPositiveButton(R.string.ra_forgot_password_open_email) { _, _ -> presenter.onCheckEmailClicked() }
            .setNeutralButton(R.string.ra_forgot_password_send_again) { _, _ -> presenter.sendEmailAgain() }
            .setNegativeButton(R.string.ra_common_done) { _, _ -> onFormComplete() }
            .setCancelable(false)
            .show()
    }

    override fun goToEmail() {
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_APP_EMAIL)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.d("No e-mail app to open")
        }
        onFormComplete()
    }

    companion object {
        fun buildInent(context: Context?): Intent =
            FullScreenFormActivity.buildIntent(context, "forgot_password", ForgotPasswordActivity::class.java)
    }
}
