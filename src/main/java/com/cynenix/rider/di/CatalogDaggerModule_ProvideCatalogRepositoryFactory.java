/*
 * Dagger factory for a CatalogRepository, which the module builds from three collaborators: a
 * NoAuthAgencyMetadataService, a CatalogDao and a GraphQLErrorHandler. get pulls one value from
 * each provider in that order and passes them to the static provideCatalogRepository. That method
 * calls the module and throws a NullPointerException with the fixed message if the module returns
 * null. The CatalogDao provider here can be the one produced for
 * CatalogDaggerModule_ProvideCatalogDaoFactory, so the repository and other catalog consumers may
 * share the same source.
 */
package com.cynenix.rider.di;

import com.cynenix.network.graphql.GraphQLErrorHandler;
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService;
import com.cynenix.ticketing.persistence.CatalogDao;
import com.cynenix.ticketing.repository.CatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideCatalogRepositoryFactory implements Factory<CatalogRepository> {
  /**
   * The module that does the real construction in provideCatalogRepository.
   */
  private final CatalogDaggerModule module;

  private final Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider;

  private final Provider<CatalogDao> catalogDaoProvider;

  private final Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider;

  public CatalogDaggerModule_ProvideCatalogRepositoryFactory(CatalogDaggerModule module,
      Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider,
      Provider<CatalogDao> catalogDaoProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    this.module = module;
    this.noAuthAgencyMetadataServiceProvider = noAuthAgencyMetadataServiceProvider;
    this.catalogDaoProvider = catalogDaoProvider;
    this.graphQLErrorHandlerProvider = graphQLErrorHandlerProvider;
  }

  @Override
  public CatalogRepository get() {
    // The three providers are queried left to right on every call. A provider that throws stops
    // the call before the module is reached.
    return provideCatalogRepository(module, noAuthAgencyMetadataServiceProvider.get(), catalogDaoProvider.get(), graphQLErrorHandlerProvider.get());
  }

  public static CatalogDaggerModule_ProvideCatalogRepositoryFactory create(
      CatalogDaggerModule module,
      Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider,
      Provider<CatalogDao> catalogDaoProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    // Construction only. Providers are held as given and resolved later, in get.
    return new CatalogDaggerModule_ProvideCatalogRepositoryFactory(module, noAuthAgencyMetadataServiceProvider, catalogDaoProvider, graphQLErrorHandlerProvider);
  }

  public static CatalogRepository provideCatalogRepository(CatalogDaggerModule instance,
      NoAuthAgencyMetadataService noAuthAgencyMetadataService, CatalogDao catalogDao,
      GraphQLErrorHandler graphQLErrorHandler) {
    // The argument order must match the module method's parameters: service, DAO, error handler.
    return Preconditions.checkNotNull(instance.provideCatalogRepository(noAuthAgencyMetadataService, catalogDao, graphQLErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
