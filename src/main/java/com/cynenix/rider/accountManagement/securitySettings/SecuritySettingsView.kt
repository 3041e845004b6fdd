/*
 * Contract SecuritySettingsPresenter drives: it pushes in the style and stored settings, and asks
 * for errors and the change-password screen.
 */
package com.cynenix.rider.accountManagement.securitySettings

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * The security settings: whether purchases need the password, whether a fingerprint may stand in
 * for it, and the way to change the password.
 */
interface SecuritySettingsView : CynenixBaseView {

    fun applyStyle(style: Style)

    fun showSecurePurchaseSetting(isEnabled: Boolean)

    /** Shows the fingerprint setting, or hides it when the device has no biometric hardware. */
    fun showFingerprintSetting(isAvailable: Boolean, isEnabled: Boolean)

    fun navigateToChangePassword()

    /**
     * [resId] is a string resource shown as an error.
     */
    fun showGlobalError(resId: Int)
}
