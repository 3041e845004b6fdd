/*
 * Supplies a KeyValueStore by calling AppModule.provideNewFeatureKeyValueStore with the
 * application, scheduler provider and entity name, each resolved from its provider on every get().
 * It has the same shape as the app-rating store factory and differs only in which module method it
 * calls. A null result from the module makes the static helper throw rather than return it. No
 * store is kept between calls.
 */
package com.cynenix.rider.di.app;

import android.app.Application;

import com.cynenix.SchedulerProvider;
import com.cynenix.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewFeatureKeyValueStoreFactory
    implements Factory<KeyValueStore> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The entity name is taken from this provider on every get(), so a provider returning different
   * strings yields stores built with different names.
   */
  private final Provider<String> entityNameProvider;

  public AppModule_ProvideNewFeatureKeyValueStoreFactory(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<String> entityNameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.entityNameProvider = entityNameProvider;
  }

  /**
   * Resolves the three providers in constructor order before any module code runs.
   */
  @Override
  public KeyValueStore get() {
    return provideNewFeatureKeyValueStore(
        module, applicationProvider.get(), schedulerProvider.get(), entityNameProvider.get());
  }

  public static AppModule_ProvideNewFeatureKeyValueStoreFactory create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<String> entityNameProvider) {
    return new AppModule_ProvideNewFeatureKeyValueStoreFactory(
        module, applicationProvider, schedulerProvider, entityNameProvider);
  }

  /** Calls {@link AppModule#provideNewFeatureKeyValueStore(Application, SchedulerProvider, String)} and rejects a null result. */
  public static KeyValueStore provideNewFeatureKeyValueStore(
      AppModule instance,
      Application app,
      SchedulerProvider schedulerProvider,
      String entityName) {
    // Rejects a null store with a NullPointerException carrying the fixed message, so a null never
    // reaches a consumer.
    return Preconditions.checkNotNull(
        instance.provideNewFeatureKeyValueStore(app, schedulerProvider, entityName),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
