/*
 * Each constant pairs a lookup key, which is the constant's name in lower case (ADD_MD has key
 * add_md), with a glyph string in defaultValue for that icon.
 */
package com.cynenix.ui.font

/**
 * The icons of the glyph font: each key (as configuration and layouts name it) with the character
 * that the bundled glyph font draws for it.
 */
enum class IconType(val key: String, val defaultValue: String) {
    ADD_MD("add_md", "\u002B"),
    BACK_MD("back_md", "\u2190"),
    BADGE_ALERT_MD("badge_alert_md", "\u26A0"),
    BADGE_BACKGROUND_LG("badge_background_lg", "\u25CF"),
    BADGE_FAIL_MD("badge_fail_md", "\u2716"),
    CHECKMARK_MD("checkmark_md", "\u2714"),
    CHEVRON_MD("chevron_md", "\u203A"),
    CLEAR_MD("clear_md", "\u2715"),
    CLOSE_MD("close_md", "\u00D7"),
    REFRESH_MD("refresh_md", "\u21BB"),
    SEARCH_MD("search_md", "\u26B2"),
    TRASH_MD("trash_md", "\u232B"),
    VISIBILITY_OFF_MD("visibility_off_md", "\u25CC"),
    VISIBILITY_ON_MD("visibility_on_md", "\u25C9")
}
