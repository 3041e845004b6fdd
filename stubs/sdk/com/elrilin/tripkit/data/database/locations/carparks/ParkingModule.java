// Stands in for the trip-planner SDK (not served here): its parking Dagger module.
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.data.database.TripKitDatabase;
import com.elrilin.tripkit.data.locations.LocationsApi;
import com.elrilin.tripkit.data.locations.StopsFetcher;
import com.elrilin.tripkit.data.regions.RegionService;
import com.elrilin.tripkit.parkingspots.ParkingRepository;

import dagger.Module;
import dagger.Provides;

/** Provides the car-park repository, reading from the planner's locations URL. */
@Module
public class ParkingModule {
    private final String locationsUrl;

    public ParkingModule(String locationsUrl) {
        this.locationsUrl = locationsUrl;
    }

    /** Stops are fetched by the StopsFetcher on their own; car parks only need the API and the store. */
    @Provides
    ParkingRepository parkingRepository(LocationsApi api, StopsFetcher stopFetcher, RegionService regionService,
                                        TripKitDatabase tripKitDatabase) {
        return new ParkingRepository(api, locationsUrl, regionService, tripKitDatabase);
    }
}
