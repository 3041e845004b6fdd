/*
 * Decides where the app goes from the splash screen, and each step hands off to the next through
 * reactive callbacks on the main thread. onResume checks the turndown state, then either starts
 * readying the launch or, once the launch is ready, goes straight to the security rules. After
 * that come the data upgrade, the sign-in check and the new feature check. The two flags,
 * launchReady and settingUp, stop a resume from repeating finished or running work.
 */
package com.cynenix.rider.ftux.screens

import com.cynenix.AppIdManager
import com.cynenix.SchedulerProvider
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.rider.R
import com.cynenix.rider.account.NewFeatureOnboardingDisplayEngine
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.ftux.FirstLaunchSetupInteractor
import com.cynenix.rider.security.SecurityRulesEngine
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.rider.turndown.TurndownState
import com.cynenix.rider.upgrade.AppIdUpgrader
import com.cynenix.rider.upgrade.UpgradeOrchestrator
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs the start: a turndown that blocks the app sends the user to its warning; otherwise the
 * launch is readied (an older install's app id taken over, encryption registration and first
 * launch setup; a failure opens the encryption failure screen), a violated security rule opens
 * its blocking screen, an older install's data is upgraded (with the upgrade tour), a signed-in
 * rider goes on to the home screen (with a new feature's page on top when there is one to show)
 * and everyone else gets the get started choices.
 */
class SplashPresenter @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val firstLaunchSetupInteractor: FirstLaunchSetupInteractor,
    private val appIdManager: AppIdManager,
    private val securityRulesEngine: SecurityRulesEngine,
    private val turndownManager: TurndownManager,
    private val accountManagerRepository: AccountManagerRepository,
    private val newFeatureOnboardingDisplayEngine: NewFeatureOnboardingDisplayEngine,
    private val appIdUpgrader: AppIdUpgrader,
    private val upgradeOrchestrator: UpgradeOrchestrator,
    private val schedulerProvider: SchedulerProvider
) : CynenixBasePresenter<SplashView>(), DisposableHandler by DisposingDisposableHandler() {

    /** Set once the launch is readied, so coming back to the splash does not run it again. */
    private var launchReady = false

    /** Set while the launch is being readied, so a second resume does not start another run. */
    private var settingUp = false

    override fun onResume() {
        super.onResume()
        // Style and anonymous access are applied on every resume, before any check that may
        // navigate away.
        view?.applyStyle(configurationManager.get().riderApp.style)
        view?.toggleAnonymousAccess(true)

        // A disabling turndown wins on every resume, even after the launch was readied, and
        // nothing else runs.
        if (turndownManager.computeTurndownState() == TurndownState.APP_DISABLED_TURNDOWN) {
            view?.navigateToWarning()
            return
        }
        // Example: a WARNING state sends the user to the warning once; with hasWarningBeenShown
        // set, the next resume falls through to the launch steps.
        if (turndownManager.computeTurndownState() == TurndownState.WARNING && !turndownManager.hasWarningBeenShown) {
            turndownManager.hasWarningBeenShown = true
            view?.navigateToWarning()
            return
        }

        // A readied launch only re-runs the security rules, so a rule violated while the app was
        // away still blocks the user on return.
        if (launchReady) {
            checkSecurityRules()
        } else if (!settingUp) {
            setUpLaunch()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing disposes the running setup; the next resume starts it again.
        settingUp = false
    }

    /**
     * settingUp is raised before anything asynchronous starts, so a quick second resume sees it.
     */
    private fun setUpLaunch() {
        settingUp = true
        view?.toggleSplashAnimationVisibility(true)
        subscriptions.add(
            // An older install's app id is taken over first, so encryption registers under it.
            Completable.fromAction { appIdUpgrader.checkIfUpgradeIsRequiredAndUpgrade() }
                .andThen(Completable.defer {
                    // defer reads appIdManager.appId only when this step starts, after the
                    // upgrader has run, not when the chain is built; ignoreElements keeps only the
                    // completion or error of the interactor's Boolean stream.
                    firstLaunchSetupInteractor.setAppId(appIdManager.appId).observable().ignoreElements()
                })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    settingUp = false
                    onFirstLaunchSuccess()
                }, {
                    settingUp = false
                    Timber.tag("REPORT_TAG").e(it, "First launch setup failed")
                    // Any failure in this chain, including one from the app id upgrade, ends on
                    // the encryption failure screen.
                    view?.startEncryptionSetupFailActivity()
                })
        )
    }

    /**
     * The launch is ready: data sync starts and the security rules decide where the rider goes.
     */
    fun onFirstLaunchSuccess() {
        // Set before the sync starts, so later resumes skip the setup and only check the rules.
        launchReady = true
        view?.startSyncService()
        checkSecurityRules()
    }

    /**
     * A violated rule opens its blocking screen and the flow stops there; no rule, or an error
     * while reading the rules, moves on to the data upgrade.
     */
    private fun checkSecurityRules() {
        subscriptions.add(
            securityRulesEngine.firstViolatedRule()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ violatedRule ->
                    view?.startBlockingActivity(violatedRule)
                }, {
                    // A failed check does not block the rider; it is reported and handled as if no
                    // rule were violated.
                    Timber.tag("REPORT_TAG").e(it, "Could not check the security rules")
                    upgradeData()
                }, {
                    upgradeData()
                })
        )
    }

    /**
     * Moves an older install's data (session, tickets, payment methods) over; while it does, the
     * upgrade tour shows what changed.
     */
    private fun upgradeData() {
        // An emitted true opens the upgrade tour; completion or an error moves on to
        // continueToApp.
        subscriptions.add(
            upgradeOrchestrator.walkUpgradePath()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ upgrading ->
                    if (upgrading) view?.navigateToUpgradeTour()
                }, {
                    Timber.tag("REPORT_TAG").e(it, "Could not upgrade the data of an older install")
                    continueToApp()
                }, {
                    continueToApp()
                })
        )
    }

    /**
     * The sign-in state chooses between the home path and the get started choices; the splash
     * animation is hidden only for the get started choices.
     */
    private fun continueToApp() {
        if (accountManagerRepository.isLoggedIn()) {
            showNewFeatureOrHome()
        } else {
            view?.toggleSplashAnimationVisibility(false)
            view?.showGetStarted()
            view?.announcePhrase(R.string.ra_splash_get_started_announcement)
        }
    }

    /**
     * A signed-in rider sees the first configured new feature not yet shown on top of the home
     * screen, or just the home screen.
     */
    private fun showNewFeatureOrHome() {
        // A null at any link of the configuration chain passes null to checkNewFeatures.
        val newFeatures = configurationManager.get().riderApp.features?.config?.newFeature?.featureList
        // Maybe.fromCallable completes empty when checkNewFeatures returns null, so having no
        // feature to show leads to the home screen, as an error does; a returned feature opens its
        // page, and the splash is finished.
        subscriptions.add(
            Maybe.fromCallable<String> { newFeatureOnboardingDisplayEngine.checkNewFeatures(newFeatures) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ feature ->
                    view?.showNewFeaturePage(feature, true)
                }, {
                    Timber.tag("REPORT_TAG").e(it, "Could not read the new features shown")
                    onUpgradeSuccess()
                }, {
                    onUpgradeSuccess()
                })
        )
    }

    /** Nothing is left to do before the home screen: it replaces the splash. */
    fun onUpgradeSuccess() {
        view?.navigateToHomeScreen(true)
    }

    /**
     * Skipping the get started choices opens the home screen without signing in.
     */
    fun skipClicked() {
        view?.navigateToHomeScreen(true)
    }

    fun signInClicked() {
        view?.navigateToLogin(SIGN_IN_FORM_ID)
    }

    fun createAccountClicked() {
        view?.navigateToCreateAccount(CREATE_ACCOUNT_FORM_ID)
    }

    /**
     * Read from the turndown manager on each call, so it follows the current turndown.
     */
    fun isCreateAccountDisabled(): Boolean = turndownManager.isCreateAccountDisabled

    companion object {
        /** The configuration's form ids of the sign-in and account creation forms. */
        const val SIGN_IN_FORM_ID = "sign_in"
        const val CREATE_ACCOUNT_FORM_ID = "account_setup"
    }
}
