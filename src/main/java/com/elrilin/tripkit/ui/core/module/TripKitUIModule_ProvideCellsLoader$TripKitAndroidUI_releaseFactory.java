/*
 * Creates a StopsFetcher.ICellsLoader from an Android Context through
 * TripKitUIModule.provideCellsLoader$TripKitAndroidUI_release. The Context is the only input:
 * get() pulls it from its provider and passes it to the static method, which invokes the module
 * and refuses a null loader.
 */
package com.elrilin.tripkit.ui.core.module;

import android.content.Context;

import com.elrilin.tripkit.data.locations.StopsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripKitUIModule_ProvideCellsLoader$TripKitAndroidUI_releaseFactory implements Factory<StopsFetcher.ICellsLoader> {
  private final TripKitUIModule module;

  private final Provider<Context> contextProvider;

  public TripKitUIModule_ProvideCellsLoader$TripKitAndroidUI_releaseFactory(TripKitUIModule module,
                                                                            Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StopsFetcher.ICellsLoader get() {
    // A new Context lookup and module call happen on every get(); nothing is held between calls.
    return provideCellsLoader$TripKitAndroidUI_release(module, contextProvider.get());
  }

  public static TripKitUIModule_ProvideCellsLoader$TripKitAndroidUI_releaseFactory create(
      TripKitUIModule module, Provider<Context> contextProvider) {
    return new TripKitUIModule_ProvideCellsLoader$TripKitAndroidUI_releaseFactory(module, contextProvider);
  }

  public static StopsFetcher.ICellsLoader provideCellsLoader$TripKitAndroidUI_release(TripKitUIModule instance,
                                                                         Context context) {
    // Null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideCellsLoader$TripKitAndroidUI_release(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
