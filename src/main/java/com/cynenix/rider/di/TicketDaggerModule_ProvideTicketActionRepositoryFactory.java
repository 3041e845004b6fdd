/*
 * Produces a TicketActionRepository from four dependencies: an AuthAgencyMetadataService, a
 * TicketActionDao, an AppIdManager and a GraphQLErrorHandler. Each get asks the four providers in
 * that order and forwards the results, with the TicketDaggerModule, to
 * provideTicketActionRepository, which rejects a null return. create and the constructor are
 * equivalent ways to build the factory, and both only keep references.
 */
package com.cynenix.rider.di;

import com.cynenix.AppIdManager;
import com.cynenix.network.graphql.GraphQLErrorHandler;
import com.cynenix.ticketing.network.AuthAgencyMetadataService;
import com.cynenix.ticketing.persistence.TicketActionDao;
import com.cynenix.ticketing.repository.TicketActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDaggerModule_ProvideTicketActionRepositoryFactory implements Factory<TicketActionRepository> {
  private final TicketDaggerModule module;

  /**
   * Holds the AuthAgencyMetadataService type. The animation and security-code factories in this
   * package take a NoAuthAgencyMetadataService instead.
   */
  private final Provider<AuthAgencyMetadataService> agencyMetadataServiceProvider;

  private final Provider<TicketActionDao> ticketActionDaoProvider;

  private final Provider<AppIdManager> appIdManagerProvider;

  private final Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider;

  public TicketDaggerModule_ProvideTicketActionRepositoryFactory(TicketDaggerModule module,
      Provider<AuthAgencyMetadataService> agencyMetadataServiceProvider,
      Provider<TicketActionDao> ticketActionDaoProvider,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    this.module = module;
    this.agencyMetadataServiceProvider = agencyMetadataServiceProvider;
    this.ticketActionDaoProvider = ticketActionDaoProvider;
    this.appIdManagerProvider = appIdManagerProvider;
    this.graphQLErrorHandlerProvider = graphQLErrorHandlerProvider;
  }

  @Override
  public TicketActionRepository get() {
    // A failure inside any provider propagates out of get before the module method runs.
    return provideTicketActionRepository(module, agencyMetadataServiceProvider.get(), ticketActionDaoProvider.get(), appIdManagerProvider.get(), graphQLErrorHandlerProvider.get());
  }

  public static TicketDaggerModule_ProvideTicketActionRepositoryFactory create(
      TicketDaggerModule module,
      Provider<AuthAgencyMetadataService> agencyMetadataServiceProvider,
      Provider<TicketActionDao> ticketActionDaoProvider,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    return new TicketDaggerModule_ProvideTicketActionRepositoryFactory(module, agencyMetadataServiceProvider, ticketActionDaoProvider, appIdManagerProvider, graphQLErrorHandlerProvider);
  }

  public static TicketActionRepository provideTicketActionRepository(TicketDaggerModule instance,
      AuthAgencyMetadataService agencyMetadataService, TicketActionDao ticketActionDao,
      AppIdManager appIdManager, GraphQLErrorHandler errorHandler) {
    // The last parameter is named errorHandler but receives the object from
    // graphQLErrorHandlerProvider. A null repository triggers a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTicketActionRepository(agencyMetadataService, ticketActionDao, appIdManager, errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
