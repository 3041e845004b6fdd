/*
 * Contract the account tab's screen fulfils so AccountManagementPresenter can show rows, open
 * screens and report errors.
 */
package com.cynenix.rider.accountManagement

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.user.model.User

/**
 * The account tab: the rows of what a signed-in or signed-out rider can do with their account.
 */
interface AccountManagementView : CynenixBaseView {

    fun applyStyle(style: Style)

    /** Lists [rows] in order. */
    fun showRows(rows: List<AccountManagementPresenter.Row>)

    /** Opens the screen of [row]. */
    fun navigateTo(row: AccountManagementPresenter.Row)

    /** Opens the reduced-fare ID screen of [user]. */
    fun navigateToReducedFareId(user: User)

    /**
     * [resId] is a string resource, such as the common error the presenter shows when reading the
     * user or signing out fails.
     */
    fun showGlobalError(resId: Int)
}
