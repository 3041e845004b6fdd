/*
 * Fills a PaymentListFragment's presenter, font provider, currency formatter and payment
 * configuration from four javax.inject providers, none of which is asked for a value before
 * injectMembers. The presenter goes through the presenter-fragment helper. The other three go
 * through this class's own public static helpers, which assign the fragment's fields directly.
 * Because of that, those fields must be visible from this package.
 */
package com.cynenix.rider.payment.ui;

import com.cynenix.CurrencyFormatter;
import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;
import com.cynenix.payment.configuration.PaymentConfigurationProvider;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentListFragment_MembersInjector implements MembersInjector<PaymentListFragment> {
  private final Provider<PaymentListPresenter> presenterProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<PaymentConfigurationProvider> paymentConfigurationProvider;

  /**
   * Stores the four providers without calling or null-checking them; problems surface only at
   * injection time.
   */
  public PaymentListFragment_MembersInjector(Provider<PaymentListPresenter> presenterProvider, Provider<FontProvider> fontProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  public static MembersInjector<PaymentListFragment> create(Provider<PaymentListPresenter> presenterProvider, Provider<FontProvider> fontProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    return new PaymentListFragment_MembersInjector(presenterProvider, fontProvider, currencyFormatterProvider, paymentConfigurationProvider);
  }

  /**
   * Pulls one value from each provider in constructor order; a throwing provider stops the
   * sequence with only the earlier fields assigned.
   */
  @Override
  public void injectMembers(PaymentListFragment instance) {
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectPaymentConfigurationProvider(instance, paymentConfigurationProvider.get());
  }

  /**
   * Plain field assignments with no checks: null is stored as given, and a later call overwrites
   * the earlier value. Being public and static, these helpers can set one field from a ready value
   * without building an injector.
   */
  public static void injectFontProvider(PaymentListFragment instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectCurrencyFormatter(PaymentListFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectPaymentConfigurationProvider(PaymentListFragment instance,
      PaymentConfigurationProvider paymentConfigurationProvider) {
    instance.paymentConfigurationProvider = paymentConfigurationProvider;
  }
}
