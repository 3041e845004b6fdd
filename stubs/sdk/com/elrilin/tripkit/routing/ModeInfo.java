// Stands in for the trip-planner SDK (not served here): how a transport mode is shown.
package com.elrilin.tripkit.routing;

/** A transport mode: its identifier, its description and its colour (may be null). */
public final class ModeInfo {
    private String identifier;
    private String alt;
    private ServiceColor color;

    public String getIdentifier() {
        return identifier;
    }

    public String getAlt() {
        return alt;
    }

    public ServiceColor getColor() {
        return color;
    }
}
