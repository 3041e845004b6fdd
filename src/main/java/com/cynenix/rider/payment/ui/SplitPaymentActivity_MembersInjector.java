/*
 * Injects a SplitPaymentActivity with ten dependencies, which is the eight shared by the payment
 * selection screens, except that the presenter is a SplitPaymentPresenter, plus a
 * CurrencyFormatter and a PaymentConfigurationProvider. injectMembers resolves each Provider in
 * turn, sets the presenter through the LifecycleAwarePresenterActivity helper and the next seven
 * fields through the CynenixBaseActivity helper. It finishes with two static setters declared in
 * this class, which write the split activity's own fields directly. The injector holds only its
 * final Provider fields, so it can be reused across activity instances.
 */
package com.cynenix.rider.payment.ui;

import com.cynenix.CurrencyFormatter;
import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.payment.configuration.PaymentConfigurationProvider;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.payment.SplitPaymentPresenter;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MembersInjector for the split payment screen; its two extra setters are public and static, so
 * other code can fill those fields without an injector instance.
 */
public final class SplitPaymentActivity_MembersInjector implements MembersInjector<SplitPaymentActivity> {
  /**
   * Provides a SplitPaymentPresenter, unlike the two selection injectors, which provide
   * PaymentListActivityPresenter.
   */
  private final Provider<SplitPaymentPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Used only by injectCurrencyFormatter; the activity's base helpers never see it.
   */
  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  /**
   * The field name ends in Provider, but it holds a javax.inject Provider of
   * PaymentConfigurationProvider; get returns the configuration object that is then stored on the
   * activity.
   */
  private final Provider<PaymentConfigurationProvider> paymentConfigurationProvider;

  /**
   * Keeps all ten Providers without resolving them; argument order must match create, which
   * forwards them positionally.
   */
  public SplitPaymentActivity_MembersInjector(Provider<SplitPaymentPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    this.presenterProvider = presenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.fontProvider = fontProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.securityRulesEngineProvider = securityRulesEngineProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.rowOverridesRepositoryProvider = rowOverridesRepositoryProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  /**
   * Builds a new injector per call and exposes it only through the MembersInjector interface.
   */
  public static MembersInjector<SplitPaymentActivity> create(Provider<SplitPaymentPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    return new SplitPaymentActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider, currencyFormatterProvider, paymentConfigurationProvider);
  }

  @Override
  public void injectMembers(SplitPaymentActivity instance) {
    // Presenter is set first, before any base-activity field, matching the order used by the two
    // selection injectors.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
    // The two screen-specific fields are set only after all shared fields, through this class's
    // own setters rather than a helper injector.
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectPaymentConfigurationProvider(instance, paymentConfigurationProvider.get());
  }

  /**
   * Assigns straight to instance.currencyFormatter, so that field must stay visible to this
   * package; making it private would stop this line compiling. A null argument is stored as is.
   */
  public static void injectCurrencyFormatter(SplitPaymentActivity instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  /**
   * Same direct write as injectCurrencyFormatter, here to instance.paymentConfigurationProvider;
   * it runs last, so it is skipped if any earlier get throws.
   */
  public static void injectPaymentConfigurationProvider(SplitPaymentActivity instance,
      PaymentConfigurationProvider paymentConfigurationProvider) {
    instance.paymentConfigurationProvider = paymentConfigurationProvider;
  }
}
