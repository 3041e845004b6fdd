// Stands in for the trip-planner SDK (not served here): where car parks come from.
package com.elrilin.tripkit.parkingspots;

import com.elrilin.tripkit.data.database.TripKitDatabase;
import com.elrilin.tripkit.data.database.locations.carparks.CarParkLocation;
import com.elrilin.tripkit.data.locations.LocationsApi;
import com.elrilin.tripkit.data.regions.RegionService;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

/** The car parks of a map cell: from the local store when fetched before, else from the API. */
public class ParkingRepository {
    private final LocationsApi api;
    private final String locationsUrl;
    private final RegionService regionService;
    private final TripKitDatabase database;

    public ParkingRepository(LocationsApi api, String locationsUrl, RegionService regionService,
                             TripKitDatabase database) {
        this.api = api;
        this.locationsUrl = locationsUrl;
        this.regionService = regionService;
        this.database = database;
    }

    public Observable<List<CarParkLocation>> getCarParks(String cellId) {
        List<CarParkLocation> stored = database.getCarParks(cellId);
        if (stored != null) {
            return Observable.just(stored);
        }
        return api.fetchCarParksAsync(locationsUrl, regionService.getRegionName(), cellId)
                .map(group -> {
                    List<CarParkLocation> carParks = Arrays.asList(group.carParks());
                    database.saveCarParks(cellId, carParks);
                    return carParks;
                });
    }
}
