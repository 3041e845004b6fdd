// Stands in for the trip-planner SDK (not served here): keeps the stops shown on the map.
package com.elrilin.tripkit.ui.map;

import com.elrilin.tripkit.common.model.ScheduledStop;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/** The stops fetched so far, by stop code. */
@Singleton
public class ScheduledStopRepository {
    private final Map<String, ScheduledStop> stopsByCode = new LinkedHashMap<>();

    @Inject
    public ScheduledStopRepository() {
    }

    public synchronized void saveStops(List<ScheduledStop> stops) {
        for (ScheduledStop stop : stops) {
            stopsByCode.put(stop.getCode(), stop);
        }
    }

    public synchronized ScheduledStop getStop(String code) {
        return stopsByCode.get(code);
    }

    public synchronized List<ScheduledStop> getStops() {
        return new ArrayList<>(stopsByCode.values());
    }
}
