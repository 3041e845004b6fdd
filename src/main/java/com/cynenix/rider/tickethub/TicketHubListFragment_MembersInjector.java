/*
 * Injects a TicketHubListFragment with four values from Dagger providers stored at construction.
 * Each injectMembers call reads each provider once. The presenter goes through the
 * LifecycleAwarePresenterFragment injector, and ticketDataLookup, fontProvider and configManager
 * go through this class's own static setters.
 */
package com.cynenix.rider.tickethub;

import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.tickethub.presenter.TicketHubListPresenter;
import com.cynenix.rider.ticketing.model.TicketDataLookup;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketHubListFragment_MembersInjector implements MembersInjector<TicketHubListFragment> {
  private final Provider<TicketHubListPresenter> presenterProvider;

  private final Provider<TicketDataLookup> ticketDataLookupProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  public TicketHubListFragment_MembersInjector(
      Provider<TicketHubListPresenter> presenterProvider,
      Provider<TicketDataLookup> ticketDataLookupProvider, Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.ticketDataLookupProvider = ticketDataLookupProvider;
    this.fontProvider = fontProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Same as calling the constructor with the four providers, returned as a MembersInjector.
   */
  public static MembersInjector<TicketHubListFragment> create(
      Provider<TicketHubListPresenter> presenterProvider,
      Provider<TicketDataLookup> ticketDataLookupProvider, Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configManagerProvider) {
      return new TicketHubListFragment_MembersInjector(presenterProvider, ticketDataLookupProvider, fontProvider, configManagerProvider);
}


  @Override
  public void injectMembers(TicketHubListFragment instance) {
    // The order is presenter, lookup, font, then config, so an exception from any get leaves the
    // fields set before it in place and the later ones untouched.
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectTicketDataLookup(instance, ticketDataLookupProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * The three static setters assign the fragment's fields directly, so those fields must be
   * visible from this package. Being public and static, they can also be called by other injectors
   * that already hold the values.
   */
  public static void injectTicketDataLookup(TicketHubListFragment instance,
      TicketDataLookup ticketDataLookup) {
    instance.ticketDataLookup = ticketDataLookup;
  }

  public static void injectFontProvider(TicketHubListFragment instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectConfigManager(TicketHubListFragment instance,
      ConfigurationManager configManager) {
    instance.configManager = configManager;
  }
}
