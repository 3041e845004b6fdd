/*
 * Supplies the EventTrackers collection to the graph. get() resolves the Application,
 * ConfigurationManager and ThirdPartyManager, hands them to the module's providesEventTrackersList
 * method and refuses a null result. The static helper performs the same null-checked call for
 * callers that already hold resolved values.
 */
package com.cynenix.rider.eventtracking.di;

import android.app.Application;

import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.eventtracking.eventtracker.EventTrackers;
import com.cynenix.rider.thirdparty.ThirdPartyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackingDaggerModule_ProvidesEventTrackersListFactory implements Factory<EventTrackers> {
  private final TrackingDaggerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<ThirdPartyManager> thirdPartyManagerProvider;

  /**
   * Keeps the providers unresolved, so the application, configuration and third-party objects are
   * only requested when get() is called.
   */
  public TrackingDaggerModule_ProvidesEventTrackersListFactory(TrackingDaggerModule module,
      Provider<Application> applicationProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.thirdPartyManagerProvider = thirdPartyManagerProvider;
  }

  @Override
  public EventTrackers get() {
    // Nothing is cached, so each get() resolves all three providers again and asks the module
    // anew; the providers run in argument order, Application first.
    return providesEventTrackersList(module, applicationProvider.get(), configurationManagerProvider.get(), thirdPartyManagerProvider.get());
  }

  public static TrackingDaggerModule_ProvidesEventTrackersListFactory create(TrackingDaggerModule module, Provider<Application> applicationProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<ThirdPartyManager> thirdPartyManagerProvider) {
    return new TrackingDaggerModule_ProvidesEventTrackersListFactory(module, applicationProvider, configurationManagerProvider, thirdPartyManagerProvider);
  }

  public static EventTrackers providesEventTrackersList(TrackingDaggerModule instance, Application application, ConfigurationManager configurationManager, ThirdPartyManager thirdPartyManager) {
    // An empty EventTrackers passes this check; only a null return throws, as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesEventTrackersList(application, configurationManager, thirdPartyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
