/*
 * View contract shared by the blocking screens; beyond the base view, it takes only the configured
 * style.
 */
package com.cynenix.rider.security

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * A screen that blocks the app until a security rule is kept again; its presenter applies the
 * configured style on every resume.
 */
interface BaseBlockingView : CynenixBaseView {

    fun applyStyle(style: Style)
}
