// Stands in for the trip-planner SDK (not served here): a vehicle seen in real time.
package com.elrilin.tripkit.routing;

import com.elrilin.tripkit.common.model.Location;

/** A vehicle running a service: its id, label, last position and when it was seen (epoch seconds). */
public final class RealTimeVehicle {
    private String id;
    private String label;
    private Location location;
    private long lastUpdate;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Location getLocation() {
        return location;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }
}
