/*
 * Supplies a PromoCodeModule by resolving a UserAccountService and a GraphQLErrorHandler from
 * their Providers and passing them to UserDaggerModule.providePromoCodeModule. get() repeats this
 * on each call without caching. The static helper rejects a null result from the module with a
 * NullPointerException, and create mirrors the constructor for callers that need a factory
 * instance.
 */
package com.cynenix.rider.di;

import com.cynenix.network.graphql.GraphQLErrorHandler;
import com.cynenix.user.PromoCodeModule;
import com.cynenix.user.services.UserAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDaggerModule_ProvidePromoCodeModuleFactory implements Factory<PromoCodeModule> {
  private final UserDaggerModule module;

  private final Provider<UserAccountService> userAccountServiceProvider;

  private final Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider;

  public UserDaggerModule_ProvidePromoCodeModuleFactory(UserDaggerModule module,
      Provider<UserAccountService> userAccountServiceProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    this.module = module;
    this.userAccountServiceProvider = userAccountServiceProvider;
    this.graphQLErrorHandlerProvider = graphQLErrorHandlerProvider;
  }

  @Override
  public PromoCodeModule get() {
    // The account service is resolved before the error handler, matching the module method's
    // parameter order. If the first Provider throws, the second is never asked.
    return providePromoCodeModule(module, userAccountServiceProvider.get(), graphQLErrorHandlerProvider.get());
  }

  public static UserDaggerModule_ProvidePromoCodeModuleFactory create(UserDaggerModule module,
      Provider<UserAccountService> userAccountServiceProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    return new UserDaggerModule_ProvidePromoCodeModuleFactory(module, userAccountServiceProvider, graphQLErrorHandlerProvider);
  }

  public static PromoCodeModule providePromoCodeModule(UserDaggerModule instance,
      UserAccountService userAccountService, GraphQLErrorHandler graphQLErrorHandler) {
    // A null return from the module is treated as a wiring error and fails immediately rather than
    // being injected.
    return Preconditions.checkNotNull(instance.providePromoCodeModule(userAccountService, graphQLErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
