/*
 * Two visibility levels with int codes: FULL 1, COMPACT 0.
 */
package com.elrilin.tripkit.routing;

public enum GroupVisibility {

    FULL(1),

    COMPACT(0);

    public final int value;

    GroupVisibility(int value) {
        this.value = value;
    }
}
