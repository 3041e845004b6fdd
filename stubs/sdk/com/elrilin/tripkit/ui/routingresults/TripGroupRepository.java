// Stands in for the trip-planner SDK (not served here): the trip groups that routing results show.
package com.elrilin.tripkit.ui.routingresults;

import com.elrilin.routepersistence.RouteStore;
import com.elrilin.tripkit.model.ViewTrip;
import com.elrilin.tripkit.time.GetNow;

import java.util.List;

/** Saves routed trips to the route store and reads a group's trips back while they are fresh. */
public class TripGroupRepository {
    /** Trip groups older than this are planned again rather than shown. */
    static final long MAX_AGE_MILLIS = 60L * 60L * 1000L;

    private final RouteStore routeStore;
    private final GetNow getNow;

    public TripGroupRepository(RouteStore routeStore, GetNow getNow) {
        this.routeStore = routeStore;
        this.getNow = getNow;
    }

    public void addTrip(ViewTrip trip) {
        routeStore.saveTrip(trip, getNow.execute());
    }

    public List<ViewTrip> getTrips(String tripGroupUUID) {
        return routeStore.queryTrips(tripGroupUUID, getNow.execute() - MAX_AGE_MILLIS);
    }
}
