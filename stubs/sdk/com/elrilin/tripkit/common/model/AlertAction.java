// Stands in for the trip-planner SDK (not served here): what a rider can do about a realtime alert.
package com.elrilin.tripkit.common.model;

/** An alert's action: its button text and kind, read from JSON. */
public final class AlertAction {
    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
