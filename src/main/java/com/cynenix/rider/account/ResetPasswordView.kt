package com.cynenix.rider.account

import com.cynenix.layout.FormView

/**
 * The forgot-password form, which sends a reset link to the rider's e-mail address.
 */
interface ResetPasswordView : FormView {

    /** The link was sent: tells the rider to look in their mailbox. */
    fun showSuccessDialog()

    /** Opens the rider's e-mail app. */
    fun goToEmail()
}
