package com.cynenix.rider.navigation.model

/**
 * One tab of the home screen: its id in the configuration's navigation bar order, its label and
 * the glyphs it shows when selected and when not.
 */
data class NavigationItem(
    val id: String,
    val label: String,
    val selectedIcon: String,
    val unSelectedIcon: String
)
