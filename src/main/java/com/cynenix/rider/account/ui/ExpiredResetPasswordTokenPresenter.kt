package com.cynenix.rider.account.ui

import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.rider.configuration.ConfigurationManager

import javax.inject.Inject

/**
 * Presenter that applies the rider-app style to its view on every resume, and turns a tap on
 * resend-link into navigation to forgot-password.
 */
class ExpiredResetPasswordTokenPresenter @Inject constructor(
        val configurationManager: ConfigurationManager
) : CynenixBasePresenter<ExpiredResetPasswordTokenView>(),
        DisposableHandler by DisposingDisposableHandler()
{
    override fun onResume() {
        super.onResume()
        // Reads the style fresh from the configuration manager on each resume.
        view?.applyStyle(configurationManager.get().riderApp.style)
    }

    fun resendLinkButtonClicked() {
        view?.navigateToForgotPassword()
    }
}
