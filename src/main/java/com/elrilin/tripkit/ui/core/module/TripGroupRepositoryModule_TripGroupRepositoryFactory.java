/*
 * Builds a TripGroupRepository on demand by fetching a RouteStore and a GetNow from their
 * providers and handing both to TripGroupRepositoryModule.tripGroupRepository. The instance method
 * get() resolves the dependencies, and the static tripGroupRepository makes the module call and
 * does the null check, so callers that already hold both values can use it without a factory. No
 * result is cached here: each get() call asks both providers again and runs the module method
 * again.
 */
package com.elrilin.tripkit.ui.core.module;

import com.elrilin.routepersistence.RouteStore;
import com.elrilin.tripkit.time.GetNow;
import com.elrilin.tripkit.ui.routingresults.TripGroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripGroupRepositoryModule_TripGroupRepositoryFactory implements Factory<TripGroupRepository> {
  private final TripGroupRepositoryModule module;

  private final Provider<RouteStore> routeStoreProvider;

  private final Provider<GetNow> getNowProvider;

  public TripGroupRepositoryModule_TripGroupRepositoryFactory(TripGroupRepositoryModule module,
                                                              Provider<RouteStore> routeStoreProvider, Provider<GetNow> getNowProvider) {
    this.module = module;
    this.routeStoreProvider = routeStoreProvider;
    this.getNowProvider = getNowProvider;
  }

  @Override
  public TripGroupRepository get() {
    // Arguments are evaluated left to right, so the RouteStore provider is asked before the GetNow
    // provider on every call.
    return tripGroupRepository(module, routeStoreProvider.get(), getNowProvider.get());
  }

  public static TripGroupRepositoryModule_TripGroupRepositoryFactory create(
      TripGroupRepositoryModule module, Provider<RouteStore> routeStoreProvider,
      Provider<GetNow> getNowProvider) {
    return new TripGroupRepositoryModule_TripGroupRepositoryFactory(module, routeStoreProvider, getNowProvider);
  }

  public static TripGroupRepository tripGroupRepository(TripGroupRepositoryModule instance,
                                                        RouteStore routeStore, GetNow getNow) {
    // A null result throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.tripGroupRepository(routeStore, getNow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
