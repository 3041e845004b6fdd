/*
 * The presenter styles the tour and ends it in one of two ways: skipped by the rider or completed.
 */
package com.cynenix.rider.upgrade.tour

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView

/**
 * The tour shown after an upgrade from an older install.
 */
interface RaToMa1UpgradeTourView : CynenixBaseView {

    fun applyStyle(style: Style)

    fun skipTour()

    fun completeTour()
}
