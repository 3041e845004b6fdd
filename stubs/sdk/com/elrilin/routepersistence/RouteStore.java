// Stands in for the trip-planner SDK (not served here): where planned trips are kept.
package com.elrilin.routepersistence;

import com.elrilin.tripkit.model.ViewTrip;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the planned trips of this run, by trip group, with the time each group was saved. */
public class RouteStore {
    private final Map<String, List<ViewTrip>> tripsByGroup = new LinkedHashMap<>();
    private final Map<String, Long> savedAt = new LinkedHashMap<>();

    public synchronized void saveTrip(ViewTrip trip, long nowMillis) {
        List<ViewTrip> trips = tripsByGroup.get(trip.getTripGroupUUID());
        if (trips == null) {
            trips = new ArrayList<>();
            tripsByGroup.put(trip.getTripGroupUUID(), trips);
        }
        trips.add(trip);
        savedAt.put(trip.getTripGroupUUID(), nowMillis);
    }

    /** The trips of a group saved at or after sinceMillis; empty if none. */
    public synchronized List<ViewTrip> queryTrips(String tripGroupUUID, long sinceMillis) {
        Long saved = savedAt.get(tripGroupUUID);
        if (saved == null || saved < sinceMillis) {
            return new ArrayList<>();
        }
        return new ArrayList<>(tripsByGroup.get(tripGroupUUID));
    }
}
