/*
 * Lets the rider view, add, replace or remove a reduced-fare ID on their profile. setUser stores
 * the user, picks edit or add styling, and shows the current ID with its expiry state.
 * onReducedFareIdTextChanged enables the submit actions only for a real change. onSet and onDelete
 * both go through setOrDelete, which sends an updated user via userModule and routes success or
 * failure back to the view. The other methods compare against and update the user given to
 * setUser, so it should be called first.
 */
package com.cynenix.rider.account.ui

import android.text.TextUtils
import com.cynenix.SchedulerProvider
import com.cynenix.exception.NoNetworkException
import com.cynenix.mvp.DisposableHandler
import com.cynenix.mvp.DisposingDisposableHandler
import com.cynenix.mvp.CynenixBasePresenter
import com.cynenix.network.graphql.GraphQLErrorException
import com.cynenix.phrase.common.isExpiringWithinMonths
import com.cynenix.rider.R
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.user.model.ReducedFare
import com.cynenix.user.model.User
import com.cynenix.user.module.UserModule
import javax.inject.Inject
import org.threeten.bp.ZoneId
import timber.log.Timber

class ReducedFareIdPresenter @Inject constructor(
    val configurationManager: ConfigurationManager,
    private val schedulerProvider: SchedulerProvider,
    private val userModule: UserModule
) : CynenixBasePresenter<ReducedFareIdView>(),
    DisposableHandler by DisposingDisposableHandler() {
    /**
     * Null until setUser; while it is null, setOrDelete builds a new empty User instead.
     */
    private var user: User? = null
    var isEditMode: Boolean = false

    var hasChangedValue = false

    override fun onResume() {
        super.onResume()
        view?.applyStyle(configurationManager.get().riderApp.style)
    }
    fun setUser(user: User?) {
        this.user = user
        // Edit mode needs an existing ID that is neither null nor empty, so a stored "" counts as
        // add mode.
        isEditMode = user?.reducedFare?.id.isNullOrEmpty().not()
        if (isEditMode) {
            view?.styleForEditMode()
        } else {
            view?.styleForAddMode()
        }

        // Without a reduced fare, only the mode styling above is applied and no ID or expiry is
        // shown.
        val reducedFare = user?.reducedFare ?: return
        view?.showCurrentReducedFareId(reducedFare.id)

        reducedFare.expireDateTime?.let { expireDateTime ->
            val config = configurationManager.get().riderApp.features?.config
            val warnExpireMonths = config?.payment?.warnMonthsToExpire
            val immutableExpireDate = expireDateTime.atZone(ZoneId.systemDefault())
            // The zero-month check runs first so the expired description wins over the
            // upcoming-expiry warning. Each branch returns so only one expiry display is shown.
            if (isExpiringWithinMonths(immutableExpireDate, numMonths = 0)) {
                view?.showExpirationWarning(
                    expireDate = expireDateTime,
                    expireDateStringPhrase = R.string.ra_reduced_fare_id_exp_date_format,
                    expireDateRelativePhrase = R.string.ra_reduced_fare_expired_description_format
                )
                return
            }

            // A null warnMonthsToExpire skips the warning and falls through to the plain
            // expiration display.
            if (warnExpireMonths != null && isExpiringWithinMonths(immutableExpireDate, numMonths = warnExpireMonths)) {
                view?.showExpirationWarning(
                    expireDate = expireDateTime,
                    expireDateStringPhrase = R.string.ra_reduced_fare_id_exp_date_format,
                    expireDateRelativePhrase = R.string.ra_reduced_fare_your_id_expires_format
                )
                return
            }

            view?.showExpiration(
                expireDate = expireDateTime,
                expireDateStringPhrase = R.string.ra_reduced_fare_id_exp_date_format,
                expireDateRelativePhrase = R.string.ra_reduced_fare_your_id_expires_format
            )
        }
    }

    fun onReducedFareIdTextChanged(reducedFareIdInput: String?) {
        view?.toggleInvalidReducedFareId(false)
        // For example, with stored ID "A1", input "A1" gives false and "  " gives false, while
        // "B2" gives true. TextUtils.equals treats two nulls as equal.
        hasChangedValue = !TextUtils.equals(reducedFareIdInput, user?.reducedFare?.id) &&
            !reducedFareIdInput.isNullOrBlank()
        view?.toggleSubmitActions(hasChangedValue)
    }

    fun onSet(reducedFareId: String?) {
        setOrDelete(reducedFareId)
    }

    fun onDelete() {
        setOrDelete(reducedFareId = null)
    }

    private fun setOrDelete(reducedFareId: String?) {
        // A null ID means delete, so onSet(null) is handled the same as onDelete.
        val isDeleteAction = reducedFareId == null
        val newUser = user ?: User()
        // Replaces the whole reduced fare and drops the expiry. When a user was set, this changes
        // that same stored object.
        newUser.reducedFare = ReducedFare(id = reducedFareId, expireDateTime = null)

        // The loading view is hidden again at the start of both the success and the error
        // callback.
        view?.toggleLoadingView(true)
        subscriptions.add(
            userModule.updateUser(newUser)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    { updatedUser ->
                        view?.toggleLoadingView(false)

                        if (isDeleteAction) {
                            view?.reducedFareIdDeleted(updatedUser)
                        } else {
                            view?.reducedFareIdSet(updatedUser)
                        }
                    }, { throwable ->
                    view?.toggleLoadingView(false)
                    // Every failure is logged before it is mapped to a view message.
                    Timber.tag("REPORT_TAG").e(throwable, "ERROR: %s", throwable.message)
                    // GraphQL errors report a failure specific to set or delete. A missing network
                    // and any other error get a global message instead.
                    when (throwable) {
                        is GraphQLErrorException -> {
                            if (isDeleteAction) {
                                view?.reducedFareIdDeleteFailed()
                            } else {
                                view?.reducedFareIdSetFailed()
                            }
                        }
                        is NoNetworkException -> {
                            view?.showGlobalError(R.string.ra_generic_network_error_title)
                        }
                        else -> {
                            view?.showGlobalError(R.string.ra_common_error)
                        }
                    }
                }
                )
        )
    }
}
