/*
 * Produces an AmtrakVreTicketPayloadGenerator. Each get resolves a TicketDao and a CatalogDao and
 * passes them, with the TicketDaggerModule, to providesAmtrackVrePayloadGenerator, which must
 * return non-null.
 */
package com.cynenix.rider.di;

import com.cynenix.ticketing.payload.AmtrakVreTicketPayloadGenerator;
import com.cynenix.ticketing.persistence.CatalogDao;
import com.cynenix.ticketing.persistence.TicketDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class and method spell Amtrack while the produced type spells Amtrak, so callers must use
 * each spelling as written.
 */
public final class TicketDaggerModule_ProvidesAmtrackVrePayloadGeneratorFactory implements Factory<AmtrakVreTicketPayloadGenerator> {
  private final TicketDaggerModule module;

  private final Provider<TicketDao> ticketDaoProvider;

  private final Provider<CatalogDao> catalogDaoProvider;

  public TicketDaggerModule_ProvidesAmtrackVrePayloadGeneratorFactory(TicketDaggerModule module,
      Provider<TicketDao> ticketDaoProvider, Provider<CatalogDao> catalogDaoProvider) {
    this.module = module;
    this.ticketDaoProvider = ticketDaoProvider;
    this.catalogDaoProvider = catalogDaoProvider;
  }

  @Override
  public AmtrakVreTicketPayloadGenerator get() {
    // The TicketDao is resolved before the CatalogDao. The result has the type that the payload
    // factory provider in this package takes as its third generator.
    return providesAmtrackVrePayloadGenerator(module, ticketDaoProvider.get(), catalogDaoProvider.get());
  }

  public static TicketDaggerModule_ProvidesAmtrackVrePayloadGeneratorFactory create(
      TicketDaggerModule module, Provider<TicketDao> ticketDaoProvider,
      Provider<CatalogDao> catalogDaoProvider) {
    return new TicketDaggerModule_ProvidesAmtrackVrePayloadGeneratorFactory(module, ticketDaoProvider, catalogDaoProvider);
  }

  public static AmtrakVreTicketPayloadGenerator providesAmtrackVrePayloadGenerator(
      TicketDaggerModule instance, TicketDao ticketDao, CatalogDao catalogDao) {
    // A null generator throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesAmtrackVrePayloadGenerator(ticketDao, catalogDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
