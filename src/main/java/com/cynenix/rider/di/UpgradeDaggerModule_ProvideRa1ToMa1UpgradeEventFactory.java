/*
 * Supplies an Ra1UpgradeEvent by passing ten dependencies to UpgradeDaggerModule's
 * provideRa1ToMa1UpgradeEvent. They are an XgsSessionToOauthUpgradeService, a Context, a
 * ScopeProvider, an AppIdManager, and the user, account manager, ticket, payment, order history
 * and phone-home repositories. The constructor and create take the module followed by the ten
 * providers in one fixed order, and get resolves them in that same order. The static helper then
 * forwards the resolved values to the module and rejects a null result. Adding or removing a
 * dependency means changing the constructor, create, get and the helper together, keeping the same
 * order in each.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.cynenix.AppIdManager;
import com.cynenix.PhoneHomeRepository;
import com.cynenix.ScopeProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.payment.repository.OrderHistoryRepository;
import com.cynenix.payment.repository.PaymentRepository;
import com.cynenix.rider.upgrade.XgsSessionToOauthUpgradeService;
import com.cynenix.rider.upgrade.ra1.Ra1UpgradeEvent;
import com.cynenix.ticketing.repository.TicketRepository;
import com.cynenix.user.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeDaggerModule_ProvideRa1ToMa1UpgradeEventFactory implements Factory<Ra1UpgradeEvent> {
  /**
   * The module instance whose provideRa1ToMa1UpgradeEvent builds the event. Every get reuses this
   * same instance.
   */
  private final UpgradeDaggerModule module;

  /**
   * The first argument to the module, resolved before any of the others on each get.
   */
  private final Provider<XgsSessionToOauthUpgradeService> xgsSessionToOauthUpgradeServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ScopeProvider> scopeProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<TicketRepository> ticketRepositoryProvider;

  private final Provider<AppIdManager> appIdManagerProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;

  private final Provider<PhoneHomeRepository> phoneHomeRepositoryProvider;

  /**
   * Only stores the references. No provider is resolved here, so constructing the factory does not
   * build any repository.
   */
  public UpgradeDaggerModule_ProvideRa1ToMa1UpgradeEventFactory(UpgradeDaggerModule module,
      Provider<XgsSessionToOauthUpgradeService> xgsSessionToOauthUpgradeServiceProvider,
      Provider<Context> contextProvider, Provider<ScopeProvider> scopeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider) {
    this.module = module;
    this.xgsSessionToOauthUpgradeServiceProvider = xgsSessionToOauthUpgradeServiceProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.appIdManagerProvider = appIdManagerProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
    this.phoneHomeRepositoryProvider = phoneHomeRepositoryProvider;
  }

  @Override
  public Ra1UpgradeEvent get() {
    // Arguments are evaluated left to right, so the upgrade service is obtained first and the
    // phone-home repository last. If any provider throws, the later ones are not resolved and the
    // module is not called. Nothing is cached, so every call resolves all ten again.
    return provideRa1ToMa1UpgradeEvent(module, xgsSessionToOauthUpgradeServiceProvider.get(), contextProvider.get(), scopeProvider.get(), userRepositoryProvider.get(), accountManagerRepositoryProvider.get(), ticketRepositoryProvider.get(), appIdManagerProvider.get(), paymentRepositoryProvider.get(), orderHistoryRepositoryProvider.get(), phoneHomeRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and takes the same parameters in the same order.
   */
  public static UpgradeDaggerModule_ProvideRa1ToMa1UpgradeEventFactory create(
      UpgradeDaggerModule module,
      Provider<XgsSessionToOauthUpgradeService> xgsSessionToOauthUpgradeServiceProvider,
      Provider<Context> contextProvider, Provider<ScopeProvider> scopeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider) {
    return new UpgradeDaggerModule_ProvideRa1ToMa1UpgradeEventFactory(module, xgsSessionToOauthUpgradeServiceProvider, contextProvider, scopeProvider, userRepositoryProvider, accountManagerRepositoryProvider, ticketRepositoryProvider, appIdManagerProvider, paymentRepositoryProvider, orderHistoryRepositoryProvider, phoneHomeRepositoryProvider);
  }

  /**
   * Usable directly with already resolved values, bypassing the providers entirely.
   */
  public static Ra1UpgradeEvent provideRa1ToMa1UpgradeEvent(UpgradeDaggerModule instance,
      XgsSessionToOauthUpgradeService xgsSessionToOauthUpgradeService, Context context,
      ScopeProvider scopeProvider, UserRepository userRepository,
      AccountManagerRepository accountManagerRepository, TicketRepository ticketRepository,
      AppIdManager appIdManager, PaymentRepository paymentRepository,
      OrderHistoryRepository orderHistoryRepository, PhoneHomeRepository phoneHomeRepository) {
    // Returns the module's event unchanged, or throws NullPointerException with this message when
    // the module returns null.
    return Preconditions.checkNotNull(instance.provideRa1ToMa1UpgradeEvent(xgsSessionToOauthUpgradeService, context, scopeProvider, userRepository, accountManagerRepository, ticketRepository, appIdManager, paymentRepository, orderHistoryRepository, phoneHomeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
