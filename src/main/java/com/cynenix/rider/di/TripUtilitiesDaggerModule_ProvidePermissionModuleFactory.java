/*
 * Supplies a PermissionManager from the Application and a KeyValueStore via
 * TripUtilitiesDaggerModule's providePermissionModule. get resolves both providers each time it
 * runs and passes them through the static helper, which performs the module call and the null
 * check.
 */
package com.cynenix.rider.di;

import android.app.Application;

import com.cynenix.keyvaluestore.KeyValueStore;
import com.cynenix.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripUtilitiesDaggerModule_ProvidePermissionModuleFactory implements Factory<PermissionManager> {
  private final TripUtilitiesDaggerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Handed to the module under the parameter name keyValue, and resolved per get rather than
   * stored as a value.
   */
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public TripUtilitiesDaggerModule_ProvidePermissionModuleFactory(TripUtilitiesDaggerModule module,
      Provider<Application> applicationProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public PermissionManager get() {
    // The Application is resolved before the key-value store. Neither value is kept after the
    // call.
    return providePermissionModule(module, applicationProvider.get(), keyValueStoreProvider.get());
  }

  public static TripUtilitiesDaggerModule_ProvidePermissionModuleFactory create(
      TripUtilitiesDaggerModule module, Provider<Application> applicationProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new TripUtilitiesDaggerModule_ProvidePermissionModuleFactory(module, applicationProvider, keyValueStoreProvider);
  }

  public static PermissionManager providePermissionModule(TripUtilitiesDaggerModule instance,
      Application application, KeyValueStore keyValue) {
    // A null PermissionManager from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePermissionModule(application, keyValue), "Cannot return null from a non-@Nullable @Provides method");
  }
}
