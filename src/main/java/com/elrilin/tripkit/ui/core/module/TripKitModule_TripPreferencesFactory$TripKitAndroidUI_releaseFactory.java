/*
 * Exposes a Callable that yields TripPreferences, obtained from
 * TripKitModule.tripPreferencesFactory$TripKitAndroidUI_release given a TripPreferences taken from
 * its provider. get() resolves that one dependency and hands it to the static method, which calls
 * the module and rejects a null Callable.
 */
package com.elrilin.tripkit.ui.core.module;

import com.elrilin.tripkit.TripPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

import javax.inject.Provider;

public final class TripKitModule_TripPreferencesFactory$TripKitAndroidUI_releaseFactory implements Factory<Callable<TripPreferences>> {
  private final TripKitModule module;

  private final Provider<TripPreferences> tripPreferencesProvider;

  public TripKitModule_TripPreferencesFactory$TripKitAndroidUI_releaseFactory(TripKitModule module,
                                                                              Provider<TripPreferences> tripPreferencesProvider) {
    this.module = module;
    this.tripPreferencesProvider = tripPreferencesProvider;
  }

  @Override
  public Callable<TripPreferences> get() {
    // The provider is queried once per get() call; what the Callable does when it is later called
    // is decided by the module, not here.
    return tripPreferencesFactory$TripKitAndroidUI_release(module, tripPreferencesProvider.get());
  }

  public static TripKitModule_TripPreferencesFactory$TripKitAndroidUI_releaseFactory create(
      TripKitModule module, Provider<TripPreferences> tripPreferencesProvider) {
    return new TripKitModule_TripPreferencesFactory$TripKitAndroidUI_releaseFactory(module, tripPreferencesProvider);
  }

  public static Callable<TripPreferences> tripPreferencesFactory$TripKitAndroidUI_release(TripKitModule instance,
                                                                                         TripPreferences tripPrefs) {
    // Only the Callable itself is checked for null; a null value returned later by call() is not
    // checked by this code.
    return Preconditions.checkNotNull(instance.tripPreferencesFactory$TripKitAndroidUI_release(tripPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
