/*
 * Handles the submit of the change-password form. The current password goes through
 * VerifyPasswordInteractor first, and only when it is verified is the signed-in user read and the
 * new password written through UserRepository. The whole chain runs on the io scheduler and
 * answers on the main thread, with the loading view shown until either callback.
 */
package com.cynenix.rider.accountManagement.changePassword

import com.cynenix.SchedulerProvider
import com.cynenix.layout.FormDataOnSubmitListener
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.layout.validation.Validator
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.R
import com.cynenix.rider.account.showAccountError
import com.cynenix.rider.accountManagement.interactors.VerifyPasswordInteractor
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.form.ui.FullScreenFormPresenter
import com.cynenix.user.model.UserResult
import com.cynenix.user.module.UserModule
import com.cynenix.user.repository.UserRepository
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of the change-password form: checks the current password, then gives the signed-in
 * account the new one.
 */
class ChangePasswordPresenter @Inject constructor(
    validator: Validator,
    configurationManager: ConfigurationManager,
    phraseManager: PhraseManager,
    rowOverridesRepository: RowOverridesRepository,
    private val schedulerProvider: SchedulerProvider,
    private val verifyPasswordInteractor: VerifyPasswordInteractor,
    private val userModule: UserModule,
    private val userRepository: UserRepository
) : FullScreenFormPresenter(validator, configurationManager, phraseManager, rowOverridesRepository) {

    override fun formDataOnSubmitListener() = object : FormDataOnSubmitListener {
        override fun onSubmit(formData: Map<String, String>) {
            // A missing field is sent as an empty string rather than stopping the submit.
            changePassword(formData[CURRENT_PASSWORD] ?: "", formData[NEW_PASSWORD] ?: "")
        }
    }

    private fun changePassword(currentPassword: String, newPassword: String) {
        view?.toggleLoadingView(true)
        // singleOrError makes the chain fail if the interactor's observable completes empty or
        // emits more than once.
        subscriptions.add(
            verifyPasswordInteractor.setPasswordToVerify(currentPassword).observable().singleOrError()
                .flatMap { isVerified ->
                    if (!isVerified) Single.just(false) else userModule.getUser().map { result ->
                        val user = (result as? UserResult.LoggedIn)?.user ?: throw IllegalStateException("Nobody is signed in")
                        // Runs synchronously inside map on the io thread, and its Boolean is what
                        // the subscriber gets; when nobody is signed in, the throw above sends the
                        // chain to the error path instead.
                        userRepository.updateUserPass(user, newPassword)
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ changed ->
                    view?.toggleLoadingView(false)
                    // False comes from either a failed verification or updateUserPass, and both
                    // show the wrong-current-password message.
                    if (changed) {
                        view?.onFormComplete()
                    } else {
                        view?.showGlobalError(R.string.ra_change_password_wrong_current)
                    }
                }, {
                    view?.toggleLoadingView(false)
                    Timber.tag("REPORT_TAG").e(it, "Unable to change the password")
                    // A server refusal to verify the user is shown as a wrong current password;
                    // every other error, including nobody being signed in, goes to
                    // showAccountError.
                    if (it is GraphQLErrorException.UnableToVerifyUserException) {
                        view?.showGlobalError(R.string.ra_change_password_wrong_current)
                    } else {
                        view?.showAccountError(it, phraseManager)
                    }
                })
        )
    }

    private companion object {
        /**
         * These keys must match the form's field keys, or both fields are read as empty strings.
         */
        const val CURRENT_PASSWORD = "password"
        const val NEW_PASSWORD = "newPassword"
    }
}
