// Stands in for the trip-planner SDK (not served here): a value type of its data model.
package com.elrilin.tripkit.common.model;

import com.google.gson.annotations.JsonAdapter;

/** The RealtimeAlert value type; ImmutableRealtimeAlert is its immutable implementation. */
@JsonAdapter(GsonAdaptersRealtimeAlert.class)
public abstract class RealtimeAlert {
    public abstract String title();

    public abstract long remoteHashCode();

    public abstract String severity();

    public abstract String text();

    public abstract String url();

    public abstract String remoteIcon();

    public abstract Location location();

    public long lastUpdated() {
        return 0L;
    }

    public long fromDate() {
        return 0L;
    }

    public abstract String serviceTripID();

    public abstract String stopCode();

    public abstract AlertAction alertAction();
}
