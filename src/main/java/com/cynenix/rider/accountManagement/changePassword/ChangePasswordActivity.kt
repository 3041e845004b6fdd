/*
 * Opens the change-password form, a FullScreenFormActivity driven by ChangePasswordPresenter.
 */
package com.cynenix.rider.accountManagement.changePassword

import android.content.Context
import android.content.Intent
import com.cynenix.rider.form.ui.FullScreenFormActivity

/**
 * The form that changes the signed-in rider's password.
 */
class ChangePasswordActivity : FullScreenFormActivity<ChangePasswordPresenter>() {

    companion object {
        /**
         * The form is chosen by the key "change_password" handed to FullScreenFormActivity.
         */
        fun buildIntent(context: Context): Intent =
            FullScreenFormActivity.buildIntent(context, "change_password", ChangePasswordActivity::class.java)
    }
}
