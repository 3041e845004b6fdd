// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.booking;

import com.google.gson.annotations.JsonAdapter;

/** The LogOutResponse value type; ImmutableLogOutResponse is its immutable implementation. */
@JsonAdapter(GsonAdaptersLogOutResponse.class)
public abstract class LogOutResponse {
    public boolean changed() {
        return false;
    }
}
