/*
 * Through this contract the presenter picks add or edit mode and shows the stored ID and its
 * expiry. It also toggles the field's error, the add button and loading, and reports each save or
 * delete either with the updated user or as a failure.
 */
package com.cynenix.rider.account.ui

import androidx.annotation.StringRes
import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.user.model.User
import org.threeten.bp.Instant

/**
 * The reduced-fare ID screen: adds, changes or deletes the account's reduced-fare ID and shows when
 * it expires.
 */
interface ReducedFareIdView : CynenixBaseView {

    fun applyStyle(style: Style)

    /** The account has no ID yet: the screen offers to add one. */
    fun styleForAddMode()

    /** The account has an ID: the screen offers to change or delete it. */
    fun styleForEditMode()

    fun showCurrentReducedFareId(reducedFareId: String?)

    /** Shows when the ID expires, as a date and as a sentence. */
    fun showExpiration(expireDate: Instant, @StringRes expireDateStringPhrase: Int, @StringRes expireDateRelativePhrase: Int)

    /** Like [showExpiration], in the warning colour: the ID has expired or expires soon. */
    fun showExpirationWarning(expireDate: Instant, @StringRes expireDateStringPhrase: Int, @StringRes expireDateRelativePhrase: Int)

    fun toggleInvalidReducedFareId(isInvalid: Boolean)

    fun toggleSubmitActions(isEnabled: Boolean)

    fun toggleLoadingView(shouldDisplay: Boolean)

    /**
     * Receives the user as it stands after the change, so the screen can pass it on.
     */
    fun reducedFareIdSet(updatedUser: User)

    fun reducedFareIdDeleted(updatedUser: User)

    fun reducedFareIdSetFailed()

    fun reducedFareIdDeleteFailed()

    /**
     * resId names a string resource for an error not tied to one action.
     */
    fun showGlobalError(@StringRes resId: Int)
}
