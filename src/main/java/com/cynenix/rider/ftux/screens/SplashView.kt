/*
 * Lists what SplashPresenter asks of the start screen: styling, the get started choices and every
 * navigation out of the splash.
 */
package com.cynenix.rider.ftux.screens

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.rider.security.model.SecurityRuleType

/**
 * The start screen: the splash animation, then the get started choices, or straight on to the
 * home screen, a blocking screen or the encryption failure screen.
 */
interface SplashView : CynenixBaseView {

    fun applyStyle(style: Style)

    fun showGetStarted()

    fun toggleSplashAnimationVisibility(isVisible: Boolean)

    fun toggleAnonymousAccess(active: Boolean)

    fun startSyncService()

    fun announcePhrase(resId: Int)

    fun navigateToCreateAccount(formId: String)

    fun navigateToLogin(formId: String)

    /**
     * SplashPresenter always passes true here and to showNewFeaturePage.
     */
    fun navigateToHomeScreen(shouldFinishSplashActivity: Boolean)

    fun showNewFeaturePage(newFeatureAdded: String, shouldFinishSplashActivity: Boolean)

    fun navigateToUpgradeTour()

    fun navigateToWarning()

    fun startEncryptionSetupFailActivity()

    /**
     * Receives the type of the first violated security rule.
     */
    fun startBlockingActivity(blockingType: SecurityRuleType)
}
