package com.cynenix.rider.account

import com.cynenix.layout.FormView

/**
 * The form that sets a new password from a reset link.
 */
interface NewPasswordView : FormView {

    /** The password was reset: the rider signs in with it. */
    fun navigateToSignIn()

    /** The reset link has expired or was already used. */
    fun navigateToExpiredToken()
}
