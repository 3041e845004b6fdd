/*
 * Supplies an AppIdUpgrader by passing a SchedulerProvider, a Ra1UpgradeIfRequired and a
 * Ra2UpgradeIfRequired to UpgradeDaggerModule's provideAppIdUpgrader. All three stay as providers
 * until get, which resolves them in that order and delegates to the static helper for the module
 * call and the null check. Because the helper is static and public, the same construction can run
 * with ready values outside the provider path.
 */
package com.cynenix.rider.di;

import com.cynenix.SchedulerProvider;
import com.cynenix.rider.upgrade.AppIdUpgrader;
import com.cynenix.rider.upgrade.ra1.Ra1UpgradeIfRequired;
import com.cynenix.rider.upgrade.ra2.Ra2UpgradeIfRequired;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeDaggerModule_ProvideAppIdUpgraderFactory implements Factory<AppIdUpgrader> {
  private final UpgradeDaggerModule module;

  /**
   * Holds a provider of SchedulerProvider. get unwraps it to the SchedulerProvider the module
   * receives.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Ra1UpgradeIfRequired> ra1UpgradeIfRequiredProvider;

  private final Provider<Ra2UpgradeIfRequired> ra2UpgradeIfRequiredProvider;

  public UpgradeDaggerModule_ProvideAppIdUpgraderFactory(UpgradeDaggerModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Ra1UpgradeIfRequired> ra1UpgradeIfRequiredProvider,
      Provider<Ra2UpgradeIfRequired> ra2UpgradeIfRequiredProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.ra1UpgradeIfRequiredProvider = ra1UpgradeIfRequiredProvider;
    this.ra2UpgradeIfRequiredProvider = ra2UpgradeIfRequiredProvider;
  }

  @Override
  public AppIdUpgrader get() {
    // Each call resolves all three providers anew and calls the module again. This class keeps no
    // result between calls.
    return provideAppIdUpgrader(module, schedulerProvider.get(), ra1UpgradeIfRequiredProvider.get(), ra2UpgradeIfRequiredProvider.get());
  }

  public static UpgradeDaggerModule_ProvideAppIdUpgraderFactory create(UpgradeDaggerModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Ra1UpgradeIfRequired> ra1UpgradeIfRequiredProvider,
      Provider<Ra2UpgradeIfRequired> ra2UpgradeIfRequiredProvider) {
    return new UpgradeDaggerModule_ProvideAppIdUpgraderFactory(module, schedulerProvider, ra1UpgradeIfRequiredProvider, ra2UpgradeIfRequiredProvider);
  }

  public static AppIdUpgrader provideAppIdUpgrader(UpgradeDaggerModule instance,
      SchedulerProvider schedulerProvider, Ra1UpgradeIfRequired ra1UpgradeIfRequired,
      Ra2UpgradeIfRequired ra2UpgradeIfRequired) {
    // A null upgrader from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppIdUpgrader(schedulerProvider, ra1UpgradeIfRequired, ra2UpgradeIfRequired), "Cannot return null from a non-@Nullable @Provides method");
  }
}
