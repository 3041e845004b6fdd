// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit;

import com.google.gson.annotations.JsonAdapter;

/** The CarPark value type; ImmutableCarPark is its immutable implementation. */
@JsonAdapter(GsonAdaptersCarPark.class)
public abstract class CarPark {
    public abstract String identifier();

    public abstract String name();

    public abstract int totalSpaces();

    public abstract int availableSpaces();

    public abstract long lastUpdate();
}
