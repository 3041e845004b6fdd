// Stands in for the trip-planner SDK (not served here): parking models.
package com.elrilin.tripkit.parkingspots.models;

/** Parking models. */
public final class Parking {
    private Parking() {
    }

    /** How many spaces are free. */
    public enum Vacancy {
        FULL,
        LIMITED,
        PLENTY,
        UNKNOWN
    }
}
