// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.routing;

import com.google.gson.annotations.JsonAdapter;

/** The Source value type; ImmutableSource is its immutable implementation. */
@JsonAdapter(GsonAdaptersSource.class)
public abstract class Source {
    public abstract String disclaimer();

    public abstract Provider provider();
}
