/*
 * Supplies a MenuRepository to the Dagger graph by pulling five dependencies from its providers
 * and handing them to CatalogDaggerModule.provideMenuRepository. The constructor and create only
 * store the module and the providers, and no dependency is resolved until get() runs. Each get()
 * call asks every provider once, in parameter order, then forwards to the static
 * provideMenuRepository, which rejects a null result. Nothing is cached here, so whether one
 * repository instance is reused depends on how the enclosing component wraps this factory.
 */
package com.cynenix.rider.di;

import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.network.graphql.GraphQLErrorHandler;
import com.cynenix.ticketing.network.AuthAgencyMetadataService;
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService;
import com.cynenix.ticketing.persistence.MenuDao;
import com.cynenix.ticketing.repository.MenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideMenuRepositoryFactory implements Factory<MenuRepository> {
  /**
   * Module instance whose provideMenuRepository method builds the repository; it is kept so the
   * static helper can be called with it on each get().
   */
  private final CatalogDaggerModule module;

  private final Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider;

  private final Provider<AuthAgencyMetadataService> authAgencyMetadataServiceProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<MenuDao> menuDaoProvider;

  private final Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider;

  public CatalogDaggerModule_ProvideMenuRepositoryFactory(CatalogDaggerModule module,
      Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider,
      Provider<AuthAgencyMetadataService> authAgencyMetadataServiceProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<MenuDao> menuDaoProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    this.module = module;
    this.noAuthAgencyMetadataServiceProvider = noAuthAgencyMetadataServiceProvider;
    this.authAgencyMetadataServiceProvider = authAgencyMetadataServiceProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.menuDaoProvider = menuDaoProvider;
    this.graphQLErrorHandlerProvider = graphQLErrorHandlerProvider;
  }

  /**
   * Resolves the five dependencies left to right and builds a repository through the module on
   * every call. If any provider throws, the exception propagates and no repository is built.
   */
  @Override
  public MenuRepository get() {
    return provideMenuRepository(module, noAuthAgencyMetadataServiceProvider.get(), authAgencyMetadataServiceProvider.get(), accountManagerRepositoryProvider.get(), menuDaoProvider.get(), graphQLErrorHandlerProvider.get());
  }

  /**
   * Static equivalent of the constructor. Arguments are stored without checks, so a null provider
   * only surfaces later as a NullPointerException inside get().
   */
  public static CatalogDaggerModule_ProvideMenuRepositoryFactory create(CatalogDaggerModule module,
      Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider,
      Provider<AuthAgencyMetadataService> authAgencyMetadataServiceProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<MenuDao> menuDaoProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    return new CatalogDaggerModule_ProvideMenuRepositoryFactory(module, noAuthAgencyMetadataServiceProvider, authAgencyMetadataServiceProvider, accountManagerRepositoryProvider, menuDaoProvider, graphQLErrorHandlerProvider);
  }

  public static MenuRepository provideMenuRepository(CatalogDaggerModule instance,
      NoAuthAgencyMetadataService noAuthAgencyMetadataService,
      AuthAgencyMetadataService authAgencyMetadataService,
      AccountManagerRepository accountManagerRepository, MenuDao menuDao,
      GraphQLErrorHandler graphQLErrorHandler) {
    // checkNotNull throws a NullPointerException carrying this message when the module method
    // returns null, so a null binding fails at injection time instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideMenuRepository(noAuthAgencyMetadataService, authAgencyMetadataService, accountManagerRepository, menuDao, graphQLErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
