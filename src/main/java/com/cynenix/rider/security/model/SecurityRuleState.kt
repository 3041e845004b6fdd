/*
 * Result of a security rule; the engine treats only VIOLATED as blocking.
 */
package com.cynenix.rider.security.model

/**
 * Where a security rule stands: not evaluated yet, broken (the app must block), or kept.
 */
enum class SecurityRuleState {
    UNEVALUATED,
    VIOLATED,
    NOT_VIOLATED
}
