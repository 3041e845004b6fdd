/*
 * Injects a SplashActivity with two values: the presenter, through the
 * LifecycleAwarePresenterActivity injector, and a ThirdPartyManager, written straight into the
 * activity's thirdPartyManager field by this class's own static setter.
 */
package com.cynenix.rider.ftux.screens;

import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.rider.thirdparty.ThirdPartyManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<ThirdPartyManager> thirdPartyManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashPresenter> presenterProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.thirdPartyManagerProvider = thirdPartyManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider,
      Provider<ThirdPartyManager> thirdPartyManagerProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, thirdPartyManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // Runs after the presenter is set; no CynenixBaseActivity fields are injected for this
    // activity.
    injectThirdPartyManager(instance, thirdPartyManagerProvider.get());
  }

  public static void injectThirdPartyManager(
      SplashActivity instance, ThirdPartyManager thirdPartyManager) {
    // A direct field write, possible because the field is reachable from this package; it makes no
    // null check.
    instance.thirdPartyManager = thirdPartyManager;
  }
}
