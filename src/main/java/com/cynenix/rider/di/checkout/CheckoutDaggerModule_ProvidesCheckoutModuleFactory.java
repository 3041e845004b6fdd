/*
 * Builds the CheckoutModule from seven dependencies. get() resolves the app-id manager, the order
 * history, payment, phone-home, purchase and ticket repositories, and a KeyValueStore from their
 * providers, then passes them in that fixed order to the module's providesCheckoutModule method.
 * The static providesCheckoutModule helper wraps that call with a null check, so the factory path
 * and direct callers get the same guarantee. Providers are held rather than values, so nothing is
 * resolved until get() runs.
 */
package com.cynenix.rider.di.checkout;

import com.cynenix.AppIdManager;
import com.cynenix.PhoneHomeRepository;
import com.cynenix.keyvaluestore.KeyValueStore;
import com.cynenix.payment.repository.OrderHistoryRepository;
import com.cynenix.payment.repository.PaymentRepository;
import com.cynenix.rider.checkout.CheckoutModule;
import com.cynenix.rider.purchase.PurchaseRepository;
import com.cynenix.ticketing.repository.TicketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutDaggerModule_ProvidesCheckoutModuleFactory implements Factory<CheckoutModule> {
  private final CheckoutDaggerModule module;

  private final Provider<AppIdManager> appIdManagerProvider;

  private final Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PhoneHomeRepository> phoneHomeRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  /**
   * This is whatever the graph binds to KeyValueStore; the factory does not pick between stores,
   * so which store checkout receives depends on the binding wired in.
   */
  private final Provider<KeyValueStore> keyValueStoreProvider;

  /**
   * Stores the module and the seven providers without calling any of them, so a provider that
   * fails only does so later, on the first get().
   */
  public CheckoutDaggerModule_ProvidesCheckoutModuleFactory(CheckoutDaggerModule module,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.appIdManagerProvider = appIdManagerProvider;
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.phoneHomeRepositoryProvider = phoneHomeRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public CheckoutModule get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order; if
    // one throws, the ones after it are never called and the module method never runs.
    return providesCheckoutModule(module, appIdManagerProvider.get(), orderHistoryRepositoryProvider.get(), paymentRepositoryProvider.get(), phoneHomeRepositoryProvider.get(), purchaseRepositoryProvider.get(), ticketRepositoryProvider.get(), keyValueStoreProvider.get());
  }

  /**
   * Returns a new factory on every call, so two create() calls with the same providers give two
   * independent factories that share those providers.
   */
  public static CheckoutDaggerModule_ProvidesCheckoutModuleFactory create(CheckoutDaggerModule module, Provider<AppIdManager> appIdManagerProvider, Provider<OrderHistoryRepository> orderHistoryRepositoryProvider, Provider<PaymentRepository> paymentRepositoryProvider, Provider<PhoneHomeRepository> phoneHomeRepositoryProvider, Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<TicketRepository> ticketRepositoryProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    return new CheckoutDaggerModule_ProvidesCheckoutModuleFactory(module, appIdManagerProvider, orderHistoryRepositoryProvider, paymentRepositoryProvider, phoneHomeRepositoryProvider, purchaseRepositoryProvider, ticketRepositoryProvider, keyValueStoreProvider);
  }

  public static CheckoutModule providesCheckoutModule(CheckoutDaggerModule instance, AppIdManager appIdManager, OrderHistoryRepository orderHistoryRepository, PaymentRepository paymentRepository, PhoneHomeRepository phoneHomeRepository, PurchaseRepository purchaseRepository, TicketRepository ticketRepository, KeyValueStore keyValueStore) {
    // A null from the module becomes a NullPointerException with this message, so a CheckoutModule
    // handed out here is never null.
    return Preconditions.checkNotNull(instance.providesCheckoutModule(appIdManager, orderHistoryRepository, paymentRepository, phoneHomeRepository, purchaseRepository, ticketRepository, keyValueStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
