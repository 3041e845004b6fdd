// Stands in for the trip-planner SDK (not served here): a stretch of a service's path.
package com.elrilin.tripkit.routing;

/** A part of a service's path as an encoded polyline, and whether the rider travels along it. */
public final class Shape {
    private String encodedWaypoints;
    private boolean travelled;

    public String getEncodedWaypoints() {
        return encodedWaypoints;
    }

    public boolean isTravelled() {
        return travelled;
    }
}
