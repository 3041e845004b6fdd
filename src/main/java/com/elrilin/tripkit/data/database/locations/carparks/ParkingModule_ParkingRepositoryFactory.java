/*
 * Builds a ParkingRepository for Dagger by taking one instance from each of four providers and
 * passing them to ParkingModule.parkingRepository. The static create method wraps the module and
 * providers in a factory. Each get call resolves all four providers again and calls the module
 * again, and the static parkingRepository method rejects a null result.
 */
package com.elrilin.tripkit.data.database.locations.carparks;

import com.elrilin.tripkit.data.database.TripKitDatabase;
import com.elrilin.tripkit.data.locations.LocationsApi;
import com.elrilin.tripkit.data.locations.StopsFetcher;
import com.elrilin.tripkit.data.regions.RegionService;
import com.elrilin.tripkit.parkingspots.ParkingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParkingModule_ParkingRepositoryFactory implements Factory<ParkingRepository> {
  /**
   * Module whose parkingRepository method builds the repository; it is kept so that get can call
   * it later.
   */
  private final ParkingModule module;

  private final Provider<LocationsApi> apiProvider;

  private final Provider<StopsFetcher> stopFetcherProvider;

  private final Provider<RegionService> regionServiceProvider;

  private final Provider<TripKitDatabase> tripKitDatabaseProvider;

  public ParkingModule_ParkingRepositoryFactory(
      ParkingModule module,
      Provider<LocationsApi> apiProvider,
      Provider<StopsFetcher> stopFetcherProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<TripKitDatabase> tripKitDatabaseProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.stopFetcherProvider = stopFetcherProvider;
    this.regionServiceProvider = regionServiceProvider;
    this.tripKitDatabaseProvider = tripKitDatabaseProvider;
  }

  @Override
  public ParkingRepository get() {
    // The providers are read in parameter order on every call, and nothing is cached here, so each
    // get asks the module again.
    return parkingRepository(module, apiProvider.get(), stopFetcherProvider.get(), regionServiceProvider.get(), tripKitDatabaseProvider.get());
  }

  public static ParkingModule_ParkingRepositoryFactory create(ParkingModule module,
      Provider<LocationsApi> apiProvider, Provider<StopsFetcher> stopFetcherProvider,
      Provider<RegionService> regionServiceProvider,
      Provider<TripKitDatabase> tripKitDatabaseProvider) {
    return new ParkingModule_ParkingRepositoryFactory(module, apiProvider, stopFetcherProvider, regionServiceProvider, tripKitDatabaseProvider);
  }

  public static ParkingRepository parkingRepository(ParkingModule instance, LocationsApi api,
      StopsFetcher stopFetcher, RegionService regionService, TripKitDatabase tripKitDatabase) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.parkingRepository(api, stopFetcher, regionService, tripKitDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
