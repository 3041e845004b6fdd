/*
 * Supplies a Ra2UpgradeIfRequired by handing a Context and an AppIdManager, each fetched from its
 * Provider on every get() call, to UpgradeDaggerModule.providesRa2ToMa1AppIdEvent. The static
 * helper enforces a non-null result by throwing a NullPointerException when the module returns
 * null.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.cynenix.AppIdManager;
import com.cynenix.rider.upgrade.ra2.Ra2UpgradeIfRequired;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeDaggerModule_ProvidesRa2ToMa1AppIdEventFactory implements Factory<Ra2UpgradeIfRequired> {
  private final UpgradeDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppIdManager> appIdManagerProvider;

  public UpgradeDaggerModule_ProvidesRa2ToMa1AppIdEventFactory(UpgradeDaggerModule module,
      Provider<Context> contextProvider, Provider<AppIdManager> appIdManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appIdManagerProvider = appIdManagerProvider;
  }

  @Override
  public Ra2UpgradeIfRequired get() {
    // No result is kept between calls; both Providers are resolved again, in parameter order, each
    // time.
    return providesRa2ToMa1AppIdEvent(module, contextProvider.get(), appIdManagerProvider.get());
  }

  public static UpgradeDaggerModule_ProvidesRa2ToMa1AppIdEventFactory create(UpgradeDaggerModule module,
      Provider<Context> contextProvider, Provider<AppIdManager> appIdManagerProvider) {
    return new UpgradeDaggerModule_ProvidesRa2ToMa1AppIdEventFactory(module, contextProvider, appIdManagerProvider);
  }

  public static Ra2UpgradeIfRequired providesRa2ToMa1AppIdEvent(UpgradeDaggerModule instance,
      Context context, AppIdManager appIdManager) {
    // The null check turns a module returning null into an immediate failure at provision time.
    return Preconditions.checkNotNull(instance.providesRa2ToMa1AppIdEvent(context, appIdManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
