/*
 * Supplies a PaymentProcessorModule by passing a PaymentRepository and a
 * PaymentConfigurationProvider to PaymentDaggerModule.providePaymentProcessorModule. get()
 * resolves both providers on each call, repository first, and the static helper rejects a null
 * result.
 */
package com.cynenix.rider.di;

import com.cynenix.payment.configuration.PaymentConfigurationProvider;
import com.cynenix.payment.processor.PaymentProcessorModule;
import com.cynenix.payment.repository.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDaggerModule_ProvidePaymentProcessorModuleFactory implements Factory<PaymentProcessorModule> {
  private final PaymentDaggerModule module;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * Both the wrapper and the wrapped type end in Provider; this field is the javax Provider, and
   * its get() yields the PaymentConfigurationProvider.
   */
  private final Provider<PaymentConfigurationProvider> paymentConfigurationProvider;

  public PaymentDaggerModule_ProvidePaymentProcessorModuleFactory(PaymentDaggerModule module,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    this.module = module;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  @Override
  public PaymentProcessorModule get() {
    return providePaymentProcessorModule(module, paymentRepositoryProvider.get(), paymentConfigurationProvider.get());
  }

  public static PaymentDaggerModule_ProvidePaymentProcessorModuleFactory create(
      PaymentDaggerModule module, Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider) {
    return new PaymentDaggerModule_ProvidePaymentProcessorModuleFactory(module, paymentRepositoryProvider, paymentConfigurationProvider);
  }

  public static PaymentProcessorModule providePaymentProcessorModule(PaymentDaggerModule instance,
      PaymentRepository paymentRepository, PaymentConfigurationProvider paymentConfigurationProvider) {
    // A null module result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePaymentProcessorModule(paymentRepository, paymentConfigurationProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
