/*
 * Fills the injected fields of a MyTicketsLoggedOutFragment from four providers. injectMembers
 * reads each provider once per call. The presenter is set through the lifecycle-aware fragment
 * injector, because that field is declared in the base class. The three fields this fragment
 * declares are set through its own static setters. The static create method and setters let other
 * code reuse this wiring without holding an injector instance.
 */
package com.cynenix.rider.ticketing;

import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.turndown.TurndownManager;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsLoggedOutFragment_MembersInjector implements MembersInjector<MyTicketsLoggedOutFragment> {
  private final Provider<MyTicketsLoggedOutPresenter> presenterProvider;
  private final Provider<FontProvider> fontProvider;
  private final Provider<ConfigurationManager> configManagerProvider;
  private final Provider<TurndownManager> turndownManagerProvider;

  public MyTicketsLoggedOutFragment_MembersInjector(
      Provider<MyTicketsLoggedOutPresenter> presenterProvider,
      Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<TurndownManager> turndownManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
    this.configManagerProvider = configManagerProvider;
    this.turndownManagerProvider = turndownManagerProvider;
  }

  /**
   * create checks nothing, so a null provider only fails later, when injectMembers calls get on
   * it.
   */
  public static MembersInjector<MyTicketsLoggedOutFragment> create(
      Provider<MyTicketsLoggedOutPresenter> presenterProvider,
      Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<TurndownManager> turndownManagerProvider) {
    return new MyTicketsLoggedOutFragment_MembersInjector(
        presenterProvider,
        fontProvider,
        configManagerProvider,
        turndownManagerProvider);
  }

  @Override
  public void injectMembers(MyTicketsLoggedOutFragment instance) {
    // The presenter is assigned before the fragment's own fields. Injecting the same fragment
    // twice overwrites all four fields with whatever the providers return at that point.
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectTurndownManager(instance, turndownManagerProvider.get());
  }

  /**
   * Plain field writes with no null check. The fragment's fields must be non-private so this
   * same-package class can assign them.
   */
  public static void injectFontProvider(MyTicketsLoggedOutFragment instance,
      FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectConfigManager(MyTicketsLoggedOutFragment instance,
      ConfigurationManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectTurndownManager(MyTicketsLoggedOutFragment instance,
      TurndownManager turndownManager) {
    instance.turndownManager = turndownManager;
  }
}
