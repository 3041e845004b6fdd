/*
 * Decides which rows the account tab shows from the sign-in state and acts on taps in it. Each
 * resume restyles the view and reads the sign-in state again, so the row list follows any change
 * made on the screens the tab opens. Taps on LOG_OUT and REDUCED_FARE_ID run their own reads or
 * writes on the io scheduler and report back on the main thread. Every other row is left to the
 * view to open. All subscriptions go into the shared subscriptions handler.
 */
package com.cynenix.rider.accountManagement

import com.cynenix.SchedulerProvider
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.user.model.UserResult
import com.cynenix.user.module.UserModule
import javax.inject.Inject
import timber.log.Timber

/**
 * Presenter of the account tab: offers signing in or up to a signed-out rider, and the account's
 * screens and signing out to a signed-in one.
 */
class AccountManagementPresenter @Inject constructor(
    private val configurationManager: ConfigurationManager,
    private val schedulerProvider: SchedulerProvider,
    private val userModule: UserModule
) : CynenixBasePresenter<AccountManagementView>(), DisposableHandler by DisposingDisposableHandler() {

    /** The rows of the account tab. */
    enum class Row(val titleRes: Int) {
        /**
         * Declaration order is not the order shown; LOGGED_IN_ROWS and LOGGED_OUT_ROWS decide
         * which rows appear and in what order.
         */
        SIGN_IN(R.string.ra_account_sign_in),
        CREATE_ACCOUNT(R.string.ra_account_create_account),
        UPDATE_INFO(R.string.ra_account_update_info),
        PAYMENT_METHODS(R.string.ra_payment_list_screen_title),
        SECURITY_SETTINGS(R.string.ra_account_security_settings),
        PROMO_CODES(R.string.ra_account_promo_codes),
        REDUCED_FARE_ID(R.string.ra_account_reduced_fare_id),
        ABOUT_US(R.string.ra_account_about_us),
        LOG_OUT(R.string.ra_account_log_out)
    }

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
        // Rows are read again on every resume, not once, so returning from another screen picks up
        // a changed sign-in state.
        refreshRows()
    }

    private fun refreshRows() {
        subscriptions.add(
            userModule.isLoggedIn()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ isLoggedIn ->
                    view?.showRows(if (isLoggedIn) LOGGED_IN_ROWS else LOGGED_OUT_ROWS)
                }, {
                    // A failed read is only logged, and the rows last shown stay.
                    Timber.tag("REPORT_TAG").e(it, "Could not read the sign-in state")
                })
        )
    }

    /** [row] was tapped: signs out, or opens its screen. */
    fun onRowSelected(row: Row) {
        when (row) {
            Row.LOG_OUT -> logOut()
            Row.REDUCED_FARE_ID -> openReducedFareId()
            else -> view?.navigateTo(row)
        }
    }

    /** The reduced-fare ID screen needs the account's current ID, so the user is read first. */
    private fun openReducedFareId() {
        // When the user read reports nobody signed in, the screen is not opened and the rows are
        // refreshed from the sign-in state instead.
        subscriptions.add(
            userModule.getUser()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ result ->
                    if (result is UserResult.LoggedIn) view?.navigateToReducedFareId(result.user) else refreshRows()
                }, {
                    Timber.tag("REPORT_TAG").e(it, "Could not read the user")
                    view?.showGlobalError(R.string.ra_common_error)
                })
        )
    }

    private fun logOut() {
        // clear() is chained with andThen, so it starts only after logout completes; a failed
        // logout skips it and shows the common error. On success the rows are read again from the
        // sign-in state.
        subscriptions.add(
            userModule.logout(true)
                .andThen(userModule.clear())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe({ refreshRows() }, {
                    Timber.tag("REPORT_TAG").e(it, "Could not sign out")
                    view?.showGlobalError(R.string.ra_common_error)
                })
        )
    }

    private companion object {
        val LOGGED_OUT_ROWS = listOf(Row.SIGN_IN, Row.CREATE_ACCOUNT, Row.ABOUT_US)
        /**
         * ABOUT_US is in both lists, and LOG_OUT comes last for a signed-in rider.
         */
        val LOGGED_IN_ROWS = listOf(
            Row.UPDATE_INFO, Row.PAYMENT_METHODS, Row.SECURITY_SETTINGS, Row.PROMO_CODES, Row.REDUCED_FARE_ID, Row.ABOUT_US, Row.LOG_OUT
        )
    }
}
