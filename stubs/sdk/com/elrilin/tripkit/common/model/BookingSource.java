// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

/** The BookingSource value type; ImmutableBookingSource is its immutable implementation. */
@JsonAdapter(GsonAdaptersBookingSource.class)
public abstract class BookingSource {
    public abstract BookingProvider provider();
}
