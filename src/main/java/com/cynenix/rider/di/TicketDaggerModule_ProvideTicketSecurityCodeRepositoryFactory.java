/*
 * Produces a TicketSecurityCodesRepository from a TicketSecurityCodesDao, a
 * NoAuthAgencyMetadataService and a GraphQLErrorHandler. Each get resolves the three providers and
 * passes them, with the TicketDaggerModule, to provideTicketSecurityCodeRepository. A null result
 * is turned into a NullPointerException. The static helper lets the module method be called with
 * ready objects while keeping the same check.
 */
package com.cynenix.rider.di;

import com.cynenix.network.graphql.GraphQLErrorHandler;
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService;
import com.cynenix.ticketing.persistence.TicketSecurityCodesDao;
import com.cynenix.ticketing.repository.TicketSecurityCodesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class and method say SecurityCode while the produced type says SecurityCodes, so references
 * must use each spelling exactly as written.
 */
public final class TicketDaggerModule_ProvideTicketSecurityCodeRepositoryFactory implements Factory<TicketSecurityCodesRepository> {
  private final TicketDaggerModule module;

  private final Provider<TicketSecurityCodesDao> ticketSecurityCodesDaoProvider;

  /**
   * The animation repository factory takes the same provider type. Whether both receive one shared
   * instance depends on how the provider passed in is scoped, not on this class.
   */
  private final Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider;

  private final Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider;

  public TicketDaggerModule_ProvideTicketSecurityCodeRepositoryFactory(TicketDaggerModule module,
      Provider<TicketSecurityCodesDao> ticketSecurityCodesDaoProvider,
      Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    this.module = module;
    this.ticketSecurityCodesDaoProvider = ticketSecurityCodesDaoProvider;
    this.noAuthAgencyMetadataServiceProvider = noAuthAgencyMetadataServiceProvider;
    this.graphQLErrorHandlerProvider = graphQLErrorHandlerProvider;
  }

  @Override
  public TicketSecurityCodesRepository get() {
    // Providers are read in DAO, metadata service, then error handler order, matching the static
    // method's parameters.
    return provideTicketSecurityCodeRepository(module, ticketSecurityCodesDaoProvider.get(), noAuthAgencyMetadataServiceProvider.get(), graphQLErrorHandlerProvider.get());
  }

  public static TicketDaggerModule_ProvideTicketSecurityCodeRepositoryFactory create(
      TicketDaggerModule module,
      Provider<TicketSecurityCodesDao> ticketSecurityCodesDaoProvider,
      Provider<NoAuthAgencyMetadataService> noAuthAgencyMetadataServiceProvider,
      Provider<GraphQLErrorHandler> graphQLErrorHandlerProvider) {
    return new TicketDaggerModule_ProvideTicketSecurityCodeRepositoryFactory(module, ticketSecurityCodesDaoProvider, noAuthAgencyMetadataServiceProvider, graphQLErrorHandlerProvider);
  }

  public static TicketSecurityCodesRepository provideTicketSecurityCodeRepository(
      TicketDaggerModule instance, TicketSecurityCodesDao ticketSecurityCodesDao,
      NoAuthAgencyMetadataService noAuthAgencyMetadataService, GraphQLErrorHandler graphQLErrorHandler) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideTicketSecurityCodeRepository(ticketSecurityCodesDao, noAuthAgencyMetadataService, graphQLErrorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
