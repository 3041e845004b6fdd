/*
 * The expired-link screen takes the configured style and can send the rider on to the
 * forgot-password form.
 */
package com.cynenix.rider.account.ui

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * Shown when a password reset link has expired; the rider can ask for a new one.
 */
interface ExpiredResetPasswordTokenView : CynenixBaseView {

    fun applyStyle(style: Style)

    /** Opens the forgot-password form, which sends a new link. */
    fun navigateToForgotPassword()
}
