/*
 * Produces a LocationsApi from an OkHttpClient and a Gson by calling
 * TripKitUIModule.locationsApi$TripKitAndroidUI_release. get() fetches both from their providers
 * on each call and forwards them through the static method, which applies a non-null check to the
 * module's result. Code that already holds a client and a Gson can call the static method directly
 * and skip the providers.
 */
package com.elrilin.tripkit.ui.core.module;

import com.google.gson.Gson;
import com.elrilin.tripkit.data.locations.LocationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TripKitUIModule_LocationsApi$TripKitAndroidUI_releaseFactory implements Factory<LocationsApi> {
  private final TripKitUIModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  public TripKitUIModule_LocationsApi$TripKitAndroidUI_releaseFactory(TripKitUIModule module,
                                                                      Provider<OkHttpClient> httpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LocationsApi get() {
    // The HTTP client is requested before Gson, matching the parameter order of the module method.
    return locationsApi$TripKitAndroidUI_release(module, httpClientProvider.get(), gsonProvider.get());
  }

  public static TripKitUIModule_LocationsApi$TripKitAndroidUI_releaseFactory create(
      TripKitUIModule module, Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new TripKitUIModule_LocationsApi$TripKitAndroidUI_releaseFactory(module, httpClientProvider, gsonProvider);
  }

  public static LocationsApi locationsApi$TripKitAndroidUI_release(TripKitUIModule instance,
                                                                   okhttp3.OkHttpClient httpClient, Gson gson) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.locationsApi$TripKitAndroidUI_release(httpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
