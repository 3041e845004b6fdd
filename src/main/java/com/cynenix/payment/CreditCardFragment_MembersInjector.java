/*
 * Fills a CreditCardFragment's injected fields from three Providers. The presenter is handed to
 * the LifecycleAwarePresenterFragment injector, and then the payment configuration and font fields
 * are written directly. The Providers are only stored at construction, and each one is queried
 * again on every injectMembers call.
 */
package com.cynenix.payment;

import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;
import com.cynenix.payment.configuration.PaymentConfigurationProvider;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardFragment_MembersInjector implements MembersInjector<CreditCardFragment> {
  private final Provider<CreditCardPresenter> presenterProvider;

  private final Provider<PaymentConfigurationProvider> paymentConfigurationProvider;

  private final Provider<FontProvider> fontProvider;

  public CreditCardFragment_MembersInjector(Provider<CreditCardPresenter> presenterProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider,
      Provider<FontProvider> fontProvider) {
    this.presenterProvider = presenterProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
    this.fontProvider = fontProvider;
  }

  public static MembersInjector<CreditCardFragment> create(
      Provider<CreditCardPresenter> presenterProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider,
      Provider<FontProvider> fontProvider) {
    return new CreditCardFragment_MembersInjector(presenterProvider, paymentConfigurationProvider, fontProvider);
  }

  @Override
  public void injectMembers(CreditCardFragment instance) {
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    instance.paymentConfigurationProvider = paymentConfigurationProvider.get();
    instance.fontProvider = fontProvider.get();
  }

  /**
   * Sets a single field from a ready value with no Provider involved; injectMembers writes the
   * same field inline instead of calling this.
   */
  public static void injectPaymentConfigurationProvider(CreditCardFragment instance,
      PaymentConfigurationProvider paymentConfigurationProvider) {
    instance.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  public static void injectFontProvider(CreditCardFragment instance,
      FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }
}
