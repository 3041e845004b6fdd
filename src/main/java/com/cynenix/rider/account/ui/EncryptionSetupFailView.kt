/*
 * The encryption failure screen can retry setup, report its failure or success, and show or hide
 * loading.
 */
package com.cynenix.rider.account.ui

import com.cynenix.rider.security.BaseBlockingView

/**
 * The screen shown when the first launch could not set up encryption; it lets the rider retry.
 */
interface EncryptionSetupFailView : BaseBlockingView {

    fun retryEncryptionSetup()

    fun encryptionSetupFailed()

    fun encryptionSetupSucceeded()

    fun toggleLoadingView(shouldDisplay: Boolean)
}
