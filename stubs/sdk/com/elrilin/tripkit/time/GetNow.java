// Stands in for the trip-planner SDK (not served here): the clock.
package com.elrilin.tripkit.time;

import javax.inject.Inject;

/** Tells the current time, in epoch milliseconds. */
public class GetNow {
    @Inject
    public GetNow() {
    }

    public long execute() {
        return System.currentTimeMillis();
    }
}
