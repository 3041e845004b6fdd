/*
 * Gathers on one base class the objects each screen's code uses, all filled by injection. On every
 * resume it runs two steps in a fixed order: the accessibility title first, then the security
 * check. The check does its work on the io scheduler and acts back on the main thread. Its
 * subscription is kept in the inherited subscriptions.
 */
package com.cynenix.rider.di.activity

import com.cynenix.SchedulerProvider
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.mvp.LifecycleAwarePresenterActivity
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.security.BaseBlockingView
import com.cynenix.rider.security.SecurityBlockingActivityFactory
import com.cynenix.rider.security.SecurityRulesEngine
import com.cynenix.ui.font.FontProvider
import javax.inject.Inject
import timber.log.Timber

/**
 * The base of the app's screens: holds what every screen is injected with and, on each resume,
 * asks the security rules engine whether a rule is violated; if one is, the rule's blocking
 * screen replaces this one. Blocking screens themselves are not checked.
 */
abstract class CynenixBaseActivity<VIEW : CynenixBaseView, PRESENTER : CynenixBasePresenter<VIEW>> :
    LifecycleAwarePresenterActivity<VIEW, PRESENTER>() {

    /**
     * These are lateinit, so reading any of them before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var configManager: ConfigurationManager

    /**
     * The field is internal, so code outside this module reaches it through getFontProvider.
     */
    @Inject
    internal lateinit var fontProvider: FontProvider

    @Inject
    lateinit var phraseManager: PhraseManager

    @Inject
    lateinit var securityRulesEngine: SecurityRulesEngine

    @Inject
    lateinit var accountManagerRepository: AccountManagerRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var rowOverridesRepository: RowOverridesRepository

    fun getFontProvider(): FontProvider = fontProvider

    /**
     * Sets the window title that accessibility services announce for this screen; screens with a
     * title of their own override it.
     */
    open fun setTitleForAccessibility() {
    }

    override fun onResume() {
        super.onResume()
        setTitleForAccessibility()
        // If blocking screens were checked too, a rule that is still violated would open a new
        // blocking screen from each one on every resume.
        if (this !is BaseBlockingView) {
            checkSecurityRules()
        }
    }

    private fun checkSecurityRules() {
        subscriptions.add(
            securityRulesEngine.firstViolatedRule()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ violatedRule ->
                    SecurityBlockingActivityFactory.buildIntent(violatedRule, this)?.let {
                        // If buildIntent returns null, the screen is left as is. Otherwise this
                        // screen finishes right after the blocking one starts, so Back cannot
                        // return to it.
                        startActivity(it)
                        finish()
                    }
                }, {
                    // A failed check is only logged; the screen stays open and unblocked.
                    Timber.tag("REPORT_TAG").e(it, "Could not check the security rules")
                })
        )
    }
}
