/*
 * Drives account creation from submit to navigation: the submitted fields become a User, a
 * uniqueness check on its e-mail address runs first, and then UserModule.createUser. Both run on
 * the io scheduler and results come back on the main thread. A taken address travels as a private
 * exception to the error callback, which tells it apart from real failures, and only real failures
 * are logged. After success the view, if it is a CreateAccountView, gets its pages and navigation
 * in a fixed order.
 */
package com.cynenix.rider.account

import com.cynenix.SchedulerProvider
import com.cynenix.layout.FormDataOnSubmitListener
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.layout.validation.Validator
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.R
import com.cynenix.rider.account.adapter.createAccountFormDataToUser
import com.cynenix.rider.account.interactor.DetermineIfEmailAddressIsUniqueInteractor
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.form.ui.FullScreenFormPresenter
import com.cynenix.user.model.User
import com.cynenix.user.module.UserModule
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of the account setup form: refuses an e-mail address that already has an account,
 * else registers the rider and signs them in, then presents an unseen new feature and the
 * location primer before closing the form.
 */
class CreateAccountPresenter @Inject constructor(
    validator: Validator,
    configurationManager: ConfigurationManager,
    phraseManager: PhraseManager,
    rowOverridesRepository: RowOverridesRepository,
    private val schedulerProvider: SchedulerProvider,
    private val userModule: UserModule,
    private val emailIsUniqueInteractor: DetermineIfEmailAddressIsUniqueInteractor,
    private val newFeatureOnboardingDisplayEngine: NewFeatureOnboardingDisplayEngine
) : FullScreenFormPresenter(validator, configurationManager, phraseManager, rowOverridesRepository) {

    override fun formDataOnSubmitListener() = object : FormDataOnSubmitListener {
        override fun onSubmit(formData: Map<String, String>) {
            createAccount(createAccountFormDataToUser(formData))
        }
    }

    private fun createAccount(user: User) {
        // Sets the configured scope on the user before it is sent; this changes the object built
        // by the form adapter.
        user.scope = configurationManager.get().scope
        view?.toggleLoadingView(true)
        // singleOrError takes the interactor's one answer, and no answer or more than one becomes
        // an error; a null e-mail address is checked as "".
        subscriptions.add(
            emailIsUniqueInteractor.email(user.email ?: "").observable().singleOrError()
                .flatMap { isUnique ->
                    if (isUnique) userModule.createUser(user) else Single.error(EmailAlreadyRegisteredException())
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    // The created user is not used; loading is cleared before navigating in both
                    // outcomes.
                    view?.toggleLoadingView(false)
                    onAccountCreated()
                }, {
                    view?.toggleLoadingView(false)
                    // A taken address gets its own message and is not logged; every other failure
                    // is logged and shown by showAccountError.
                    if (it is EmailAlreadyRegisteredException) {
                        view?.showGlobalError(R.string.ra_create_account_email_exists)
                    } else {
                        Timber.tag("REPORT_TAG").e(it, "Unable to create the account")
                        view?.showAccountError(it, phraseManager)
                    }
                })
        )
    }

    private fun onAccountCreated() {
        // Without a CreateAccountView nothing follows, not even onFormComplete.
        val createAccountView = view as? CreateAccountView ?: return
        // Any missing link in the configuration chain gives null, which checkNewFeatures receives
        // as it is.
        val newFeatures = configurationManager.get().riderApp.features?.config?.newFeature?.featureList
        // Order matters: the new-feature page first, then the location primer, then onFormComplete
        // last.
        newFeatureOnboardingDisplayEngine.checkNewFeatures(newFeatures)?.let { createAccountView.showNewFeaturePage(it) }
        if (createAccountView.shouldShowPermissionPrimer()) {
            createAccountView.navigateToLocationPermissionPrimer()
        }
        createAccountView.onFormComplete()
    }

    /** An account with the e-mail address entered exists already. */
    private class EmailAlreadyRegisteredException : Exception("An account with this e-mail address exists")
}
