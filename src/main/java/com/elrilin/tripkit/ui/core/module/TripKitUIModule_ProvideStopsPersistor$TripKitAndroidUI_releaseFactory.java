/*
 * Supplies a StopsFetcher.IStopsPersistor from an Android Context, a Gson and a
 * ScheduledStopRepository by calling
 * TripKitUIModule.provideStopsPersistor$TripKitAndroidUI_release. get() draws one value from each
 * provider and hands all three to the static method, which invokes the module and rejects a null
 * result. Because the ScheduledStopRepository comes through a provider, whether successive
 * persistors share one repository depends on that provider, not on this class.
 */
package com.elrilin.tripkit.ui.core.module;

import android.content.Context;

import com.google.gson.Gson;
import com.elrilin.tripkit.data.locations.StopsFetcher;
import com.elrilin.tripkit.ui.map.ScheduledStopRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripKitUIModule_ProvideStopsPersistor$TripKitAndroidUI_releaseFactory implements Factory<StopsFetcher.IStopsPersistor> {
  private final TripKitUIModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ScheduledStopRepository> scheduledStopRepositoryProvider;

  /**
   * The providers are kept without being called, so none of the three dependencies is requested
   * until get() runs.
   */
  public TripKitUIModule_ProvideStopsPersistor$TripKitAndroidUI_releaseFactory(
      TripKitUIModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<ScheduledStopRepository> scheduledStopRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.scheduledStopRepositoryProvider = scheduledStopRepositoryProvider;
  }

  @Override
  public StopsFetcher.IStopsPersistor get() {
    // The Context, then Gson, then the repository are resolved, following Java's left-to-right
    // argument order.
    return provideStopsPersistor$TripKitAndroidUI_release(module, contextProvider.get(), gsonProvider.get(), scheduledStopRepositoryProvider.get());
  }

  public static TripKitUIModule_ProvideStopsPersistor$TripKitAndroidUI_releaseFactory create(
      TripKitUIModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<ScheduledStopRepository> scheduledStopRepositoryProvider) {
    return new TripKitUIModule_ProvideStopsPersistor$TripKitAndroidUI_releaseFactory(module, contextProvider, gsonProvider, scheduledStopRepositoryProvider);
  }

  public static StopsFetcher.IStopsPersistor provideStopsPersistor$TripKitAndroidUI_release(
      TripKitUIModule instance, Context context, Gson gson,
      ScheduledStopRepository scheduledStopRepository) {
    // A null persistor from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStopsPersistor$TripKitAndroidUI_release(context, gson, scheduledStopRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
