/*
 * Builds NextTimeArrivalPresenter objects from a configuration manager and a scheduler provider,
 * both taken from stored providers when get is called.
 */
package com.cynenix.rider.tripUtilities.nextTimeArrival;

import com.cynenix.SchedulerProvider;
import com.cynenix.rider.configuration.ConfigurationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NextTimeArrivalPresenter_Factory implements Factory<NextTimeArrivalPresenter> {
  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public NextTimeArrivalPresenter_Factory(Provider<ConfigurationManager> configurationManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.configurationManagerProvider = configurationManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NextTimeArrivalPresenter get() {
    // Each call asks both providers again and constructs a new presenter, so two get calls give
    // two distinct presenter objects.
    return newInstance(configurationManagerProvider.get(), schedulerProvider.get());
  }

  public static NextTimeArrivalPresenter_Factory create(Provider<ConfigurationManager> configurationManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    // Only stores the providers; neither is called until get runs.
    return new NextTimeArrivalPresenter_Factory(configurationManagerProvider, schedulerProvider);
  }

  /**
   * Builds a presenter straight from given values, with no provider involved, passing them to the
   * constructor in the same order.
   */
  public static NextTimeArrivalPresenter newInstance(ConfigurationManager configurationManager,
      SchedulerProvider schedulerProvider) {
    return new NextTimeArrivalPresenter(configurationManager, schedulerProvider);
  }
}
