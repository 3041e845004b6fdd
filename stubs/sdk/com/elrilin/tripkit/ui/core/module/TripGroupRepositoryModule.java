// Stands in for the trip-planner SDK (not served here): its trip-group Dagger module.
package com.elrilin.tripkit.ui.core.module;

import com.elrilin.routepersistence.RouteStore;
import com.elrilin.tripkit.time.GetNow;
import com.elrilin.tripkit.ui.routingresults.TripGroupRepository;

import dagger.Module;
import dagger.Provides;

/** Provides the trip-group repository over the route store. */
@Module
public class TripGroupRepositoryModule {
    @Provides
    TripGroupRepository tripGroupRepository(RouteStore routeStore, GetNow getNow) {
        return new TripGroupRepository(routeStore, getNow);
    }
}
