// Stands in for the trip-planner SDK (not served here): the Gson adapter of VehicleComponent.
package com.elrilin.tripkit.routing;

import com.elrilin.tripkit.common.gson.BuilderTypeAdapterFactory;

/** Reads and writes VehicleComponent (and ImmutableVehicleComponent) as JSON through ImmutableVehicleComponent's builder. */
public final class GsonAdaptersVehicleComponent extends BuilderTypeAdapterFactory {
    public GsonAdaptersVehicleComponent() {
        super(VehicleComponent.class, ImmutableVehicleComponent.class);
    }
}
