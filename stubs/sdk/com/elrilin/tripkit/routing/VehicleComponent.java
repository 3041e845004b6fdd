// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.routing;

import com.google.gson.annotations.JsonAdapter;

/** The VehicleComponent value type; ImmutableVehicleComponent is its immutable implementation. */
@JsonAdapter(GsonAdaptersVehicleComponent.class)
public abstract class VehicleComponent {
    public abstract String occupancy();

    public boolean wifi() {
        return false;
    }

    public boolean airConditioned() {
        return false;
    }

    public boolean wheelchairAccessible() {
        return false;
    }

    public abstract String model();
}
