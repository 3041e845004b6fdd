/*
 * Fills every injected field of a FlashPassActivity from the ten providers this injector holds.
 * injectMembers reads each provider once. It sets the presenter through the lifecycle-aware
 * activity injector, then the seven base activity fields through CynenixBaseActivity's static
 * setters, and last the ticket data lookup and device utils fields through the two setters here.
 * The fields, the constructor and create all take the providers in the same order, so adding a
 * dependency means extending all of them together.
 */
package com.cynenix.rider.ticketing.flash;

import com.cynenix.DeviceUtils;
import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.rider.ticketing.model.TicketDataLookup;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills FlashPassActivity's fields: the presenter from the lifecycle-aware base, eight fields
 * declared on CynenixBaseActivity, then the two fields this class declares itself.
 */
public final class FlashPassActivity_MembersInjector implements MembersInjector<FlashPassActivity> {
  /**
   * These fields follow the order of the constructor parameters and of the injectMembers calls,
   * which keeps the positional arguments in create lined up.
   */
  private final Provider<FlashPassPresenter> presenterProvider;
  private final Provider<ConfigurationManager> configManagerProvider;
  private final Provider<FontProvider> fontProvider;
  private final Provider<PhraseManager> phraseManagerProvider;
  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;
  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;
  private final Provider<TicketDataLookup> ticketDataLookupProvider;
  private final Provider<DeviceUtils> deviceUtilsProvider;

  public FlashPassActivity_MembersInjector(
      Provider<FlashPassPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider,
      Provider<TicketDataLookup> ticketDataLookupProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.presenterProvider = presenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.fontProvider = fontProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.securityRulesEngineProvider = securityRulesEngineProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.rowOverridesRepositoryProvider = rowOverridesRepositoryProvider;
    this.ticketDataLookupProvider = ticketDataLookupProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  /**
   * create passes its ten providers on by position. Every provider has a distinct generic type, so
   * a swapped argument fails to compile instead of injecting the wrong object.
   */
  public static MembersInjector<FlashPassActivity> create(
      Provider<FlashPassPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider,
      Provider<TicketDataLookup> ticketDataLookupProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    return new FlashPassActivity_MembersInjector(
        presenterProvider,
        configManagerProvider,
        fontProvider,
        phraseManagerProvider,
        securityRulesEngineProvider,
        accountManagerRepositoryProvider,
        schedulerProvider,
        rowOverridesRepositoryProvider,
        ticketDataLookupProvider,
        deviceUtilsProvider);
  }

  @Override
  public void injectMembers(FlashPassActivity instance) {
    // The presenter field is declared on the lifecycle-aware activity base, so that class's
    // injector sets it. This happens first, before any base activity field is assigned.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // These seven calls delegate to CynenixBaseActivity's injector because those fields are
    // declared there; adding a field to the base class needs a matching provider and call here.
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
    // Only these two fields are declared on FlashPassActivity itself, so they use this class's
    // setters. They are set last, after every inherited field.
    injectTicketDataLookup(instance, ticketDataLookupProvider.get());
    injectDeviceUtils(instance, deviceUtilsProvider.get());
  }

  /**
   * Plain assignment with no null check. The field must be non-private for this same-package class
   * to write it.
   */
  public static void injectTicketDataLookup(FlashPassActivity instance,
      TicketDataLookup ticketDataLookup) {
    instance.ticketDataLookup = ticketDataLookup;
  }

  /**
   * Works like the setter above. It can be called on its own to replace device utils on an
   * existing activity without building the injector.
   */
  public static void injectDeviceUtils(FlashPassActivity instance, DeviceUtils deviceUtils) {
    instance.deviceUtils = deviceUtils;
  }
}
