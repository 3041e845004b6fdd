// Stands in for the trip-planner SDK (not served here): realtime information about scheduled services.
package com.elrilin.tripkit.data.database.timetables;

/** Realtime departure times of services, when known. */
public interface ScheduledServiceRealtimeInfoDao {
    /** The realtime departure (epoch seconds) of a service trip from a stop, or null if not known. */
    Long getRealtimeDepartureSecs(String serviceTripId, String stopCode);
}
