/*
 * View half of an MVP pair: SplashPresenter decides the startup flow and calls back into the
 * navigate, show and toggle methods here, while taps on skip, sign in and create account go back
 * to the presenter. At startup the get-started buttons sit offset downward and are not clickable
 * until showGetStarted animates them into place. Login and account creation open as forms that
 * return a result. RESULT_OK from either form opens the home screen and finishes the splash.
 * RESULT_OK from the encryption-failure screen resumes the presenter's first-launch flow.
 */
package com.cynenix.rider.ftux.screens

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cynenix.configuration.model.Style
import com.cynenix.mvp.LifecycleAwarePresenterActivity
import com.cynenix.rider.BR
import com.cynenix.rider.R
import com.cynenix.rider.account.ui.CreateAccountActivity
import com.cynenix.rider.account.ui.EncryptionSetupFailActivity
import com.cynenix.rider.account.ui.LoginActivity
import com.cynenix.rider.account.ui.NewFeatureOnboardingActivity
import com.cynenix.rider.account.ui.TurndownActivity
import com.cynenix.rider.form.ui.FullScreenFormActivity
import com.cynenix.rider.navigation.NavigationActivity
import com.cynenix.rider.security.SecurityBlockingActivityFactory
import com.cynenix.rider.security.model.SecurityRuleType
import com.cynenix.rider.sync.DataSyncIntentService
import com.cynenix.rider.thirdparty.ThirdPartyManager
import com.cynenix.rider.upgrade.tour.RaToMa1UpgradeTourActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_splash.*
import timber.log.Timber

/**
 * Entry activity started from the launcher. It shows the splash animation and the get started
 * options, and routes the user to login, account creation or the home screen.
 */
class SplashActivity : LifecycleAwarePresenterActivity<SplashView, SplashPresenter>(), SplashView {
    @Inject
    internal lateinit var thirdPartyManager: ThirdPartyManager

