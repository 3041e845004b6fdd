/*
 * Produces a TicketAnimationRepository. Each get resolves a TicketAnimationDao, a
 * NoAuthAgencyMetadataService and a GraphQLErrorHandler and passes them, with the
 * TicketDaggerModule, to provideTicketAnimationRepository. The factory keeps only the module and
 * three providers, set once at construction and reused for every call. The static method carries
 * the same null check for callers that already hold the three objects.
 */
package com.cynenix.rider.di;

import com.cynenix.network.graphql.GraphQLErrorHandler;
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService;
import com.cynenix.ticketing.persistence.TicketAnimationDao;
import com.cynenix.ticketing.repository.TicketAnimationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDaggerModule_ProvideTicketAnimationRepositoryFactory implements Factory<TicketAnimationRepository> {
  private final TicketDaggerModule module;

  private final Provider<TicketAnimationDao> ticketAnimationDaoProvider;

  /**
   * The security-code factory in this package takes the same provider type. The ticket action
   * factory uses AuthAgencyMetadataService instead.
   */
  private final Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider;

  private final Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider;

  public TicketDaggerModule_ProvideTicketAnimationRepositoryFactory(TicketDaggerModule module,
      Provider<TicketAnimationDao> ticketAnimationDaoProvider,
      Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    this.module = module;
    this.ticketAnimationDaoProvider = ticketAnimationDaoProvider;
    this.noAuthAgencyMetadataServiceProvider = noAuthAgencyMetadataServiceProvider;
    this.graphQLErrorHandlerProvider = graphQLErrorHandlerProvider;
  }

  @Override
  public TicketAnimationRepository get() {
    // Resolution order is DAO, metadata service, then error handler, matching the static method's
    // parameter order.
    return provideTicketAnimationRepository(module, ticketAnimationDaoProvider.get(), noAuthAgencyMetadataServiceProvider.get(), graphQLErrorHandlerProvider.get());
  }

  public static TicketDaggerModule_ProvideTicketAnimationRepositoryFactory create(
      TicketDaggerModule module, Provider<TicketAnimationDao> ticketAnimationDaoProvider,
      Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    return new TicketDaggerModule_ProvideTicketAnimationRepositoryFactory(module, ticketAnimationDaoProvider, noAuthAgencyMetadataServiceProvider, graphQLErrorHandlerProvider);
  }

  public static TicketAnimationRepository provideTicketAnimationRepository(
      TicketDaggerModule instance, TicketAnimationDao ticketAnimationDao,
      NoAuthAgencyMetadataService noAuthAgencyMetadataService, GraphQLErrorHandler graphQLErrorHandler) {
    // A null repository from the module ends here as a NullPointerException with this message,
    // rather than reaching an injection site.
    return Preconditions.checkNotNull(instance.provideTicketAnimationRepository(ticketAnimationDao, noAuthAgencyMetadataService, graphQLErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
