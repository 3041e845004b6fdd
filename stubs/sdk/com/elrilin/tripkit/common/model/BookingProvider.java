// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.elrilin.tripkit.routing.ServiceColor;
import com.google.gson.annotations.JsonAdapter;

/** The BookingProvider value type; ImmutableBookingProvider is its immutable implementation. */
@JsonAdapter(GsonAdaptersBookingProvider.class)
public abstract class BookingProvider {
    public abstract ServiceColor color();

    public abstract String name();

    public abstract String phone();

    public abstract String remoteDarkIcon();

    public abstract String remoteIcon();

    public abstract String website();
}
