/*
 * Five stages in order from none to disabled; the last two both disable the app.
 */
package com.cynenix.rider.turndown

/**
 * The stages of the app's turndown, from none to the app being disabled.
 */
enum class TurndownState {
    NO_TURNDOWN,
    WARNING,
    PURCHASE_DISABLED,
    APP_DISABLED_SKIP_TURNDOWN,
    APP_DISABLED_TURNDOWN
}
