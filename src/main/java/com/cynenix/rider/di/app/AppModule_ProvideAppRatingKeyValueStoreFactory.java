/*
 * Turns AppModule.provideAppRatingKeyValueStore into a Factory of KeyValueStore. get first
 * resolves the application, scheduler provider and entity name, in that order. It then calls the
 * module method through the static helper, which throws if the module returns null. No result is
 * cached, so each get() calls the module method again. Any sharing of stores must come from the
 * module or a wrapper around this factory.
 */
package com.cynenix.rider.di.app;

import android.app.Application;

import com.cynenix.SchedulerProvider;
import com.cynenix.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppRatingKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Any String binding could be wired here; the entity name the store receives is whatever this
   * provider returns.
   */
  private final Provider<String> entityNameProvider;

  public AppModule_ProvideAppRatingKeyValueStoreFactory(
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
   * A provider that throws stops the call before the module method runs.
   */
  @Override
  public KeyValueStore get() {
    return provideAppRatingKeyValueStore(
        module, applicationProvider.get(), schedulerProvider.get(), entityNameProvider.get());
  }

  public static AppModule_ProvideAppRatingKeyValueStoreFactory create(
      AppModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<String> entityNameProvider) {
    return new AppModule_ProvideAppRatingKeyValueStoreFactory(
        module, applicationProvider, schedulerProvider, entityNameProvider);
  }

  /** Calls {@link AppModule#provideAppRatingKeyValueStore(Application, SchedulerProvider, String)} and rejects a null result. */
  public static KeyValueStore provideAppRatingKeyValueStore(
      AppModule instance,
      Application app,
      SchedulerProvider schedulerProvider,
      String entityName) {
    // On a null result, checkNotNull throws a NullPointerException carrying the given message, so
    // consumers never receive a null store.
    return Preconditions.checkNotNull(
        instance.provideAppRatingKeyValueStore(app, schedulerProvider, entityName),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
