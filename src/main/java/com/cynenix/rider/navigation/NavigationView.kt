/*
 * The contract NavigationPresenter drives: the tab order once, the style on each resume and the
 * ticketing states as they arrive.
 */
package com.cynenix.rider.navigation

import com.cynenix.configuration.model.Style
import com.cynenix.mvp.CynenixBaseView
import com.cynenix.rider.navigation.ui.NavigationAdapter

/**
 * The home screen: a tab bar over the page of the selected tab.
 */
interface NavigationView : CynenixBaseView {

    /**
     * Called on every resume with the configuration's current style.
     */
    fun applyStyle(style: Style)

    /** Builds the tabs from the configuration's navigation bar order of tab ids, once. */
    fun showTabs(order: List<String>)

    /** The tickets tab's page follows this state. */
    fun showTicketingState(state: NavigationAdapter.NavigationStates)
}
