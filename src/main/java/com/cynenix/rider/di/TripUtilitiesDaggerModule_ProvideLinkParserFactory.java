/*
 * Supplies a LinkParser by forwarding five dependencies to TripUtilitiesDaggerModule's
 * provideLinkParser: an AppIdManager, a ScopeProvider, a UserModule, a Context and a
 * SchedulerProvider. Each is stored as a provider, so nothing is resolved when create builds the
 * factory. get resolves all five in the order listed and passes them with the module to the static
 * helper, which makes the call and enforces a non-null result.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.cynenix.AppIdManager;
import com.cynenix.SchedulerProvider;
import com.cynenix.ScopeProvider;
import com.cynenix.rider.tripUtilities.LinkParser;
import com.cynenix.user.module.UserModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TripUtilitiesDaggerModule_ProvideLinkParserFactory implements Factory<LinkParser> {
  private final TripUtilitiesDaggerModule module;

  private final Provider<AppIdManager> appIdManagerProvider;

  /**
   * Named without the Provider suffix, yet it holds a provider of ScopeProvider rather than a
   * ScopeProvider itself. get unwraps it before the module call.
   */
  private final Provider<ScopeProvider> scopeProvider;

  private final Provider<UserModule> userModuleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public TripUtilitiesDaggerModule_ProvideLinkParserFactory(TripUtilitiesDaggerModule module,
      Provider<AppIdManager> appIdManagerProvider, Provider<ScopeProvider> scopeProvider,
      Provider<UserModule> userModuleProvider, Provider<Context> contextProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.appIdManagerProvider = appIdManagerProvider;
    this.scopeProvider = scopeProvider;
    this.userModuleProvider = userModuleProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LinkParser get() {
    // Arguments are evaluated left to right. If one provider throws, the providers after it in
    // this list are never resolved and the module is not called.
    return provideLinkParser(module, appIdManagerProvider.get(), scopeProvider.get(), userModuleProvider.get(), contextProvider.get(), schedulerProvider.get());
  }

  public static TripUtilitiesDaggerModule_ProvideLinkParserFactory create(
      TripUtilitiesDaggerModule module, Provider<AppIdManager> appIdManagerProvider,
      Provider<ScopeProvider> scopeProvider, Provider<UserModule> userModuleProvider,
      Provider<Context> contextProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new TripUtilitiesDaggerModule_ProvideLinkParserFactory(module, appIdManagerProvider, scopeProvider, userModuleProvider, contextProvider, schedulerProvider);
  }

  public static LinkParser provideLinkParser(TripUtilitiesDaggerModule instance,
      AppIdManager appIdManager, ScopeProvider scopeProvider, UserModule userModule, Context context,
      SchedulerProvider schedulerProvider) {
    // NullPointerException with this message replaces any null the module returns.
    return Preconditions.checkNotNull(instance.provideLinkParser(appIdManager, scopeProvider, userModule, context, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
