/*
 * Dagger factory for an IsUnavailableTicketCalculator, which the module builds from a RulesEngine
 * and a CatalogDao. It takes the same two dependencies as the activation engine factory. get
 * resolves the rules engine and then the DAO on every call and passes them to the static
 * provideIsUnAvailableTicketCalc. That method throws a NullPointerException with the fixed message
 * if the module yields null.
 */
package com.cynenix.rider.di;

import com.cynenix.ticketing.persistence.CatalogDao;
import com.cynenix.ticketing.state.IsUnavailableTicketCalculator;
import com.cynenix.ticketrules.RulesEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideIsUnAvailableTicketCalcFactory implements Factory<IsUnavailableTicketCalculator> {
  /**
   * The module whose provideIsUnAvailableTicketCalc does the construction.
   */
  private final CatalogDaggerModule module;

  private final Provider<RulesEngine> rulesEngineProvider;

  private final Provider<CatalogDao> catalogDaoProvider;

  public CatalogDaggerModule_ProvideIsUnAvailableTicketCalcFactory(CatalogDaggerModule module,
      Provider<RulesEngine> rulesEngineProvider, Provider<CatalogDao> catalogDaoProvider) {
    this.module = module;
    this.rulesEngineProvider = rulesEngineProvider;
    this.catalogDaoProvider = catalogDaoProvider;
  }

  @Override
  public IsUnavailableTicketCalculator get() {
    // Each call resolves both providers anew; this class holds no instance of the calculator.
    return provideIsUnAvailableTicketCalc(module, rulesEngineProvider.get(), catalogDaoProvider.get());
  }

  public static CatalogDaggerModule_ProvideIsUnAvailableTicketCalcFactory create(
      CatalogDaggerModule module, Provider<RulesEngine> rulesEngineProvider,
      Provider<CatalogDao> catalogDaoProvider) {
    // Stores the arguments only; no dependency is resolved until get runs.
    return new CatalogDaggerModule_ProvideIsUnAvailableTicketCalcFactory(module, rulesEngineProvider, catalogDaoProvider);
  }

  public static IsUnavailableTicketCalculator provideIsUnAvailableTicketCalc(
      CatalogDaggerModule instance, RulesEngine rulesEngine, CatalogDao catalogDao) {
    // The null check stops a missing calculator at creation rather than at its first use.
    return Preconditions.checkNotNull(instance.provideIsUnAvailableTicketCalc(rulesEngine, catalogDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
