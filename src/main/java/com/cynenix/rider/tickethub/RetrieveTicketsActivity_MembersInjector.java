/*
 * Sets the nine injected fields of a RetrieveTicketsActivity from Dagger providers stored when the
 * injector is built. Each injectMembers call reads every provider once. The presenter goes to the
 * LifecycleAwarePresenterActivity injector, the configuration, font, phrase, security, account,
 * scheduler and row-override values go to the CynenixBaseActivity injector, and ticketDataLookup
 * goes to this class's own setter. The parameter order of the constructor and create matches the
 * order of injection.
 */
package com.cynenix.rider.tickethub;

import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.rider.tickethub.presenter.RetrieveTicketsPresenter;
import com.cynenix.rider.ticketing.model.TicketDataLookup;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers, not values, so the same injector can be applied to several activity instances,
 * each receiving what the providers return at that moment.
 */
public final class RetrieveTicketsActivity_MembersInjector implements MembersInjector<RetrieveTicketsActivity> {
  private final Provider<RetrieveTicketsPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  private final Provider<TicketDataLookup> ticketDataLookupProvider;

  /**
   * Only assigns the providers and calls none of them, so no dependency is obtained until
   * injectMembers runs.
   */
  public RetrieveTicketsActivity_MembersInjector(Provider<RetrieveTicketsPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider, Provider<TicketDataLookup> ticketDataLookupProvider) {
    this.presenterProvider = presenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.fontProvider = fontProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.securityRulesEngineProvider = securityRulesEngineProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.rowOverridesRepositoryProvider = rowOverridesRepositoryProvider;
    this.ticketDataLookupProvider = ticketDataLookupProvider;
  }

  /**
   * Static factory that passes the nine providers straight to the constructor and returns the
   * injector under its MembersInjector interface.
   */
  public static MembersInjector<RetrieveTicketsActivity> create(Provider<RetrieveTicketsPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider, Provider<TicketDataLookup> ticketDataLookupProvider) {
      return new RetrieveTicketsActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider, ticketDataLookupProvider);
}


  @Override
  public void injectMembers(RetrieveTicketsActivity instance) {
    // Inherited fields are set through the injectors of the classes that declare them: the
    // presenter through LifecycleAwarePresenterActivity and the next seven through
    // CynenixBaseActivity.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // Injection is sequential, so an exception from a provider partway leaves the fields set
    // before it in place and the remaining fields unchanged.
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
    // ticketDataLookup is the one field declared by RetrieveTicketsActivity itself, so it uses
    // this class's setter and is assigned after all inherited fields.
    injectTicketDataLookup(instance, ticketDataLookupProvider.get());
  }

  /**
   * Public and static so other injectors can reuse it without a provider. It writes the field
   * directly, so the field must be accessible from this package, and a null instance causes a
   * NullPointerException.
   */
  public static void injectTicketDataLookup(RetrieveTicketsActivity instance,
      TicketDataLookup ticketDataLookup) {
    instance.ticketDataLookup = ticketDataLookup;
  }
}
