/*
 * Dagger factory that supplies a TripUpdater by passing a TripUpdateApi and a Gson to
 * MainModule.getTripUpdater. It follows the same pattern as the two API factories: the constructor
 * only stores the module and providers, and get() delegates to the static helper.
 */
package com.elrilin.tripkit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_GetTripUpdaterFactory implements Factory<TripUpdater> {
  private final MainModule module;

  private final Provider<TripUpdateApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public MainModule_GetTripUpdaterFactory(
      MainModule module, Provider<TripUpdateApi> apiProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TripUpdater get() {
    // The api and gson are fetched from their providers at call time, in that order.
    return getTripUpdater(module, apiProvider.get(), gsonProvider.get());
  }

  public static MainModule_GetTripUpdaterFactory create(
      MainModule module, Provider<TripUpdateApi> apiProvider, Provider<Gson> gsonProvider) {
    return new MainModule_GetTripUpdaterFactory(module, apiProvider, gsonProvider);
  }

  public static TripUpdater getTripUpdater(MainModule module, TripUpdateApi api, Gson gson) {
    // The module must not return null here; a null result throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.getTripUpdater(api, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
