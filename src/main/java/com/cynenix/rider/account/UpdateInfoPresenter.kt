/*
 * loadUser should run first: it stores the signed-in user in user and fills the form, and
 * updateUser builds the edited copy from that stored user, otherwise from a blank User(). Both
 * requests run on io and report back on the main thread, and failures are logged and shown by
 * showAccountError. A result other than LoggedIn sends the rider back, and a successful update
 * replaces user with the server's answer.
 */
package com.cynenix.rider.account

import com.cynenix.SchedulerProvider
import com.cynenix.layout.FormDataOnSubmitListener
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.layout.validation.Validator
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.account.adapter.createAccountFormDataToUser
import com.cynenix.rider.account.adapter.populateFormDataFromUser
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.form.ui.FullScreenFormPresenter
import com.cynenix.user.model.User
import com.cynenix.user.model.UserResult
import com.cynenix.user.module.UserModule
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of the form that edits the rider's account details: fills the form with the signed-in
 * user and sends the changed details.
 */
class UpdateInfoPresenter @Inject constructor(
    validator: Validator,
    configurationManager: ConfigurationManager,
    phraseManager: PhraseManager,
    rowOverridesRepository: RowOverridesRepository,
    private val schedulerProvider: SchedulerProvider,
    private val userModule: UserModule
) : FullScreenFormPresenter(validator, configurationManager, phraseManager, rowOverridesRepository) {

    /**
     * Null until loadUser succeeds; afterwards the last user loaded or saved.
     */
    private var user: User? = null

    /** Loads the signed-in user and fills the form with their details. */
    fun loadUser() {
        view?.toggleLoadingView(true)
        subscriptions.add(
            userModule.getUser()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ result ->
                    view?.toggleLoadingView(false)
                    // Any other UserResult leaves the form and returns to the previous screen.
                    if (result is UserResult.LoggedIn) {
                        user = result.user
                        val values = populateFormDataFromUser(result.user)
                        // Null fields are dropped so that the map fits Map<String, String>:
                        // {firstName="Ana", phone=null} keeps only firstName, and !! cannot fail
                        // after the filter.
                        updateFormWithDefaultValues(values.filterValues { it != null }.mapValues { it.value!! })
                    } else {
                        view?.goBackToPrevious()
                    }
                }, {
                    view?.toggleLoadingView(false)
                    Timber.tag("REPORT_TAG").e(it, "Unable to load the user")
                    view?.showAccountError(it, phraseManager)
                })
        )
    }

    override fun formDataOnSubmitListener() = object : FormDataOnSubmitListener {
        override fun onSubmit(formData: Map<String, String>) {
            updateUser(formData)
        }
    }

    private fun updateUser(formData: Map<String, String>) {
        val entered = createAccountFormDataToUser(formData)
        // Copying the loaded user keeps the fields the form does not hold. Only these five come
        // from the form, and a null entry overwrites the stored value, except for address, which
        // keeps the stored one.
        val updated = (user ?: User()).copy(
            firstName = entered.firstName,
            lastName = entered.lastName,
            email = entered.email,
            phone = entered.phone,
            address = entered.address ?: user?.address
        )
        view?.toggleLoadingView(true)
        subscriptions.add(
            userModule.updateUser(updated)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({
                    view?.toggleLoadingView(false)
                    // Later edits build on the user the server returned.
                    user = it
                    view?.onFormComplete()
                }, {
                    view?.toggleLoadingView(false)
                    Timber.tag("REPORT_TAG").e(it, "Unable to update the user")
                    view?.showAccountError(it, phraseManager)
                })
        )
    }
}
