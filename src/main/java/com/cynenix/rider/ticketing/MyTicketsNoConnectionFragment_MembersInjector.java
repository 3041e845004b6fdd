/*
 * Sets a MyTicketsNoConnectionFragment's font provider and configuration manager from two
 * providers. Unlike the neighbouring fragment injectors it injects no presenter. injectMembers
 * therefore only calls the two static setters here, and those setters can also be called directly
 * with ready values.
 */
package com.cynenix.rider.ticketing;

import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsNoConnectionFragment_MembersInjector implements MembersInjector<MyTicketsNoConnectionFragment> {
  private final Provider<FontProvider> fontProvider;
  private final Provider<ConfigurationManager> configurationManagerProvider;

  public MyTicketsNoConnectionFragment_MembersInjector(Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.fontProvider = fontProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  public static MembersInjector<MyTicketsNoConnectionFragment> create(
      Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new MyTicketsNoConnectionFragment_MembersInjector(fontProvider,
        configurationManagerProvider);
  }

  @Override
  public void injectMembers(MyTicketsNoConnectionFragment instance) {
    // Each provider is read once per call, font before configuration. A null value from either
    // provider is stored as is, because the setters do no checks.
    injectFontProvider(instance, fontProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  public static void injectFontProvider(MyTicketsNoConnectionFragment instance,
      FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectConfigurationManager(MyTicketsNoConnectionFragment instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
