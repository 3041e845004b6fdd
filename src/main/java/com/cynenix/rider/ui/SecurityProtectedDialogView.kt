/*
 * The presenter drives the password dialog. It reads the typed password and toggles loading while
 * it checks. It then either reports the password verified or shows an error, given as text or a
 * resource id, on the screen or inside the dialog.
 */
package com.cynenix.rider.ui

import androidx.annotation.StringRes
import com.cynenix.mvp.CynenixBaseView

/**
 * The dialog that asks for the account password before a protected action.
 */
interface SecurityProtectedDialogView : CynenixBaseView {

    fun toggleLoading(isLoading: Boolean)

    fun processPositiveButtonClick()

    fun getPasswordValue(): String?

    fun passwordIsVerified()

    fun showError(errorToShow: String)

    fun showError(@StringRes resId: Int)

    fun showErrorInDialog(errorToShow: String)

    fun showErrorInDialog(@StringRes resId: Int)

    fun resetPassword()
}
