/*
 * Dagger factory for a MeetsDependencyCalculator, built by the module from a RulesEngine, a
 * CatalogDao and a TicketDao. It is the only factory here that also needs the ticket DAO. get
 * resolves the three providers in that order on every call and passes the values to the static
 * provideMeetDependencyCalc. That method calls the module and throws a NullPointerException with
 * the fixed message if the result is null.
 */
package com.cynenix.rider.di;

import com.cynenix.ticketing.persistence.CatalogDao;
import com.cynenix.ticketing.persistence.TicketDao;
import com.cynenix.ticketing.state.MeetsDependencyCalculator;
import com.cynenix.ticketrules.RulesEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideMeetDependencyCalcFactory implements Factory<MeetsDependencyCalculator> {
  /**
   * The module whose provideMeetDependencyCalc constructs the calculator.
   */
  private final CatalogDaggerModule module;

  private final Provider<RulesEngine> rulesEngineProvider;

  private final Provider<CatalogDao> catalogDaoProvider;

  /**
   * Supplies the TicketDao, which none of the other catalog factories take.
   */
  private final Provider<TicketDao> ticketDaoProvider;

  public CatalogDaggerModule_ProvideMeetDependencyCalcFactory(CatalogDaggerModule module,
      Provider<RulesEngine> rulesEngineProvider, Provider<CatalogDao> catalogDaoProvider,
      Provider<TicketDao> ticketDaoProvider) {
    this.module = module;
    this.rulesEngineProvider = rulesEngineProvider;
    this.catalogDaoProvider = catalogDaoProvider;
    this.ticketDaoProvider = ticketDaoProvider;
  }

  @Override
  public MeetsDependencyCalculator get() {
    // The rules engine, catalog DAO and ticket DAO are resolved left to right. A failure in an
    // earlier provider means the later ones are never asked.
    return provideMeetDependencyCalc(module, rulesEngineProvider.get(), catalogDaoProvider.get(), ticketDaoProvider.get());
  }

  public static CatalogDaggerModule_ProvideMeetDependencyCalcFactory create(
      CatalogDaggerModule module, Provider<RulesEngine> rulesEngineProvider,
      Provider<CatalogDao> catalogDaoProvider, Provider<TicketDao> ticketDaoProvider) {
    // Construction only; the providers are resolved later, in get.
    return new CatalogDaggerModule_ProvideMeetDependencyCalcFactory(module, rulesEngineProvider, catalogDaoProvider, ticketDaoProvider);
  }

  public static MeetsDependencyCalculator provideMeetDependencyCalc(CatalogDaggerModule instance,
      RulesEngine rulesEngine, CatalogDao catalogDao, TicketDao ticketDao) {
    // The arguments follow the module method's order: rules engine, catalog DAO, ticket DAO.
    return Preconditions.checkNotNull(instance.provideMeetDependencyCalc(rulesEngine, catalogDao, ticketDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
