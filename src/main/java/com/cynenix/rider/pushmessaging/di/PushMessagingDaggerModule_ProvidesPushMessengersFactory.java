/*
 * Builds PushMessengers for Dagger by delegating to
 * PushMessagingDaggerModule.providesPushMessengers. get() resolves the application, feature
 * manager and third-party manager providers and passes them, with the module, to the static
 * helper. The helper rejects a null result.
 */
package com.cynenix.rider.pushmessaging.di;

import android.app.Application;

import com.cynenix.rider.configuration.feature.FeatureManager;
import com.cynenix.rider.pushmessaging.PushMessengers;
import com.cynenix.rider.thirdparty.ThirdPartyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushMessagingDaggerModule_ProvidesPushMessengersFactory implements Factory<PushMessengers> {
  private final PushMessagingDaggerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ThirdPartyManager> thirdPartyManagerProvider;

  public PushMessagingDaggerModule_ProvidesPushMessengersFactory(
      PushMessagingDaggerModule module, Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.thirdPartyManagerProvider = thirdPartyManagerProvider;
  }

  /**
   * Resolves the three providers in order, application first, on every call. Nothing is cached
   * here, so each get() invokes the module method again.
   */
  @Override
  public PushMessengers get() {
    return providesPushMessengers(module, applicationProvider.get(), featureManagerProvider.get(), thirdPartyManagerProvider.get());
  }

  public static PushMessagingDaggerModule_ProvidesPushMessengersFactory create(
      PushMessagingDaggerModule module, Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider) {
    return new PushMessagingDaggerModule_ProvidesPushMessengersFactory(module, applicationProvider, featureManagerProvider, thirdPartyManagerProvider);
  }

  /**
   * Static, so the module method can be reached without a factory instance. A null return from the
   * module throws a NullPointerException carrying the message below instead of being handed to
   * callers.
   */
  public static PushMessengers providesPushMessengers(PushMessagingDaggerModule instance,
      Application application, FeatureManager featureManager,
      ThirdPartyManager thirdPartyManager) {
    return Preconditions.checkNotNull(instance.providesPushMessengers(application, featureManager, thirdPartyManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
