/*
 * Turns the sign-in form's submit into UserModule.loginWithPassword with the configured scope, run
 * on io and observed on the main thread. Every failure is logged; a locked device goes to the
 * device-lock screen and other failures to showAccountError. Success follows the same steps as
 * account creation: an unseen feature page, the location primer when needed, then onFormComplete.
 */
package com.cynenix.rider.account

import com.cynenix.SchedulerProvider
import com.cynenix.layout.FormDataOnSubmitListener
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.layout.validation.Validator
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.account.adapter.ACCOUNT_FIELD_EMAIL
import com.cynenix.rider.account.adapter.ACCOUNT_FIELD_PASSWORD
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.form.ui.FullScreenFormPresenter
import com.cynenix.user.model.User
import com.cynenix.user.module.UserModule
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of the sign-in form: signs the rider in with the e-mail address and password entered,
 * then presents an unseen new feature and the location primer before closing the form.
 */
class LoginPresenter @Inject constructor(
    validator: Validator,
    configurationManager: ConfigurationManager,
    phraseManager: PhraseManager,
    rowOverridesRepository: RowOverridesRepository,
    private val schedulerProvider: SchedulerProvider,
    private val userModule: UserModule,
    private val newFeatureOnboardingDisplayEngine: NewFeatureOnboardingDisplayEngine
) : FullScreenFormPresenter(validator, configurationManager, phraseManager, rowOverridesRepository) {

    override fun formDataOnSubmitListener() = object : FormDataOnSubmitListener {
        override fun onSubmit(formData: Map<String, String>) {
            // The e-mail address is trimmed but the password is not, so spaces in a password
            // count; a missing field gives null.
            login(User(email = formData[ACCOUNT_FIELD_EMAIL]?.trim(), password = formData[ACCOUNT_FIELD_PASSWORD]))
        }
    }

    /** A link of the form was tapped: the sign-in form's one link is the forgotten password. */
    fun onLinkClicked() {
        (view as? LoginView)?.navigateToForgotPassword()
    }

    private fun login(user: User) {
        // Loading shows before the request and is cleared first in either outcome.
        view?.toggleLoadingView(true)
        subscriptions.add(
            userModule.loginWithPassword(user, configurationManager.get().scope)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    view?.toggleLoadingView(false)
                    onLoggedIn()
                }, {
                    view?.toggleLoadingView(false)
                    Timber.tag("REPORT_TAG").e(it, "Unable to sign in")
                    // The device-lock screen opens only when the view is a LoginView; on any other
                    // view nothing is shown for this error.
                    if (it is GraphQLErrorException.DeniedAccessLockedException) {
                        (view as? LoginView)?.navigateToDeviceLock()
                    } else {
                        view?.showAccountError(it, phraseManager)
                    }
                })
        )
    }

    private fun onLoggedIn() {
        // Without a LoginView every step, onFormComplete included, is skipped.
        val loginView = view as? LoginView ?: return
        val newFeatures = configurationManager.get().riderApp.features?.config?.newFeature?.featureList
        // checkNewFeatures may give null, and then no page is shown.
        newFeatureOnboardingDisplayEngine.checkNewFeatures(newFeatures)?.let { loginView.showNewFeaturePage(it) }
        if (loginView.shouldShowPermissionPrimer()) {
            loginView.navigateToLocationPermissionPrimer()
        }
        // Last, after any page and the primer navigation have been started.
        loginView.onFormComplete()
    }
}
