/*
 * Supplies a RateAppModule by resolving a KeyValueStore and a SchedulerProvider, then passing both
 * to AppModule.provideRateAppModule. The key-value store is read from its provider on every get().
 * Whether successive RateAppModule instances share one store therefore depends on that provider. A
 * null from the module method is turned into an exception by the static helper.
 */
package com.cynenix.rider.di.app;

import com.cynenix.SchedulerProvider;
import com.cynenix.keyvaluestore.KeyValueStore;
import com.cynenix.user.RateAppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRateAppModuleFactory implements Factory<RateAppModule> {
  private final AppModule module;

  /**
   * Any KeyValueStore binding can be wired here; the factory itself does not choose between the
   * available stores.
   */
  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AppModule_ProvideRateAppModuleFactory(
      AppModule module,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Calls the key-value store provider before the scheduler provider; if the first throws, the
   * second is never queried.
   */
  @Override
  public RateAppModule get() {
    return provideRateAppModule(module, keyValueStoreProvider.get(), schedulerProvider.get());
  }

  public static AppModule_ProvideRateAppModuleFactory create(
      AppModule module,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AppModule_ProvideRateAppModuleFactory(
        module, keyValueStoreProvider, schedulerProvider);
  }

  /** Calls {@link AppModule#provideRateAppModule(KeyValueStore, SchedulerProvider)} and rejects a null result. */
  public static RateAppModule provideRateAppModule(
      AppModule instance, KeyValueStore keyValueStore, SchedulerProvider schedulerProvider) {
    // Throws NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideRateAppModule(keyValueStore, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
