/*
 * Declares the one call its presenter makes on the card form's host, which applies the configured
 * style.
 */
package com.cynenix.rider.payment

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * A screen that hosts the card form; it takes the configured style.
 */
interface CreditCardContainerView : CynenixBaseView {
    fun applyStyle(style: Style)
}
