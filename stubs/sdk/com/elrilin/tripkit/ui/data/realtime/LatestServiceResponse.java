// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.ui.data.realtime;

import com.elrilin.tripkit.common.model.RealtimeAlert;
import com.elrilin.tripkit.routing.RealTimeVehicle;
import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The LatestServiceResponse value type; ImmutableLatestServiceResponse is its immutable implementation. */
@JsonAdapter(GsonAdaptersLatestServiceResponse.class)
public interface LatestServiceResponse {
    String serviceTripID();

    String startStopCode();

    String endStopCode();

    Long startTime();

    Long endTime();

    Long lastUpdate();

    RealTimeVehicle realtimeVehicle();

    List<RealTimeVehicle> realtimeAlternativeVehicle();

    List<RealtimeAlert> alerts();
}
