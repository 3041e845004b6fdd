// Stands in for the trip-planner SDK (not served here): one departure in a stop's timetable.
package com.elrilin.tripkit.common.model;

/** A service's departure from a stop: its trip id, name and time (epoch seconds). */
public final class TimetableEntry implements java.io.Serializable {
    private final String serviceTripId;
    private final String serviceName;
    private final long departureSecs;

    public TimetableEntry(String serviceTripId, String serviceName, long departureSecs) {
        this.serviceTripId = serviceTripId;
        this.serviceName = serviceName;
        this.departureSecs = departureSecs;
    }

    public String getServiceTripId() {
        return serviceTripId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public long getDepartureSecs() {
        return departureSecs;
    }
}
