/*
 * Gives the lock-out screen its one action: the button opens a message to the support address,
 * with a prepared subject and body.
 */
package com.cynenix.rider.account.ui

import android.content.Context
import android.net.Uri
import com.cynenix.rider.R
import com.cynenix.rider.account.ContactUsFormatter
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.security.BaseBlockingPresenter
import javax.inject.Inject

/**
 * Presenter of the device lock-out screen: its button writes to the agency's support address.
 */
class DeviceLockPresenter @Inject constructor(
    configurationManager: ConfigurationManager,
    private val context: Context
) : BaseBlockingPresenter<DeviceLockView>(configurationManager) {

    fun goToSettingsClicked() {
        // Builds a mailto URI from the support address string; when no view is attached, the whole
        // call is skipped, formatting included.
        view?.goToContactUs(
            Uri.parse("mailto:" + context.getString(R.string.ra_contact_us_email)),
            ContactUsFormatter.generateTitle(context),
            ContactUsFormatter.generateBody(context)
        )
    }
}
