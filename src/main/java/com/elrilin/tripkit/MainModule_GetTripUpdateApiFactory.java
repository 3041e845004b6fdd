/*
 * Dagger factory that supplies a TripUpdateApi by passing a Gson and an OkHttpClient to
 * MainModule.getTripUpdateApi. The constructor only stores the module and the two providers. get()
 * routes through the static helper, so both paths share the null check.
 */
package com.elrilin.tripkit;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_GetTripUpdateApiFactory implements Factory<TripUpdateApi> {
  private final MainModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public MainModule_GetTripUpdateApiFactory(
      MainModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public TripUpdateApi get() {
    // Both providers are asked on every get() call, so any caching depends on the providers, not
    // on this factory.
    return getTripUpdateApi(module, gsonProvider.get(), httpClientProvider.get());
  }

  public static MainModule_GetTripUpdateApiFactory create(
      MainModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    return new MainModule_GetTripUpdateApiFactory(module, gsonProvider, httpClientProvider);
  }

  public static TripUpdateApi getTripUpdateApi(MainModule module, Gson gson, OkHttpClient httpClient) {
    // A null result from the module is turned into a NullPointerException here, because the
    // provides method is not declared @Nullable.
    return Preconditions.checkNotNull(
        module.getTripUpdateApi(gson, httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
