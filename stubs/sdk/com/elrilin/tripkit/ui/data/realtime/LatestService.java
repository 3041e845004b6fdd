// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.ui.data.realtime;

import com.google.gson.annotations.JsonAdapter;

/** The LatestService value type; ImmutableLatestService is its immutable implementation. */
@JsonAdapter(GsonAdaptersLatestService.class)
public interface LatestService {
    String operator();

    String serviceTripID();

    String startStopCode();

    long startTime();

    String endStopCode();
}
