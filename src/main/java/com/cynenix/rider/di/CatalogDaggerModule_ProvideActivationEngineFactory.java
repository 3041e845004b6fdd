/*
 * Dagger factory that builds a TicketActivationEngine. Each get call pulls a RulesEngine and a
 * CatalogDao from their providers and passes them to the module's provideActivationEngine. The
 * static provideActivationEngine does the call itself and throws a NullPointerException with the
 * fixed message if the module returns null.
 */
package com.cynenix.rider.di;

import com.cynenix.ticketing.persistence.CatalogDao;
import com.cynenix.ticketing.state.TicketActivationEngine;
import com.cynenix.ticketrules.RulesEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideActivationEngineFactory implements Factory<TicketActivationEngine> {
  /**
   * The module whose method does the actual construction; this factory only gathers its arguments.
   */
  private final CatalogDaggerModule module;

  private final Provider<RulesEngine> rulesEngineProvider;

  private final Provider<CatalogDao> catalogDaoProvider;

  public CatalogDaggerModule_ProvideActivationEngineFactory(CatalogDaggerModule module,
      Provider<RulesEngine> rulesEngineProvider, Provider<CatalogDao> catalogDaoProvider) {
    this.module = module;
    this.rulesEngineProvider = rulesEngineProvider;
    this.catalogDaoProvider = catalogDaoProvider;
  }

  @Override
  public TicketActivationEngine get() {
    // Both providers are queried, rules engine first, on every get call. Nothing is cached in this
    // class.
    return provideActivationEngine(module, rulesEngineProvider.get(), catalogDaoProvider.get());
  }

  public static CatalogDaggerModule_ProvideActivationEngineFactory create(
      CatalogDaggerModule module, Provider<RulesEngine> rulesEngineProvider,
      Provider<CatalogDao> catalogDaoProvider) {
    // Only stores the three arguments; no provider is queried until get runs.
    return new CatalogDaggerModule_ProvideActivationEngineFactory(module, rulesEngineProvider, catalogDaoProvider);
  }

  public static TicketActivationEngine provideActivationEngine(CatalogDaggerModule instance,
      RulesEngine rulesEngine, CatalogDao catalogDao) {
    // A null engine from the module fails here rather than reaching whoever injects it.
    return Preconditions.checkNotNull(instance.provideActivationEngine(rulesEngine, catalogDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
