/*
 * Supplies an AccountManagerRepository by resolving a RefreshService, a Context, a ScopeProvider
 * and a GraphQLErrorHandler and passing them to the OAuthNetworkModule method of the same name as
 * the static helper. Providers are stored at construction and queried only in get(), once each per
 * call, in that order. A null result from the module fails at once with a NullPointerException.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.cynenix.ScopeProvider;
import com.cynenix.authentication.oauth.RefreshService;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.network.graphql.GraphQLErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthNetworkModule_ProvidesAccountManagerRepository$rider_releaseFactory implements Factory<AccountManagerRepository> {
  private final OAuthNetworkModule module;

  private final Provider<RefreshService> refreshServiceProvider;

  private final Provider<Context> contextProvider;

  /**
   * Provider of the ScopeProvider dependency; its value becomes the third module argument.
   */
  private final Provider<ScopeProvider> scopeProvider;

  private final Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider;

  public OAuthNetworkModule_ProvidesAccountManagerRepository$rider_releaseFactory(
      OAuthNetworkModule module, Provider<RefreshService> refreshServiceProvider,
      Provider<Context> contextProvider, Provider<ScopeProvider> scopeProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    this.module = module;
    this.refreshServiceProvider = refreshServiceProvider;
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.graphQLErrorHandlerProvider = graphQLErrorHandlerProvider;
  }

  /**
   * Nothing is cached here; repeated get() calls return whatever the module builds from freshly
   * resolved arguments.
   */
  @Override
  public AccountManagerRepository get() {
    return providesAccountManagerRepository$rider_release(module, refreshServiceProvider.get(), contextProvider.get(), scopeProvider.get(), graphQLErrorHandlerProvider.get());
  }

  public static OAuthNetworkModule_ProvidesAccountManagerRepository$rider_releaseFactory create(
      OAuthNetworkModule module, Provider<RefreshService> refreshServiceProvider,
      Provider<Context> contextProvider, Provider<ScopeProvider> scopeProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    return new OAuthNetworkModule_ProvidesAccountManagerRepository$rider_releaseFactory(module, refreshServiceProvider, contextProvider, scopeProvider, graphQLErrorHandlerProvider);
  }

  public static AccountManagerRepository providesAccountManagerRepository$rider_release(
      OAuthNetworkModule instance, RefreshService refreshService, Context context,
      ScopeProvider scopeProvider, GraphQLErrorHandler graphQLErrorHandler) {
    // This message is attached to the NullPointerException raised when the module returns null.
    return Preconditions.checkNotNull(instance.providesAccountManagerRepository$rider_release(refreshService, context, scopeProvider, graphQLErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
