/*
 * Supplies the behavior KeyValueStore to the dependency graph. get() resolves the Application and
 * SchedulerProvider from their providers, hands both to the module's providesBehaviorKeyValueStore
 * method and rejects a null result. The static helper does the same null-checked work for callers
 * that already hold resolved values, and create() is another way to build the factory.
 */
package com.cynenix.rider.di.checkout;

import android.app.Application;

import com.cynenix.SchedulerProvider;
import com.cynenix.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutDaggerModule_ProvidesBehaviorKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final CheckoutDaggerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public CheckoutDaggerModule_ProvidesBehaviorKeyValueStoreFactory(CheckoutDaggerModule module,
      Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KeyValueStore get() {
    // Both providers are resolved again on every call and nothing is cached here, so repeated
    // get() calls go back to the module each time.
    return providesBehaviorKeyValueStore(module, applicationProvider.get(), schedulerProvider.get());
  }

  public static CheckoutDaggerModule_ProvidesBehaviorKeyValueStoreFactory create(CheckoutDaggerModule module, Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new CheckoutDaggerModule_ProvidesBehaviorKeyValueStoreFactory(module, applicationProvider, schedulerProvider);
  }

  public static KeyValueStore providesBehaviorKeyValueStore(CheckoutDaggerModule instance, Application application, SchedulerProvider schedulerProvider) {
    // A null from the module throws a NullPointerException carrying this message instead of
    // letting null reach injection sites.
    return Preconditions.checkNotNull(instance.providesBehaviorKeyValueStore(application, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
