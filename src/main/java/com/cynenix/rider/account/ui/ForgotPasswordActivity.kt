/*
 * Implements the reset-password view on the full-screen form base, which hosts the form and its
 * presenter. Once the link is sent, showSuccessDialog offers two buttons. Each closes the dialog
 * and then calls the presenter, one to open the mailbox and the other to send the link again;
 * goToEmail is how the mailbox is opened.
 */
package com.cynenix.rider.account.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import com.cynenix.rider.R
import com.cynenix.rider.account.ForgotPasswordPresenter
import com.cynenix.rider.account.ResetPasswordView
import com.cynenix.rider.form.ui.FullScreenFormActivity
import com.cynenix.ui.dialog.DialogButton
import com.cynenix.ui.dialog.ListButton
import com.cynenix.ui.dialog.SystemDialog
import timber.log.Timber

/**
 * The forgot-password form: sends a password reset link to the e-mail address entered, then
 * offers to open the mailbox or send the link again.
 */
class ForgotPasswordActivity : FullScreenFormActivity<ForgotPasswordPresenter>(), ResetPasswordView {

    override fun showSuccessDialog() {
        // Colours are read from the current configuration each time the dialog is built.
        val colors = configManager.get().riderApp.style.colors
        val dialog = SystemDialog.newInstance(
            titleText = getString(R.string.ra_forgot_password_sent_title),
            dialogOpenA11yResource = R.string.ra_common_dialog_displayed,
            bodyText = getString(R.string.ra_forgot_password_sent_message),
            textColor = colors.black
        )
        dialog.setButtons(listOf(
            DialogButton(getString(R.string.ra_forgot_password_open_email), ListButton.ButtonStyle.Focus, colors.primary,
                View.OnClickListener {
                    // Each button dismisses the dialog before calling the presenter, so the dialog
                    // is gone whichever way the rider goes.
                    dialog.dismiss()
                    presenter.onCheckEmailClicked()
                }),
            DialogButton(getString(R.string.ra_forgot_password_send_again), ListButton.ButtonStyle.Normal, colors.primary,
                View.OnClickListener {
                    dialog.dismiss()
                    presenter.sendEmailAgain()
                })
        ))
        dialog.show(supportFragmentManager, SENT_DIALOG_TAG)
    }

    override fun goToEmail() {
        try {
            // Asks, in a new task, for the main entry of any e-mail app; with none installed the
            // launch throws and is only logged, leaving the rider on this screen.
            startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_EMAIL)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No e-mail app to open")
        }
    }

    companion object {
        private const val SENT_DIALOG_TAG = "forgot_password_sent"

        /**
         * Opens the form under the forgot_password key with this activity as its host.
         */
        fun buildInent(context: Context?): Intent =
            FullScreenFormActivity.buildIntent(context, "forgot_password", ForgotPasswordActivity::class.java)
    }
}
