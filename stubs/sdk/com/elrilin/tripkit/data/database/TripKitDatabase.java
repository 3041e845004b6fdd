// Stands in for the trip-planner SDK (not served here): its local store of fetched locations.
package com.elrilin.tripkit.data.database;

import com.elrilin.tripkit.data.database.locations.carparks.CarParkLocation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the car parks fetched per map cell for this run. */
public class TripKitDatabase {
    private final Map<String, List<CarParkLocation>> carParksByCell = new LinkedHashMap<>();

    public synchronized void saveCarParks(String cellId, List<CarParkLocation> carParks) {
        carParksByCell.put(cellId, new ArrayList<>(carParks));
    }

    /** The car parks of a cell, or null when the cell was never fetched. */
    public synchronized List<CarParkLocation> getCarParks(String cellId) {
        List<CarParkLocation> carParks = carParksByCell.get(cellId);
        return carParks == null ? null : new ArrayList<>(carParks);
    }
}
