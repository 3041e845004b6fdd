// Stands in for the trip-planner SDK (not served here): the state of the trip-result pager.
package com.elrilin.tripkit.ui.tripresult;

import com.elrilin.tripkit.model.ViewTrip;

import javax.inject.Inject;

/** The trip the pager shows. */
public class TripResultPagerViewModel {
    private ViewTrip trip;

    @Inject
    public TripResultPagerViewModel() {
    }

    public ViewTrip getTrip() {
        return trip;
    }

    public void setTrip(ViewTrip trip) {
        this.trip = trip;
    }
}
