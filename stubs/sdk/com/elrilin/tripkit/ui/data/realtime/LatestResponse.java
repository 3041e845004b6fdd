// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.ui.data.realtime;

import com.google.gson.annotations.JsonAdapter;

/** The LatestResponse value type; ImmutableLatestResponse is its immutable implementation. */
@JsonAdapter(GsonAdaptersLatestResponse.class)
public interface LatestResponse {
    LatestServiceResponse[] services();
}
