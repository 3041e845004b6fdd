/*
 * Supplies a Ra1UpgradeIfRequired by passing a Context and an AppIdManager to
 * UpgradeDaggerModule.providesRa1ToMa1AppIdEvent. Each get() call pulls both values from their
 * Providers. The static helper wraps the module call and turns a null result into a
 * NullPointerException, so this binding never yields null.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.cynenix.AppIdManager;
import com.cynenix.rider.upgrade.ra1.Ra1UpgradeIfRequired;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeDaggerModule_ProvidesRa1ToMa1AppIdEventFactory implements Factory<Ra1UpgradeIfRequired> {
  private final UpgradeDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppIdManager> appIdManagerProvider;

  public UpgradeDaggerModule_ProvidesRa1ToMa1AppIdEventFactory(UpgradeDaggerModule module,
      Provider<Context> contextProvider, Provider<AppIdManager> appIdManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appIdManagerProvider = appIdManagerProvider;
  }

  @Override
  public Ra1UpgradeIfRequired get() {
    // Nothing is cached: each call resolves the Context first, then the AppIdManager, and asks the
    // module for a new result.
    return providesRa1ToMa1AppIdEvent(module, contextProvider.get(), appIdManagerProvider.get());
  }

  public static UpgradeDaggerModule_ProvidesRa1ToMa1AppIdEventFactory create(UpgradeDaggerModule module,
      Provider<Context> contextProvider, Provider<AppIdManager> appIdManagerProvider) {
    return new UpgradeDaggerModule_ProvidesRa1ToMa1AppIdEventFactory(module, contextProvider, appIdManagerProvider);
  }

  public static Ra1UpgradeIfRequired providesRa1ToMa1AppIdEvent(UpgradeDaggerModule instance,
      Context context, AppIdManager appIdManager) {
    // A null return from the module fails here with the given message instead of being injected.
    return Preconditions.checkNotNull(instance.providesRa1ToMa1AppIdEvent(context, appIdManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
