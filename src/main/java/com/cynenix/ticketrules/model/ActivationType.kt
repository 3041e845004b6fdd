/*
 * Enumerates the two ways an activation rule's time window is applied, each tied to its stored
 * string.
 */
package com.cynenix.ticketrules.model

/**
 * How an activation rule's window counts: [ALLOW] permits activation only inside the window,
 * [DENY] refuses it inside the window. [value] is the stored and sent form.
 */
enum class ActivationType(val value: String) {
    ALLOW("ALLOW"),
    DENY("DENY")
}
