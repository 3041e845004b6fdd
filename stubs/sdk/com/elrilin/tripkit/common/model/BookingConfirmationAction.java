// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

/** The BookingConfirmationAction value type; ImmutableBookingConfirmationAction is its immutable implementation. */
@JsonAdapter(GsonAdaptersBookingConfirmationAction.class)
public abstract class BookingConfirmationAction {
    public abstract String internalURL();

    public abstract String externalURL();

    public abstract boolean isDestructive();

    public abstract String title();

    public abstract String type();
}
