/*
 * Supplies a StopsFetcher.ICellsPersistor built by
 * TripKitUIModule.provideCellsPersistor$TripKitAndroidUI_release from an Android Context. get()
 * reads the Context from its provider and routes it through the static method, which calls the
 * module and throws if it returns null.
 */
package com.elrilin.tripkit.ui.core.module;

import android.content.Context;

import com.elrilin.tripkit.data.locations.StopsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripKitUIModule_ProvideCellsPersistor$TripKitAndroidUI_releaseFactory implements Factory<StopsFetcher.ICellsPersistor> {
  private final TripKitUIModule module;

  private final Provider<Context> contextProvider;

  public TripKitUIModule_ProvideCellsPersistor$TripKitAndroidUI_releaseFactory(
      TripKitUIModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StopsFetcher.ICellsPersistor get() {
    // Every call repeats the Context lookup and the module call; the factory keeps no result.
    return provideCellsPersistor$TripKitAndroidUI_release(module, contextProvider.get());
  }

  public static TripKitUIModule_ProvideCellsPersistor$TripKitAndroidUI_releaseFactory create(
      TripKitUIModule module, Provider<Context> contextProvider) {
    return new TripKitUIModule_ProvideCellsPersistor$TripKitAndroidUI_releaseFactory(module, contextProvider);
  }

  public static StopsFetcher.ICellsPersistor provideCellsPersistor$TripKitAndroidUI_release(
      TripKitUIModule instance, Context context) {
    // Fails fast with NullPointerException and this message instead of injecting a null persistor.
    return Preconditions.checkNotNull(instance.provideCellsPersistor$TripKitAndroidUI_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
