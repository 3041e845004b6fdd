/*
 * Produces a KeyValueStore. Each get resolves the Application and a SchedulerProvider and passes
 * them, with the TicketDaggerModule, to providesBehaviorKeyValueStore, which must not return null.
 */
package com.cynenix.rider.di;

import android.app.Application;

import com.cynenix.SchedulerProvider;
import com.cynenix.keyvaluestore.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDaggerModule_ProvidesBehaviorKeyValueStoreFactory implements Factory<KeyValueStore> {
  private final TicketDaggerModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Although named like the SchedulerProvider type, this field is a Provider of that type and is
   * unwrapped with get before use.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public TicketDaggerModule_ProvidesBehaviorKeyValueStoreFactory(TicketDaggerModule module,
      Provider<Application> applicationProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KeyValueStore get() {
    // The factory holds no store of its own, so repeated calls invoke the module method each time.
    return providesBehaviorKeyValueStore(module, applicationProvider.get(), schedulerProvider.get());
  }

  public static TicketDaggerModule_ProvidesBehaviorKeyValueStoreFactory create(
      TicketDaggerModule module, Provider<Application> applicationProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TicketDaggerModule_ProvidesBehaviorKeyValueStoreFactory(module, applicationProvider, schedulerProvider);
  }

  public static KeyValueStore providesBehaviorKeyValueStore(TicketDaggerModule instance,
      Application application, SchedulerProvider schedulerProvider) {
    // Throws a NullPointerException with this message on a null store.
    return Preconditions.checkNotNull(instance.providesBehaviorKeyValueStore(application, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
