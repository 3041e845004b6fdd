/*
 * Drives the forgot-password form screen. Submitting the form and sendEmailAgain both go through
 * sendEmail, which asks the interactor to send a reset email for the form's "email" field within
 * the configured scope. The request runs on the io scheduler and results come back on the main
 * thread, where the loading view is hidden and a success dialog or an error message is shown. Each
 * request's subscription is added to the inherited subscriptions.
 */
package com.cynenix.rider.account

import com.cynenix.SchedulerProvider
import com.cynenix.exception.NoNetworkException
import com.cynenix.layout.FormDataOnAddEditSelectionListener
import com.cynenix.layout.FormDataOnSubmitListener
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.layout.validation.ServerValidationDelegate
import com.cynenix.layout.validation.Validator
import com.cynenix.phrase.PhraseManager
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import com.cynenix.rider.form.ui.FullScreenFormPresenter
import com.cynenix.user.exceptions.UserServiceException
import com.cynenix.user.interactor.ForgotPasswordInteractor
import javax.inject.Inject
import timber.log.Timber

class ForgotPasswordPresenter @Inject constructor(
        configurationManager: ConfigurationManager,
        formValidator: Validator,
        phraseManager: PhraseManager,
        rowOverridesRepository: RowOverridesRepository,
        val schedulerProvider: SchedulerProvider,
        val forgotPasswordInteractor: ForgotPasswordInteractor
) : FullScreenFormPresenter(formValidator, configurationManager, phraseManager, rowOverridesRepository) {

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning to the screen counts again.
        MobilityAppEvents.SCREEN_RESET_PASSWORD.track()
    }

    /**
     * The cast requires the attached view to be a ResetPasswordView; a null or different view
     * fails here.
     */
    fun onCheckEmailClicked() {
        (view as ResetPasswordView).goToEmail()
    }

    fun sendEmailAgain() {
        sendEmail()
    }

    /**
     * Loading is shown before the request, and both the success and the error callbacks turn it
     * off.
     */
    private fun sendEmail() {
        view?.toggleLoadingView(true)

        // The scope is read at send time, so a resend uses the current configuration.
        val scope = configurationManager.get().scope

        subscriptions.add(
                forgotPasswordInteractor
                        .setScope(scope)
                        .setEmail(formData["email"])
                        .observable()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .subscribe({ isSuccess ->
                            view?.toggleLoadingView(false)

                            // A false result means the request completed without sending; the user
                            // sees the server-error label and the failure is logged under
                            // REPORT_TAG.
                            when (isSuccess) {
                                true -> (view as ResetPasswordView).showSuccessDialog()
                                false -> {
                                    view?.showGlobalError(R.string.ra_payment_server_error_label)
                                    Timber.tag("REPORT_TAG").e("password reset flow error")
                                }
                            }
                        }, {
                            view?.toggleLoadingView(false)

                            // Errors map to messages in this order: UserServiceException to
                            // invalid request, NoNetworkException to the network error title,
                            // anything else to the generic error.
                            if (it is UserServiceException) {
                                view?.showGlobalError(R.string.serr_invalid_request)
                            } else if (it is NoNetworkException) {
                                view?.showGlobalError(R.string.ra_generic_network_error_title)
                            } else {
                                view?.showGlobalError(R.string.ra_common_error)
                            }
                        }))
    }

    /**
     * The submitted map is not used; sendEmail reads the presenter's own formData.
     */
    override fun formDataOnSubmitListener() = object : FormDataOnSubmitListener {
        override fun onSubmit(formData: Map<String, String>) {
            sendEmail()
        }
    }

    /**
     * This form offers no add or edit selection and no server-side validation, so both hooks
     * return null.
     */
    override fun formDataOnAddEditSelectionListener(): FormDataOnAddEditSelectionListener? {
        return null
    }

    override fun serverValidationDelegate(): ServerValidationDelegate? {
        return null
    }
}
