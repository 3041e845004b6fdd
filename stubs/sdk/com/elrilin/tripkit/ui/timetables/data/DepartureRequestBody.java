// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.ui.timetables.data;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The DepartureRequestBody value type; ImmutableDepartureRequestBody is its immutable implementation. */
@JsonAdapter(GsonAdaptersDepartureRequestBody.class)
public interface DepartureRequestBody {
    List<String> embarkationStops();

    List<String> disembarkationStops();

    String regionName();

    long timeInSecs();
}
