// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The RestrictionDayAndTimeDto value type; ImmutableRestrictionDayAndTimeDto is its immutable implementation. */
@JsonAdapter(GsonAdaptersRestrictionDayAndTimeDto.class)
public interface RestrictionDayAndTimeDto {
    List<RestrictionDayDto> days();

    String timeZone();
}
