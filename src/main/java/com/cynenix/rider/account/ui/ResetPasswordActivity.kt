/*
 * Hosts the reset-password form and routes the rider afterward. The reset token comes from the
 * last path segment of the launch intent's data URI and is handed to the presenter. The presenter
 * then calls back navigateToSignIn or navigateToExpiredToken. A successful sign-in restarts the
 * app at NavigationActivity in a cleared task. Any other result just closes this screen.
 */
package com.cynenix.rider.account.ui

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import com.cynenix.rider.R
import com.cynenix.rider.account.NewPasswordView
import com.cynenix.rider.account.ResetPasswordPresenter
import com.cynenix.rider.form.ui.FullScreenFormActivity
import com.cynenix.rider.navigation.NavigationActivity
import dagger.android.AndroidInjection

class ResetPasswordActivity : FullScreenFormActivity<ResetPasswordPresenter>(),
    NewPasswordView {
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The form id is put on the intent before super.onCreate, which runs with this same
        // intent.
        intent.putExtra(".FullScreenForm.formId", "reset_password")
        super.onCreate(savedInstanceState)

        // With no data URI or no path segment, no token is passed.
        intent.data?.lastPathSegment?.let {
            presenter.onResetToken(resetToken = it)
        }
    }

    override fun navigateToSignIn() {
        // Request code 19 is matched in onActivityResult to tell this sign-in result apart.
        startActivityForResult(
            FullScreenFormActivity.buildIntent(
                context = this,
                formId = "sign_in",
                targetActivityClass = LoginActivity::class.java,
                initialConfirmationMessage = getString(R.string.ra_sec_settings_password_changed_confirmation)
            ),
            19
        )
    }

    override fun navigateToExpiredToken() {
        startActivity(ExpiredResetPasswordTokenActivity.buildIntent(this))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 19 && resultCode == Activity.RESULT_OK -> {
                startActivity(
                    NavigationActivity.buildIntent(this).apply {
                        // A new, cleared task keeps Back from returning to the reset or sign-in
                        // screens.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                )
            }
        }

        // Runs for every result, including a cancelled sign-in, so this activity always closes
        // once a result comes back.
        finish()
    }
}
