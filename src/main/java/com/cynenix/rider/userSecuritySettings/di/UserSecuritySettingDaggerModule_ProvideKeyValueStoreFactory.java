/*
 * Supplies a KeyValueStore to the dependency graph by calling
 * UserSecuritySettingDaggerModule.provideKeyValueStore with an application, a scheduler provider
 * and an entity name string. Every get() resolves the three providers afresh and calls the module
 * again, so any reuse of the store depends on how this factory is wrapped, not on this class.
 */
package com.cynenix.rider.userSecuritySettings.di;

import android.app.Application;

import com.cynenix.SchedulerProvider;
import com.cynenix.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSecuritySettingDaggerModule_ProvideKeyValueStoreFactory
    implements Factory<KeyValueStore> {
  private final UserSecuritySettingDaggerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The entity name comes from a String binding and is passed unchanged as the third argument to
   * the module method.
   */
  private final Provider<String> entityNameProvider;

  public UserSecuritySettingDaggerModule_ProvideKeyValueStoreFactory(
      UserSecuritySettingDaggerModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider,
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

  public static UserSecuritySettingDaggerModule_ProvideKeyValueStoreFactory create(
      UserSecuritySettingDaggerModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<String> entityNameProvider) {
    return new UserSecuritySettingDaggerModule_ProvideKeyValueStoreFactory(module, applicationProvider, schedulerProvider, entityNameProvider);
  }

  /**
   * Static, so a caller that already holds a module and plain values can skip the providers. A
   * null result from the module throws NullPointerException with the message below instead of
   * being injected.
   */
  public static KeyValueStore provideKeyValueStore(UserSecuritySettingDaggerModule instance,
      Application application, SchedulerProvider schedulerProvider, String entityName) {
    return Preconditions.checkNotNull(
        instance.provideKeyValueStore(application, schedulerProvider, entityName),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
