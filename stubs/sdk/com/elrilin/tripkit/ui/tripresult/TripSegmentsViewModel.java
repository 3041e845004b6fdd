// Stands in for the trip-planner SDK (not served here): the state of a trip's segment list.
package com.elrilin.tripkit.ui.tripresult;

import com.elrilin.tripkit.model.ViewTrip;

import javax.inject.Inject;

/** The trip whose segments are listed. */
public class TripSegmentsViewModel {
    private ViewTrip trip;

    @Inject
    public TripSegmentsViewModel() {
    }

    public ViewTrip getTrip() {
        return trip;
    }

    public void setTrip(ViewTrip trip) {
        this.trip = trip;
    }
}
