/*
 * Fills the injectable fields of a ProductCheckoutActivity from eleven Providers. injectMembers
 * first hands the presenter and the seven base-activity services to the superclass inject helpers.
 * It then sets three fields declared on the checkout activity itself through this class's own
 * static inject methods. Those methods assign the activity's non-private fields directly, so they
 * can be called with plain values and no provider. No provider is read until injectMembers runs.
 */
package com.cynenix.rider.checkout;

import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.payment.configuration.PaymentConfigurationProvider;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.rider.ticketing.model.TicketDataLookup;
import com.cynenix.ticketing.state.TicketStateManager;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per injected field, and the order of the fields matches the order of the
 * constructor parameters.
 */
public final class ProductCheckoutActivity_MembersInjector implements MembersInjector<ProductCheckoutActivity> {
  private final Provider<ProductCheckoutPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * This provider and the two after it supply fields of ProductCheckoutActivity rather than of a
   * base class.
   */
  private final Provider<TicketDataLookup> ticketDataLookupProvider;

  private final Provider<TicketStateManager> ticketStateManagerProvider;

  private final Provider<PaymentConfigurationProvider> paymentConfigurationProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers.
   */
  public ProductCheckoutActivity_MembersInjector(
      Provider<ProductCheckoutPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider,
      Provider<TicketDataLookup> ticketDataLookupProvider,
      Provider<TicketStateManager> ticketStateManagerProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    this.presenterProvider = presenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.fontProvider = fontProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.securityRulesEngineProvider = securityRulesEngineProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.rowOverridesRepositoryProvider = rowOverridesRepositoryProvider;
    this.ticketDataLookupProvider = ticketDataLookupProvider;
    this.ticketStateManagerProvider = ticketStateManagerProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  /**
   * Static factory that takes the same eleven providers in the same order as the constructor.
   */
  public static MembersInjector<ProductCheckoutActivity> create(
      Provider<ProductCheckoutPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider,
      Provider<TicketDataLookup> ticketDataLookupProvider,
      Provider<TicketStateManager> ticketStateManagerProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    return new ProductCheckoutActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider, ticketDataLookupProvider, ticketStateManagerProvider, paymentConfigurationProvider);
  }

  /**
   * Base-class fields are filled first and the checkout-specific fields last. If a get() throws
   * partway through, the later fields stay unset.
   */
  @Override
  public void injectMembers(ProductCheckoutActivity instance) {
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
    // These three go through this class's static helpers because the fields live on
    // ProductCheckoutActivity itself.
    injectTicketDataLookup(instance, ticketDataLookupProvider.get());
    injectTicketStateManager(instance, ticketStateManagerProvider.get());
    injectPaymentConfigurationProvider(instance, paymentConfigurationProvider.get());
  }

  /**
   * Plain assignment with no null check: a null argument leaves ticketDataLookup null on the
   * activity.
   */
  public static void injectTicketDataLookup(ProductCheckoutActivity instance,
      TicketDataLookup ticketDataLookup) {
    instance.ticketDataLookup = ticketDataLookup;
  }

  /**
   * Overwrites any earlier value and changes nothing else on the activity.
   */
  public static void injectTicketStateManager(ProductCheckoutActivity instance,
      TicketStateManager ticketStateManager) {
    instance.ticketStateManager = ticketStateManager;
  }

  /**
   * Public and static, so the field can be set without building an injector or a provider.
   */
  public static void injectPaymentConfigurationProvider(ProductCheckoutActivity instance,
      PaymentConfigurationProvider paymentConfigurationProvider) {
    instance.paymentConfigurationProvider = paymentConfigurationProvider;
  }
}
