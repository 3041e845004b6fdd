// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

/** The Street value type; ImmutableStreet is its immutable implementation. */
@JsonAdapter(GsonAdaptersStreet.class)
public abstract class Street {
    public abstract String name();

    public abstract String encodedWaypoints();

    public float meters() {
        return 0f;
    }

    public boolean safe() {
        return false;
    }

    public boolean dismount() {
        return false;
    }
}
