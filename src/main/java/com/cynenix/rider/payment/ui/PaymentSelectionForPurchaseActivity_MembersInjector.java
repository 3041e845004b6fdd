/*
 * Fills the injectable fields of a PaymentSelectionForPurchaseActivity from eight javax.inject
 * Providers held by one injector object. The constructor or the static create factory only stores
 * the Providers; nothing is resolved until injectMembers runs. At that point one value is pulled
 * from each Provider and passed to a static setter: the presenter setter from the
 * LifecycleAwarePresenterActivity injector helper, and the seven remaining setters from the
 * CynenixBaseActivity helper. The injector keeps no state besides its final Provider fields, so
 * one instance can fill any number of activities.
 */
package com.cynenix.rider.payment.ui;

import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.payment.PaymentListActivityPresenter;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract, so a component can fill the fields of an activity
 * object that already exists rather than one it constructs.
 */
public final class PaymentSelectionForPurchaseActivity_MembersInjector implements MembersInjector<PaymentSelectionForPurchaseActivity> {
  /**
   * Typed to PaymentListActivityPresenter, the same presenter type the split selection injector
   * uses.
   */
  private final Provider<PaymentListActivityPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Stores references only and never calls get here, so building the injector creates no
   * dependency; a null Provider goes unnoticed until injectMembers calls get on it.
   */
  public PaymentSelectionForPurchaseActivity_MembersInjector(Provider<PaymentListActivityPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.fontProvider = fontProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.securityRulesEngineProvider = securityRulesEngineProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.rowOverridesRepositoryProvider = rowOverridesRepositoryProvider;
  }

  /**
   * Returns the MembersInjector interface rather than this class, so callers depend only on the
   * injectMembers contract; each call builds a new injector.
   */
  public static MembersInjector<PaymentSelectionForPurchaseActivity> create(Provider<PaymentListActivityPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new PaymentSelectionForPurchaseActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentSelectionForPurchaseActivity instance) {
    // The presenter goes in through the LifecycleAwarePresenterActivity helper, and the remaining
    // fields through the CynenixBaseActivity helper. Each call asks its Provider for a value again,
    // so how many instances are shared depends on the Provider's scope, not on this class.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // The setters run one after another with no catch, so if any earlier get or setter throws, the
    // fields after it, down to this one, stay unset on the activity.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
  }
}
