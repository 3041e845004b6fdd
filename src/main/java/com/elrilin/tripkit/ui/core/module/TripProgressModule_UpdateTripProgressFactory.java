/*
 * Provides an UpdateTripProgress built by TripProgressModule.updateTripProgress from a Gson and an
 * OkHttpClient. get() fetches both from their providers and passes them to the static method,
 * which runs the module and rejects a null result, so the module is consulted anew on each call.
 */
package com.elrilin.tripkit.ui.core.module;

import com.google.gson.Gson;
import com.elrilin.tripkit.ui.tripprogress.UpdateTripProgress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class TripProgressModule_UpdateTripProgressFactory implements Factory<UpdateTripProgress> {
  private final TripProgressModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public TripProgressModule_UpdateTripProgressFactory(TripProgressModule module,
                                                      Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public UpdateTripProgress get() {
    // Gson is resolved before the HTTP client, and each get() asks both providers again.
    return updateTripProgress(module, gsonProvider.get(), httpClientProvider.get());
  }

  public static TripProgressModule_UpdateTripProgressFactory create(TripProgressModule module,
                                                                    Provider<Gson> gsonProvider, Provider<OkHttpClient> httpClientProvider) {
    return new TripProgressModule_UpdateTripProgressFactory(module, gsonProvider, httpClientProvider);
  }

  public static UpdateTripProgress updateTripProgress(TripProgressModule instance, Gson gson,
                                                      OkHttpClient httpClient) {
    // Null from updateTripProgress becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.updateTripProgress(gson, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
