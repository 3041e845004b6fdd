/*
 * Supplies a Ra2UpgradeEvent to Dagger by delegating to
 * UpgradeDaggerModule.provideRa2ToMa1UpgradeEvent with ten dependencies. The instance holds the
 * module and one Provider per dependency. Each get() call pulls a value from every Provider in the
 * module method's parameter order and passes them all to the static helper. That helper makes the
 * module call and rejects a null result, so callers get either a non-null event or a
 * NullPointerException. create builds a factory from the same arguments the constructor takes.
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
import com.cynenix.rider.upgrade.ra2.Ra2UpgradeEvent;
import com.cynenix.ticketing.repository.TicketRepository;
import com.cynenix.user.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeDaggerModule_ProvideRa2ToMa1UpgradeEventFactory implements Factory<Ra2UpgradeEvent> {
  /**
   * Module instance that does the actual construction; the same instance serves every get() call,
   * so any state it keeps is shared across all events it produces.
   */
  private final UpgradeDaggerModule module;

  /**
   * Dependencies are held as Providers rather than as values, so nothing is created until get()
   * runs.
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

  public UpgradeDaggerModule_ProvideRa2ToMa1UpgradeEventFactory(UpgradeDaggerModule module,
      Provider<XgsSessionToOauthUpgradeService> xgsSessionToOauthUpgradeServiceProvider,
      Provider<Context> contextProvider, Provider<ScopeProvider> scopeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider) {
    // The constructor only stores references and checks nothing; a null module or Provider shows
    // up later as a NullPointerException inside get().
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

  /**
   * Resolves all ten Providers on every call and caches no result. Whether repeated calls see the
   * same dependency objects depends on each Provider's own scoping.
   */
  @Override
  public Ra2UpgradeEvent get() {
    // Arguments are resolved left to right as written. If any Provider throws, the later ones are
    // not resolved and the module method is not reached.
    return provideRa2ToMa1UpgradeEvent(module, xgsSessionToOauthUpgradeServiceProvider.get(), contextProvider.get(), scopeProvider.get(), userRepositoryProvider.get(), accountManagerRepositoryProvider.get(), ticketRepositoryProvider.get(), appIdManagerProvider.get(), paymentRepositoryProvider.get(), orderHistoryRepositoryProvider.get(), phoneHomeRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that adds no logic and returns a new factory on each
   * call.
   */
  public static UpgradeDaggerModule_ProvideRa2ToMa1UpgradeEventFactory create(UpgradeDaggerModule module,
      Provider<XgsSessionToOauthUpgradeService> xgsSessionToOauthUpgradeServiceProvider,
      Provider<Context> contextProvider, Provider<ScopeProvider> scopeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<TicketRepository> ticketRepositoryProvider,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<OrderHistoryRepository> orderHistoryRepositoryProvider,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider) {
    return new UpgradeDaggerModule_ProvideRa2ToMa1UpgradeEventFactory(module, xgsSessionToOauthUpgradeServiceProvider, contextProvider, scopeProvider, userRepositoryProvider, accountManagerRepositoryProvider, ticketRepositoryProvider, appIdManagerProvider, paymentRepositoryProvider, orderHistoryRepositoryProvider, phoneHomeRepositoryProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the event without a factory instance;
   * it calls the module method directly.
   */
  public static Ra2UpgradeEvent provideRa2ToMa1UpgradeEvent(UpgradeDaggerModule instance,
      XgsSessionToOauthUpgradeService xgsSessionToOauthUpgradeService, Context context,
      ScopeProvider scopeProvider, UserRepository userRepository,
      AccountManagerRepository accountManagerRepository, TicketRepository ticketRepository,
      AppIdManager appIdManager, PaymentRepository paymentRepository,
      OrderHistoryRepository orderHistoryRepository, PhoneHomeRepository phoneHomeRepository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a null event never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideRa2ToMa1UpgradeEvent(xgsSessionToOauthUpgradeService, context, scopeProvider, userRepository, accountManagerRepository, ticketRepository, appIdManager, paymentRepository, orderHistoryRepository, phoneHomeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
