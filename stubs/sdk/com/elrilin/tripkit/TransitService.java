// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit;

import com.elrilin.tripkit.routing.RealTimeVehicle;
import com.elrilin.tripkit.routing.Shape;
import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The TransitService value type; ImmutableTransitService is its immutable implementation. */
@JsonAdapter(GsonAdaptersTransitService.class)
public interface TransitService {
    List<Shape> shapes();

    String realTimeStatus();

    RealTimeVehicle realtimeVehicle();

    List<RealTimeVehicle> realtimeAlternativeVehicle();
}
