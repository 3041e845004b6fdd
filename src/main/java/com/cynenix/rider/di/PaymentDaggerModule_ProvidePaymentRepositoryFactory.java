/*
 * Builds a PaymentRepository for Dagger. Each get pulls a Context, PaymentService, PaymentsDao,
 * PaymentConfigurationProvider and GraphQLErrorHandler from their providers and hands them to
 * PaymentDaggerModule.providePaymentRepository. The constructor and create only store the module
 * and providers, so nothing is resolved until get runs. get and the static
 * providePaymentRepository share one path, so a caller that already holds the five objects can
 * call the static method directly and gets the same null check.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.cynenix.network.graphql.GraphQLErrorHandler;
import com.cynenix.payment.configuration.PaymentConfigurationProvider;
import com.cynenix.payment.network.PaymentService;
import com.cynenix.payment.persistence.PaymentsDao;
import com.cynenix.payment.repository.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDaggerModule_ProvidePaymentRepositoryFactory implements Factory<PaymentRepository> {
  /**
   * The module whose providePaymentRepository does the actual construction. This class caches
   * nothing, so each get invokes that method again.
   */
  private final PaymentDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentService> paymentServiceProvider;

  private final Provider<PaymentsDao> paymentsDaoProvider;

  private final Provider<PaymentConfigurationProvider> paymentConfigurationProvider;

  private final Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider;

  public PaymentDaggerModule_ProvidePaymentRepositoryFactory(PaymentDaggerModule module,
      Provider<Context> contextProvider, Provider<PaymentService> paymentServiceProvider,
      Provider<PaymentsDao> paymentsDaoProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.paymentServiceProvider = paymentServiceProvider;
    this.paymentsDaoProvider = paymentsDaoProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
    this.graphQLErrorHandlerProvider = graphQLErrorHandlerProvider;
  }

  @Override
  public PaymentRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: context,
    // service, DAO, configuration, error handler. A provider that throws stops the chain before
    // the module is called.
    return providePaymentRepository(module, contextProvider.get(), paymentServiceProvider.get(), paymentsDaoProvider.get(), paymentConfigurationProvider.get(), graphQLErrorHandlerProvider.get());
  }

  public static PaymentDaggerModule_ProvidePaymentRepositoryFactory create(
      PaymentDaggerModule module, Provider<Context> contextProvider,
      Provider<PaymentService> paymentServiceProvider, Provider<PaymentsDao> paymentsDaoProvider,
      Provider<PaymentConfigurationProvider> paymentConfigurationProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    return new PaymentDaggerModule_ProvidePaymentRepositoryFactory(module, contextProvider, paymentServiceProvider, paymentsDaoProvider, paymentConfigurationProvider, graphQLErrorHandlerProvider);
  }

  public static PaymentRepository providePaymentRepository(PaymentDaggerModule instance,
      Context context, PaymentService paymentService, PaymentsDao paymentsDao,
      PaymentConfigurationProvider paymentConfigurationProvider,
      GraphQLErrorHandler graphQLErrorHandler) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null. A null repository therefore fails at injection time, not later where it is
    // used.
    return Preconditions.checkNotNull(instance.providePaymentRepository(context, paymentService, paymentsDao, paymentConfigurationProvider, graphQLErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
