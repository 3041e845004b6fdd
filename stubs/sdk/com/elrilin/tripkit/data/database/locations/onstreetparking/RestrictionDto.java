// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.data.database.locations.onstreetparking;

import com.google.gson.annotations.JsonAdapter;

/** The RestrictionDto value type; ImmutableRestrictionDto is its immutable implementation. */
@JsonAdapter(GsonAdaptersRestrictionDto.class)
public interface RestrictionDto {
    String color();

    Integer maximumParkingMinutes();

    String parkingSymbol();

    String type();

    RestrictionDayAndTimeDto daysAndTimes();
}
