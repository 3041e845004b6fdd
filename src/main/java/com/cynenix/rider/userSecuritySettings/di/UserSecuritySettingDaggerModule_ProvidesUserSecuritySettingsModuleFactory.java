/*
 * Supplies a UserSecuritySettingsModule by passing a KeyValueStore, an Android Context and a
 * BiometricsProvider to UserSecuritySettingDaggerModule.providesUserSecuritySettingsModule. The
 * KeyValueStore is whatever the binding behind keyValueStoreProvider produces, so this factory
 * relies on a store binding existing in the same graph. Every dependency is resolved only inside
 * get(), in argument order.
 */
package com.cynenix.rider.userSecuritySettings.di;

import android.content.Context;

import com.cynenix.BiometricsProvider;
import com.cynenix.keyvaluestore.KeyValueStore;
import com.cynenix.userSecuritySettings.UserSecuritySettingsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSecuritySettingDaggerModule_ProvidesUserSecuritySettingsModuleFactory
    implements Factory<UserSecuritySettingsModule> {
  private final UserSecuritySettingDaggerModule module;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BiometricsProvider> biometricsProvider;

  public UserSecuritySettingDaggerModule_ProvidesUserSecuritySettingsModuleFactory(
      UserSecuritySettingDaggerModule module,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<Context> contextProvider,
      Provider<BiometricsProvider> biometricsProvider) {
    this.module = module;
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.contextProvider = contextProvider;
    this.biometricsProvider = biometricsProvider;
  }

  @Override
  public UserSecuritySettingsModule get() {
    // Each call asks all three providers and the module again; this class keeps no instance
    // between calls.
    return providesUserSecuritySettingsModule(module, keyValueStoreProvider.get(), contextProvider.get(), biometricsProvider.get());
  }

  public static UserSecuritySettingDaggerModule_ProvidesUserSecuritySettingsModuleFactory create(
      UserSecuritySettingDaggerModule module,
      Provider<KeyValueStore> keyValueStoreProvider,
      Provider<Context> contextProvider,
      Provider<BiometricsProvider> biometricsProvider) {
    return new UserSecuritySettingDaggerModule_ProvidesUserSecuritySettingsModuleFactory(module, keyValueStoreProvider, contextProvider, biometricsProvider);
  }

  /**
   * Static counterpart of get() for callers that already hold the arguments. A null from the
   * module method throws NullPointerException with the message below, so this path never hands
   * null to the module's consumers.
   */
  public static UserSecuritySettingsModule providesUserSecuritySettingsModule(
      UserSecuritySettingDaggerModule instance, KeyValueStore keyValueStore, Context context,
      BiometricsProvider biometricsProvider) {
    return Preconditions.checkNotNull(
        instance.providesUserSecuritySettingsModule(keyValueStore, context, biometricsProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
