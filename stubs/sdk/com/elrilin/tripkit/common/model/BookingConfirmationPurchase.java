// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

/** The BookingConfirmationPurchase value type; ImmutableBookingConfirmationPurchase is its immutable implementation. */
@JsonAdapter(GsonAdaptersBookingConfirmationPurchase.class)
public abstract class BookingConfirmationPurchase {
    public abstract String currency();

    public abstract String id();

    public abstract float price();

    public abstract String productName();

    public abstract String productType();

    public abstract String timezone();

    public abstract PurchaseBrand brand();

    public abstract BookingSource source();

    public long validFor() {
        return 0L;
    }

    public long validFrom() {
        return 0L;
    }

    public boolean valid() {
        return true;
    }
}
