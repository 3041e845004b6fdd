/*
 * Supplies a ConfigRepository by passing an Android Context, a SharedPreferences and a
 * TripPreferences to TripKitModule.configCreator$TripKitAndroidUI_release. get() draws a value
 * from each of the three providers and delegates to the static method of the same name, which runs
 * the module method and rejects a null result. The factory keeps only the module and the
 * providers, so each get() call invokes the module method again rather than reusing an earlier
 * result.
 */
package com.elrilin.tripkit.ui.core.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrilin.tripkit.TripPreferences;
import com.elrilin.tripkit.agenda.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripKitModule_ConfigCreator$TripKitAndroidUI_releaseFactory implements Factory<ConfigRepository> {
  private final TripKitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<TripPreferences> tripPreferencesProvider;

  /**
   * All four arguments are stored as given and none is checked for null here, so a null provider
   * fails only when get() dereferences it.
   */
  public TripKitModule_ConfigCreator$TripKitAndroidUI_releaseFactory(TripKitModule module,
                                                                     Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
                                                                     Provider<TripPreferences> tripPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.tripPreferencesProvider = tripPreferencesProvider;
  }

  @Override
  public ConfigRepository get() {
    // Java evaluates arguments left to right, so the Context provider is asked first and the
    // TripPreferences provider last.
    return configCreator$TripKitAndroidUI_release(module, contextProvider.get(), preferencesProvider.get(), tripPreferencesProvider.get());
  }

  public static TripKitModule_ConfigCreator$TripKitAndroidUI_releaseFactory create(
      TripKitModule module, Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<TripPreferences> tripPreferencesProvider) {
    return new TripKitModule_ConfigCreator$TripKitAndroidUI_releaseFactory(module, contextProvider, preferencesProvider, tripPreferencesProvider);
  }

  public static ConfigRepository configCreator$TripKitAndroidUI_release(TripKitModule instance,
                                                                        Context context, SharedPreferences prefs, TripPreferences tripPrefs) {
    // Preconditions.checkNotNull throws NullPointerException with the message below if the module
    // returns null.
    return Preconditions.checkNotNull(instance.configCreator$TripKitAndroidUI_release(context, prefs, tripPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
