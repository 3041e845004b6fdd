// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.ui.data.realtime;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The LatestRequestBody value type; ImmutableLatestRequestBody is its immutable implementation. */
@JsonAdapter(GsonAdaptersLatestRequestBody.class)
public interface LatestRequestBody {
    String region();

    List<LatestService> services();
}
