/*
 * Runs the new-password form. A reset token is stored through onResetToken, and submitting the
 * form sends the "newPassword" field, the configured scope and that token to the reset interactor.
 * Work runs on the io scheduler and results return on the main thread. Success navigates to sign
 * in. A false result or an expired-token error opens the expired-token screen. Other failures show
 * a mapped message, and every failure is logged.
 */
package com.cynenix.rider.account

import com.cynenix.SchedulerProvider
import com.cynenix.exception.NoNetworkException
import com.cynenix.layout.FormDataOnAddEditSelectionListener
import com.cynenix.layout.FormDataOnSubmitListener
import com.cynenix.layout.RowOverridesRepository
import com.cynenix.layout.validation.ServerValidationDelegate
import com.cynenix.layout.validation.Validator
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.form.ui.FullScreenFormPresenter
import com.cynenix.user.exceptions.UserServiceException
import com.cynenix.user.interactor.ResetPasswordInteractor
import javax.inject.Inject
import timber.log.Timber

class ResetPasswordPresenter @Inject constructor(
        validator: Validator,
        configurationManager: ConfigurationManager,
        val resetPasswordInteractor: ResetPasswordInteractor,
        val schedulerProvider: SchedulerProvider,
        phraseManager: PhraseManager,
        rowOverridesRepository: RowOverridesRepository
) : FullScreenFormPresenter(validator, configurationManager, phraseManager, rowOverridesRepository) {

    /**
     * Stays null until onResetToken is called; a submit before then passes null to the interactor.
     */
    var token: String? = null

    fun onResetToken(resetToken: String) {
        this.token = resetToken
    }

    override fun formDataOnSubmitListener() = object : FormDataOnSubmitListener {
        override fun onSubmit(formData: Map<String, String>) {
            resetPassword()
        }
    }

    /**
     * Loading is turned on here and off in both callbacks before any navigation or message.
     */
    private fun resetPassword() {
        view?.toggleLoadingView(true)

        subscriptions.add(
                resetPasswordInteractor
                        .setPassword(formData["newPassword"])
                        .setScope(configurationManager.get().scope)
                        .setToken(token)
                        .observable()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .subscribe({ resetSuccess ->
                            view?.toggleLoadingView(false)

                            // Both branches require the attached view to be a NewPasswordView.
                            if (resetSuccess) {
                                (view as NewPasswordView).navigateToSignIn()
                            } else {
                                (view as NewPasswordView).navigateToExpiredToken()
                            }
                        }, {
                            view?.toggleLoadingView(false)

                            // The expired-token subtype must be matched before the general
                            // GraphQLErrorException branch; otherwise it would show a message
                            // instead of opening the expired-token screen.
                            when (it) {
                                is GraphQLErrorException.InvalidResetTokenExpiredException -> {
                                    (view as NewPasswordView).navigateToExpiredToken()
                                }
                                is GraphQLErrorException -> {
                                    // The error slug is looked up as a phrase; when no phrase is
                                    // found, the fixed English text is shown.
                                    view?.showGlobalError(it
                                            .errorSlug()
                                            .toPhrase(phraseManager)
                                        ?: "An error occurred. Contact customer support if the problem continues.")
                                }
                                is UserServiceException -> {
                                    view?.showGlobalError(R.string.serr_invalid_request)
                                }
                                is NoNetworkException -> {
                                    view?.showGlobalError(R.string.ra_generic_network_error_title)
                                }
                                else -> { view?.showGlobalError(R.string.ra_common_error) }
                            }

                            // Runs after every branch, so all failures are logged with their
                            // throwable, including expired tokens that only navigate.
                            Timber.tag("REPORT_TAG").e(it, "Unable to reset password")
                        })
        )
    }

    /**
     * This form needs no add or edit selection and no server-side validation.
     */
    override fun formDataOnAddEditSelectionListener(): FormDataOnAddEditSelectionListener? = null

    override fun serverValidationDelegate(): ServerValidationDelegate? = null
}
