/*
 * Supplies a KeyValueStore by passing the Application, a SchedulerProvider and an entity name
 * string to TripUtilitiesDaggerModule's provideKeyValueStore. The three providers are held
 * unresolved. get fetches them in order and hands them, with the module, to the static helper,
 * which performs the call and rejects a null store.
 */
package com.cynenix.rider.di;

import android.app.Application;

import com.cynenix.SchedulerProvider;
import com.cynenix.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripUtilitiesDaggerModule_ProvideKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final TripUtilitiesDaggerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The entity name arrives as a plain String binding and is fetched again on each get, so each
   * call passes whatever string the provider currently returns.
   */
  private final Provider<String> entityNameProvider;

  public TripUtilitiesDaggerModule_ProvideKeyValueStoreFactory(TripUtilitiesDaggerModule module,
      Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<String> entityNameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.entityNameProvider = entityNameProvider;
  }

  @Override
  public KeyValueStore get() {
    return provideKeyValueStore(module, applicationProvider.get(), schedulerProvider.get(), entityNameProvider.get());
  }

  public static TripUtilitiesDaggerModule_ProvideKeyValueStoreFactory create(
      TripUtilitiesDaggerModule module, Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<String> entityNameProvider) {
    return new TripUtilitiesDaggerModule_ProvideKeyValueStoreFactory(module, applicationProvider, schedulerProvider, entityNameProvider);
  }

  public static KeyValueStore provideKeyValueStore(TripUtilitiesDaggerModule instance,
      Application application, SchedulerProvider schedulerProvider, String entityName) {
    // If the module returns null, NullPointerException is thrown with this message instead.
    return Preconditions.checkNotNull(instance.provideKeyValueStore(application, schedulerProvider, entityName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
