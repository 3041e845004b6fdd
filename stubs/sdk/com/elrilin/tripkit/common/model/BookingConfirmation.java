// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;
import java.util.List;

/** The BookingConfirmation value type; ImmutableBookingConfirmation is its immutable implementation. */
@JsonAdapter(GsonAdaptersBookingConfirmation.class)
public abstract class BookingConfirmation {
    public abstract List<BookingConfirmationAction> actions();

    public abstract BookingConfirmationImage provider();

    public abstract BookingConfirmationPurchase purchase();

    public abstract BookingConfirmationStatus status();

    public abstract BookingConfirmationImage vehicle();
}
