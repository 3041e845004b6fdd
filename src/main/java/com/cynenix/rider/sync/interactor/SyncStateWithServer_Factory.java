/*
 * Builds SyncStateWithServer instances for the dependency graph from twenty providers, one for
 * each constructor argument of that class. The constructor and create() only store the providers,
 * and no dependency is resolved until get() runs. get() then asks every provider for a value and
 * passes the results to newInstance, which calls the SyncStateWithServer constructor with the same
 * twenty values in the same order. newInstance is static and holds no state, so it can build an
 * instance from values obtained by other means.
 */
package com.cynenix.rider.sync.interactor;

import com.cynenix.AppIdManager;
import com.cynenix.PhoneHomeRepository;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.payment.repository.OrderHistoryRepository;
import com.cynenix.payment.repository.PaymentRepository;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.phrase.repository.PhraseRepository;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.configuration.feature.FeatureManager;
import com.cynenix.rider.configuration.repository.ConfigurationRepository;
import com.cynenix.rider.eventtracking.eventtracker.EventTrackers;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.rider.security.repository.ExternalSecurityStorageRepository;
import com.cynenix.ticketing.repository.CatalogRepository;
import com.cynenix.ticketing.repository.MenuRepository;
import com.cynenix.ticketing.repository.TicketActionRepository;
import com.cynenix.ticketing.repository.TicketAnimationRepository;
import com.cynenix.ticketing.repository.TicketRepository;
import com.cynenix.ticketing.repository.TicketSecurityCodesRepository;
import com.cynenix.user.module.UserModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncStateWithServer_Factory implements Factory<SyncStateWithServer> {
  /**
   * Each field holds a provider rather than a built object, which defers creation until get() and
   * leaves it to each provider whether it hands out a new or a shared instance.
   */
  private final Provider<AppIdManager> appIdManagerProvider;

  private final Provider<AccountManagerRepository> accountManagementRepositoryProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  /**
   * FeatureManager is also field-injected into DataSyncIntentService, while here it reaches
   * SyncStateWithServer through the constructor.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<PhraseRepository> phraseRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  private final Provider<TicketAnimationRepository> ticketAnimationRepositoryProvider;

  private final Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;

  private final Provider<UserModule> userModuleProvider;

  private final Provider<TicketActionRepository> ticketActionRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<TicketSecurityCodesRepository> ticketSecurityCodesRepositoryProvider;

  private final Provider<ExternalSecurityStorageRepository> externalSecurityStorageRepositoryProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  /**
   * PhoneHomeRepository also feeds the TimeTravelerRepository factory, and each of the two
   * factories keeps its own provider for it.
   */
  private final Provider<PhoneHomeRepository> phoneHomeRepositoryProvider;

  private final Provider<EventTrackers> eventTrackersProvider;

  /**
   * Only stores the twenty providers, with no null checks and no provider calls, so a null
   * provider fails with a NullPointerException only later, when get() calls it.
   */
  public SyncStateWithServer_Factory(Provider<AppIdManager> appIdManagerProvider,
      Provider<AccountManagerRepository> accountManagementRepositoryProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PhraseRepository> phraseRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TicketAnimationRepository> ticketAnimationRepositoryProvider,
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider,
      Provider<UserModule> userModuleProvider,
      Provider<TicketActionRepository> ticketActionRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<TicketSecurityCodesRepository> ticketSecurityCodesRepositoryProvider,
      Provider<ExternalSecurityStorageRepository> externalSecurityStorageRepositoryProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider,
      Provider<EventTrackers> eventTrackersProvider) {
    // The assignments mirror the parameter list, and every parameter has a distinct Provider type
    // argument, so swapping two of these assignments fails to compile instead of silently mixing
    // up dependencies.
    this.appIdManagerProvider = appIdManagerProvider;
    this.accountManagementRepositoryProvider = accountManagementRepositoryProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.phraseRepositoryProvider = phraseRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.ticketAnimationRepositoryProvider = ticketAnimationRepositoryProvider;
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
    this.userModuleProvider = userModuleProvider;
    this.ticketActionRepositoryProvider = ticketActionRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.ticketSecurityCodesRepositoryProvider = ticketSecurityCodesRepositoryProvider;
    this.externalSecurityStorageRepositoryProvider = externalSecurityStorageRepositoryProvider;
    this.securityRulesEngineProvider = securityRulesEngineProvider;
    this.phoneHomeRepositoryProvider = phoneHomeRepositoryProvider;
    this.eventTrackersProvider = eventTrackersProvider;
  }

  @Override
  public SyncStateWithServer get() {
    // Java evaluates arguments left to right, so the providers are resolved from appIdManager
    // first to eventTrackers last. If one throws, the later ones are never called and no
    // SyncStateWithServer is built. Every call repeats all twenty lookups, so whether two results
    // share a dependency depends on how each provider is scoped.
    return newInstance(appIdManagerProvider.get(), accountManagementRepositoryProvider.get(), phraseManagerProvider.get(), configManagerProvider.get(), featureManagerProvider.get(), configurationRepositoryProvider.get(), phraseRepositoryProvider.get(), paymentRepositoryProvider.get(), catalogRepositoryProvider.get(), ticketRepositoryProvider.get(), ticketAnimationRepositoryProvider.get(), orderHistoryRepositoryProvider.get(), userModuleProvider.get(), ticketActionRepositoryProvider.get(), menuRepositoryProvider.get(), ticketSecurityCodesRepositoryProvider.get(), externalSecurityStorageRepositoryProvider.get(), securityRulesEngineProvider.get(), phoneHomeRepositoryProvider.get(), eventTrackersProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the static form lets callers obtain a factory without
   * naming the constructor.
   */
  public static SyncStateWithServer_Factory create(Provider<AppIdManager> appIdManagerProvider,
      Provider<AccountManagerRepository> accountManagementRepositoryProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PhraseRepository> phraseRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<TicketAnimationRepository> ticketAnimationRepositoryProvider,
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider,
      Provider<UserModule> userModuleProvider,
      Provider<TicketActionRepository> ticketActionRepositoryProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<TicketSecurityCodesRepository> ticketSecurityCodesRepositoryProvider,
      Provider<ExternalSecurityStorageRepository> externalSecurityStorageRepositoryProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider,
      Provider<EventTrackers> eventTrackersProvider) {
    // Passes the providers through in parameter order without wrapping them, so any caching or
    // scoping comes only from the providers the caller supplies.
    return new SyncStateWithServer_Factory(appIdManagerProvider, accountManagementRepositoryProvider, phraseManagerProvider, configManagerProvider, featureManagerProvider, configurationRepositoryProvider, phraseRepositoryProvider, paymentRepositoryProvider, catalogRepositoryProvider, ticketRepositoryProvider, ticketAnimationRepositoryProvider, orderHistoryRepositoryProvider, userModuleProvider, ticketActionRepositoryProvider, menuRepositoryProvider, ticketSecurityCodesRepositoryProvider, externalSecurityStorageRepositoryProvider, securityRulesEngineProvider, phoneHomeRepositoryProvider, eventTrackersProvider);
  }

  /**
   * Takes already resolved values instead of providers, so it performs no lookups and adds no
   * checks; a null argument goes straight to the SyncStateWithServer constructor.
   */
  public static SyncStateWithServer newInstance(AppIdManager appIdManager,
      AccountManagerRepository accountManagementRepository, PhraseManager phraseManager,
      ConfigurationManager configManager, FeatureManager featureManager,
      ConfigurationRepository configurationRepository, PhraseRepository phraseRepository,
      PaymentRepository paymentRepository, CatalogRepository catalogRepository,
      TicketRepository ticketRepository, TicketAnimationRepository ticketAnimationRepository,
      OrderHistoryRepository orderHistoryRepository, UserModule userModule,
      TicketActionRepository ticketActionRepository, MenuRepository menuRepository,
      TicketSecurityCodesRepository ticketSecurityCodesRepository,
      ExternalSecurityStorageRepository externalSecurityStorageRepository,
      SecurityRulesEngine securityRulesEngine, PhoneHomeRepository phoneHomeRepository,
      EventTrackers eventTrackers) {
    // The argument order must match the SyncStateWithServer constructor. Adding or removing a
    // dependency there means making the same change, in the same position, to the fields, the
    // constructor, create(), get() and this method.
    return new SyncStateWithServer(appIdManager, accountManagementRepository, phraseManager, configManager, featureManager, configurationRepository, phraseRepository, paymentRepository, catalogRepository, ticketRepository, ticketAnimationRepository, orderHistoryRepository, userModule, ticketActionRepository, menuRepository, ticketSecurityCodesRepository, externalSecurityStorageRepository, securityRulesEngine, phoneHomeRepository, eventTrackers);
  }
}
