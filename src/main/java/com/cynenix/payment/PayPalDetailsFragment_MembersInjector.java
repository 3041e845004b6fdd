/*
 * Injects a PayPalDetailsFragment from two Providers. The presenter goes to the
 * LifecycleAwarePresenterFragment injector before paymentConfigurationProvider is written straight
 * into the fragment's field, so that field must be visible within this package.
 */
package com.cynenix.payment;

import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;
import com.cynenix.payment.configuration.PaymentConfigurationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPalDetailsFragment_MembersInjector implements MembersInjector<PayPalDetailsFragment> {
  private final Provider<PayPalDetailsPresenter> presenterProvider;

  private final Provider<PaymentConfigurationProvider> paymentConfigurationProvider;

  public PayPalDetailsFragment_MembersInjector(Provider<PayPalDetailsPresenter> presenterProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    this.presenterProvider = presenterProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  /**
   * Same as calling the constructor; the Providers are kept, not queried, until injectMembers
   * runs.
   */
  public static MembersInjector<PayPalDetailsFragment> create(
      Provider<PayPalDetailsPresenter> presenterProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    return new PayPalDetailsFragment_MembersInjector(presenterProvider, paymentConfigurationProvider);
  }

  @Override
  public void injectMembers(PayPalDetailsFragment instance) {
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    instance.paymentConfigurationProvider = paymentConfigurationProvider.get();
  }

  /**
   * Assigns the configuration field directly from a ready value, bypassing the stored Provider.
   */
  public static void injectPaymentConfigurationProvider(PayPalDetailsFragment instance,
      PaymentConfigurationProvider paymentConfigurationProvider) {
    instance.paymentConfigurationProvider = paymentConfigurationProvider;
  }
}
