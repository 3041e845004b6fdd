/*
 * The presenter hands this screen a mailto URI plus a subject and body, either of which may be
 * null.
 */
package com.cynenix.rider.account.ui

import android.net.Uri
import com.cynenix.rider.security.BaseBlockingView

/**
 * The screen shown when the server locked this device out; its one way on is contacting the
 * agency.
 */
interface DeviceLockView : BaseBlockingView {

    fun goToContactUs(uri: Uri, title: String?, body: String?)
}
