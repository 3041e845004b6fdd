/*
 * Builds the KeyValueStore binding from FirstLaunchDaggerModule for Dagger: get() pulls an
 * Application and a SchedulerProvider from its providers and hands them to the static
 * provideKeyValueStore, which calls the module method and rejects a null result.
 */
package com.cynenix.rider.ftux.di;

import android.app.Application;

import com.cynenix.SchedulerProvider;
import com.cynenix.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstLaunchDaggerModule_ProvideKeyValueStoreFactory
    implements Factory<KeyValueStore> {
  private final FirstLaunchDaggerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FirstLaunchDaggerModule_ProvideKeyValueStoreFactory(
      FirstLaunchDaggerModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KeyValueStore get() {
    // Both providers are queried on every call and this class keeps no result, so repeated calls
    // invoke the module method again.
    return provideKeyValueStore(module, applicationProvider.get(), schedulerProvider.get());
  }

  public static FirstLaunchDaggerModule_ProvideKeyValueStoreFactory create(
      FirstLaunchDaggerModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FirstLaunchDaggerModule_ProvideKeyValueStoreFactory(
        module, applicationProvider, schedulerProvider);
  }

  public static KeyValueStore provideKeyValueStore(
      FirstLaunchDaggerModule instance, Application application, SchedulerProvider scheduler) {
    // A null from the module method raises NullPointerException with this message instead of
    // reaching the code that asked for the store.
    return Preconditions.checkNotNull(
        instance.provideKeyValueStore(application, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
