/*
 * Verifies the password typed into a SecurityProtectedDialogView and tells the view how the check
 * ended. processContinueClick either accepts a fingerprint result directly or runs
 * VerifyPasswordInteractor on the io scheduler. It delivers the result on the main thread, turning
 * it into passwordIsVerified, a field error or a banner error. resetPassword records a tracking
 * event and hands navigation back to the view. Subscriptions are collected through the delegated
 * DisposingDisposableHandler.
 */
package com.cynenix.rider.ui

import com.cynenix.SchedulerProvider
import com.cynenix.exception.NoNetworkException
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.common.toPhrase
import com.cynenix.rider.R
import com.cynenix.rider.accountManagement.interactors.VerifyPasswordInteractor
import com.cynenix.rider.eventtracking.events.MobilityAppEvents
import javax.inject.Inject
import timber.log.Timber

class SecurityProtectedDialogPresenter @Inject constructor(
    private val verifyPasswordInteractor: VerifyPasswordInteractor,
    val schedulerProvider: SchedulerProvider,
    val phraseManager: PhraseManager
) : CynenixBasePresenter<SecurityProtectedDialogView>(), DisposableHandler by DisposingDisposableHandler() {

    fun processContinueClick(verifiedByFingerprint: Boolean) {
        // A fingerprint result is accepted as is, with no network call and no spinner.
        if (verifiedByFingerprint) {
            view?.passwordIsVerified()
        } else {
            // The spinner is turned on here; every outcome below turns it off, either directly or
            // through showError or showErrorInDialog in the fragment.
            view?.toggleLoading(true)
            // A missing view or field yields an empty string, which is still sent to the
            // interactor.
            subscriptions.add(
                verifyPasswordInteractor.setPasswordToVerify(
                    view?.getPasswordValue().orEmpty()
                ).observable()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.mainThread())
                    .subscribe({ verified ->
                        if (verified) {
                            view?.passwordIsVerified()
                            view?.toggleLoading(false)
                        } else {
                            // A false result means the password was wrong, so the error goes on
                            // the field, not the banner.
                            view?.showError(R.string.ra_validation_error_invalid_password_label)
                        }
                    }, { throwable ->
                        when (throwable) {
                            is GraphQLErrorException -> view?.showErrorInDialog(
                                throwable.errorSlug().toPhrase(
                                    phraseManager
                                ) ?: "An error occurred. Contact customer support if the problem continues."
                            )

                            is NoNetworkException -> view?.showErrorInDialog(R.string.ra_generic_network_error_title)
                            else -> view?.showErrorInDialog(R.string.ra_common_error)
                        }
                        // Failures go to the banner. A GraphQL error's slug is translated through
                        // the PhraseManager, with a fixed English message when no phrase is found;
                        // a missing network and any other error map to string resources. Every
                        // failure is then logged.
                        Timber.tag(
                            "REPORT_TAG"
                        ).e(throwable, "error setting password to verify from interactor")
                    })
            )
        }
    }

    fun resetPassword() {
        // Tracking comes before navigation, so the event is recorded even when no view is attached
        // and the navigation call is skipped.
        MobilityAppEvents.ACCOUNT_RESET_PASSWORD.track()
        view?.resetPassword()
    }

}
