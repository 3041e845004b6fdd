/*
 * Declares the single styling call the PayPal details presenter makes on its host screen.
 */
package com.cynenix.rider.payment.ui

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * The screen that hosts a linked PayPal account's details; it takes the configured style.
 */
interface PayPalActivityView : CynenixBaseView {
    fun applyStyle(style: Style)
}
