/*
 * Sets the nine injected fields of a PurchaseHistoryActivity from Dagger providers captured at
 * construction. Each injectMembers call reads every provider once and passes the value to a static
 * setter. The presenter goes to the LifecycleAwarePresenterActivity injector, seven shared fields
 * go to the CynenixBaseActivity injector, and ticketDataLookup goes to this class's own setter.
 * The constructor and create take the providers in the same order that injectMembers uses them.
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
import com.cynenix.rider.tickethub.presenter.PurchaseHistoryPresenter;
import com.cynenix.rider.ticketing.model.TicketDataLookup;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per field rather than the values, so one injector can serve many activity
 * instances, each getting whatever its providers return at injection time.
 */
public final class PurchaseHistoryActivity_MembersInjector implements MembersInjector<PurchaseHistoryActivity> {
  private final Provider<PurchaseHistoryPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  private final Provider<TicketDataLookup> ticketDataLookupProvider;

  /**
   * This constructor only stores the providers and calls none of them, so building the injector
   * obtains no dependency.
   */
  public PurchaseHistoryActivity_MembersInjector(Provider<PurchaseHistoryPresenter> presenterProvider,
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
   * Static factory that forwards all nine providers unchanged to the constructor and returns the
   * result as a MembersInjector.
   */
  public static MembersInjector<PurchaseHistoryActivity> create(Provider<PurchaseHistoryPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider, Provider<TicketDataLookup> ticketDataLookupProvider) {
      return new PurchaseHistoryActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider, ticketDataLookupProvider);
}


  @Override
  public void injectMembers(PurchaseHistoryActivity instance) {
    // The presenter goes in through the LifecycleAwarePresenterActivity injector and the next
    // seven through the CynenixBaseActivity injector, so inherited fields are set by the class that
    // declares them.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The steps run top to bottom, so if any get throws partway, fields set earlier stay set and
    // the later ones keep their previous values.
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
    // ticketDataLookup is declared on PurchaseHistoryActivity itself, which is why it is the only
    // field set through this class's own setter, and it is set last.
    injectTicketDataLookup(instance, ticketDataLookupProvider.get());
  }

  /**
   * Public and static so another injector, such as one for a subclass, can set the field without a
   * provider. The field is written directly, so it must be visible from this package, and a null
   * instance throws NullPointerException.
   */
  public static void injectTicketDataLookup(PurchaseHistoryActivity instance,
      TicketDataLookup ticketDataLookup) {
    instance.ticketDataLookup = ticketDataLookup;
  }
}
