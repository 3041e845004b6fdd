// Stand-in for the EasingInterpolator library (com.daasuu.ei), which no registry here serves: only
// the easing curve the app uses.
package com.daasuu.ei;

/**
 * Easing curves, by name.
 */
public enum Ease {
    /** Quintic: slow start, fast middle, slow end. */
    QUINT_IN_OUT
}