    /**
     * Set in onCreate and read by applyStyle and the layout listener, hence the null-safe calls.
     */
    private var viewDataBinding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so the presenter and thirdPartyManager exist before the
        // base class uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val startupMessage = "SplashActivity started from Intent with:" +
                "\n      action: ${intent.action}" +
                "\n      categories: ${intent.categories}" +
                "\n      data: ${intent.data}"
        Timber.d(startupMessage)

        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        // Initially hide get started layout
        viewDataBinding?.root?.viewTreeObserver

                ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // The listener removes itself first, so only the first layout pass runs this,
                    // once button heights are known. Each view is pushed down by the
                    // create-account button's height; a 48 px button places sign-in,
                    // create-account and the illustration 48 px below their final positions, and
                    // showGetStarted animates them back to 0.
                    override fun onGlobalLayout() {
                        viewDataBinding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                        btn_sign_in.translationY = btn_create_account.height.toFloat()
                        btn_create_account.translationY = btn_create_account.height.toFloat()

                        vg_splash_illustration.translationY = btn_create_account.height.toFloat()
                    }
                })

        tv_skip_button.setOnClickListener { presenter.skipClicked() }
        btn_sign_in.setOnClickListener { presenter.signInClicked() }
        btn_create_account.setOnClickListener { presenter.createAccountClicked() }

        // The views are present but offset, so taps are blocked until showGetStarted enables them.
        listOf(tv_skip_button, btn_sign_in, btn_create_account).forEach { it.isClickable = false }

        // Keep the get started views above the illustration
        tv_skip_button.bringToFront()
        vg_welcome_container.bringToFront()
        iv_splash_logo.bringToFront()

        // This check comes last, so even when the activity finishes immediately, setup above has
        // already completed.
        handleCustomLauncherActivityOnTopOfStack()
    }

    /**
     * Finishes this activity when it was started with a launcher MAIN intent while not being the
     * root of its task, so that navigating back does not return to the splash screen.
     */
    private fun handleCustomLauncherActivityOnTopOfStack() {
        // Both conditions are needed. A launcher MAIN start on a fresh task, where this is the
        // root, keeps the splash. A start by buildIntent has no launcher category, so it also
        // keeps the splash.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            val intentAction = intent.action
            if (intentAction != null && intentAction == Intent.ACTION_MAIN) {
                finish()
            }
        }
    }

    override fun applyStyle(style: Style) {
        viewDataBinding?.setVariable(BR.style, style)
        // Forces the new style onto the views now instead of on the next frame.
        viewDataBinding?.executePendingBindings()
    }

    override fun showGetStarted() {
        // Enables all three views; create-account may be switched off again below.
        listOf(tv_skip_button, btn_sign_in, btn_create_account).forEach { it.isClickable = true }
        val splashSet = AnimatorSet()

        // Fades out the logo and powered-by label, fades in the welcome text, skip and both
        // buttons, and returns the buttons and illustration to their laid-out position from the
        // offset set in onCreate. The welcome container moves to a fixed 50 px offset.
        splashSet.playTogether(
                ObjectAnimator.ofFloat(iv_splash_logo, View.ALPHA, 0f),
                ObjectAnimator.ofFloat(vg_welcome_container, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(vg_welcome_container, View.TRANSLATION_Y, 50f),
                ObjectAnimator.ofFloat(tv_skip_button, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(vg_splash_illustration, View.TRANSLATION_Y, 0f),
                ObjectAnimator.ofFloat(btn_create_account, View.TRANSLATION_Y, 0f),
                ObjectAnimator.ofFloat(btn_create_account, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(btn_sign_in, View.TRANSLATION_Y, 0f),
                ObjectAnimator.ofFloat(btn_sign_in, View.ALPHA, 1f),
                ObjectAnimator.ofFloat(tv_splash_powered_by_label, View.ALPHA, 0f))

        // This comes after the blanket enable, so a disabled create-account button ends GONE and
        // not clickable even though it is still in the animation set.
        if (presenter.isCreateAccountDisabled()) {
            btn_create_account.visibility = View.GONE
            btn_create_account.isClickable = false
        } else {
            btn_create_account.visibility = View.VISIBLE
            btn_create_account.isClickable = true
        }

        // The platform's long animation time sets the length of every animator in the set.
        splashSet.duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        splashSet.start()
    }

    override fun toggleSplashAnimationVisibility(isVisible: Boolean) {
        // INVISIBLE keeps the illustration's layout space, so the other views do not move when it
        // is hidden.
        vg_splash_illustration.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun toggleAnonymousAccess(active: Boolean) {
        // GONE removes the skip button from the layout entirely.
        tv_skip_button.visibility = if (active) View.VISIBLE else View.GONE
    }

    override fun startSyncService() {
        startService(DataSyncIntentService.buildIntent(this))
    }

    override fun announcePhrase(resId: Int) {
        val phrase = getString(resId)

        (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.let { accessibilityManager ->
            if (accessibilityManager.isEnabled) {
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                event.text.add(phrase)
                accessibilityManager.sendAccessibilityEvent(event)
            }
        }
    }

    /**
     * The form activity wraps CreateAccountActivity; its result comes back under
     * CREATE_ACCOUNT_REQUEST in onActivityResult.
     */
    override fun navigateToCreateAccount(formId: String) {
        startActivityForResult(
                FullScreenFormActivity.buildIntent(this, formId, CreateAccountActivity::class.java),
                CREATE_ACCOUNT_REQUEST)
    }

    override fun navigateToLogin(formId: String) {
        startActivityForResult(
                FullScreenFormActivity.buildIntent(this, formId, LoginActivity::class.java), LOGIN_REQUEST)
    }

    override fun navigateToHomeScreen(shouldFinishSplashActivity: Boolean) {
        startActivity(NavigationActivity.buildIntent(this))
        if (shouldFinishSplashActivity) finish()
    }

    override fun showNewFeaturePage(newFeatureAdded: String, shouldFinishSplashActivity: Boolean) {
        // When the splash should finish, presenter.onUpgradeSuccess takes over navigation;
        // otherwise the home screen opens and the splash stays. Either way, the onboarding page is
        // started last.
        if (shouldFinishSplashActivity) presenter.onUpgradeSuccess()
        else navigateToHomeScreen(shouldFinishSplashActivity)

        val intent = NewFeatureOnboardingActivity.buildIntent(this, newFeatureAdded)
        startActivity(intent)
    }

    override fun navigateToUpgradeTour() {
        val intent = RaToMa1UpgradeTourActivity.buildIntent(this)
        startActivity(intent)
    }

    override fun navigateToWarning() {
        startActivity(TurndownActivity.buildIntent(this))
    }

    override fun startEncryptionSetupFailActivity() {
        startActivityForResult(
                EncryptionSetupFailActivity.buildIntent(this),
                ENCRYPTION_SETUP_FAIL_REQUEST)
    }

    override fun startBlockingActivity(blockingType: SecurityRuleType) {
        // The factory can return null for a rule type, in which case no screen is opened and the
        // splash stays.
        val intent = SecurityBlockingActivityFactory.buildIntent(blockingType, this)
        intent?.let {
            startActivity(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed form leaves the user on the splash with no further action.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            LOGIN_REQUEST, CREATE_ACCOUNT_REQUEST -> {
                startActivity(NavigationActivity.buildIntent(this))
                finish()
            }

            // A successful return from the encryption-failure screen restarts the first-launch
            // flow through the presenter rather than navigating directly.
            ENCRYPTION_SETUP_FAIL_REQUEST -> presenter.onFirstLaunchSuccess()
        }
    }

    companion object {
        /**
         * The three request codes must stay distinct for onActivityResult to tell the flows apart.
         */
        private const val LOGIN_REQUEST = 19
        private const val CREATE_ACCOUNT_REQUEST = 29
        private const val ENCRYPTION_SETUP_FAIL_REQUEST = 11928

        fun buildIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                // CLEAR_TOP removes any activities above an existing SplashActivity in the task,
                // so returning here does not leave stale screens above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }
}
