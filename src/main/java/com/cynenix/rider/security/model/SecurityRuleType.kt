/*
 * Rule kinds; the blocking activity factory maps each one to a screen.
 */
package com.cynenix.rider.security.model

/**
 * The security rules the app checks; each one has its own blocking screen.
 */
enum class SecurityRuleType {
    FORCE_UPDATE,
    LIVE_FORCE_UPDATE,
    PHONE_HOME,
    TIME_TRAVELER,
    DEVICE_LOCK,
    TURNDOWN
}
