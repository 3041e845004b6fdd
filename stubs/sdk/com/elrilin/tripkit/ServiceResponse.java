// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit;

import com.elrilin.tripkit.routing.RealTimeVehicle;
import com.elrilin.tripkit.routing.Shape;
import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The ServiceResponse value type; ImmutableServiceResponse is its immutable implementation. */
@JsonAdapter(GsonAdaptersServiceResponse.class)
public interface ServiceResponse {
    String realTimeStatus();

    String type();

    List<Shape> shapes();

    RealTimeVehicle realtimeVehicle();

    List<RealTimeVehicle> realtimeAlternativeVehicle();
}
