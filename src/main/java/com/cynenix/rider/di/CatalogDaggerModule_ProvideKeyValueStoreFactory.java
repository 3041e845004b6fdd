/*
 * Dagger factory that builds a KeyValueStore from the Application and a SchedulerProvider through
 * the module's provideKeyValueStore. get resolves both providers on every call. The static
 * provideKeyValueStore calls the module and throws a NullPointerException with the fixed message
 * on a null result. The store it yields is among the inputs to
 * CatalogDaggerModule_ProvideMenuDaoFactory.
 */
package com.cynenix.rider.di;

import android.app.Application;

import com.cynenix.SchedulerProvider;
import com.cynenix.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideKeyValueStoreFactory implements Factory<KeyValueStore> {
  /**
   * The module whose provideKeyValueStore builds the store.
   */
  private final CatalogDaggerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CatalogDaggerModule_ProvideKeyValueStoreFactory(CatalogDaggerModule module,
      Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KeyValueStore get() {
    // Application is resolved first, then the scheduler provider, on every get call.
    return provideKeyValueStore(module, applicationProvider.get(), schedulerProvider.get());
  }

  public static CatalogDaggerModule_ProvideKeyValueStoreFactory create(
      CatalogDaggerModule module, Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only stores the module and both providers.
    return new CatalogDaggerModule_ProvideKeyValueStoreFactory(module, applicationProvider, schedulerProvider);
  }

  public static KeyValueStore provideKeyValueStore(CatalogDaggerModule instance,
      Application application, SchedulerProvider schedulerProvider) {
    // Rejects a null store with the fixed message before it reaches any consumer.
    return Preconditions.checkNotNull(instance.provideKeyValueStore(application, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
