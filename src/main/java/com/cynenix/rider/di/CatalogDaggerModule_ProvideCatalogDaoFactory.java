/*
 * Dagger factory that builds a CatalogDao from a TicketingSqliteHelper and a Gson instance through
 * the module's provideCatalogDao. get resolves both dependencies on every call, and the static
 * provideCatalogDao rejects a null result by throwing a NullPointerException with the fixed
 * message.
 */
package com.cynenix.rider.di;

import com.google.gson.Gson;
import com.cynenix.ticketing.persistence.CatalogDao;
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideCatalogDaoFactory implements Factory<CatalogDao> {
  /**
   * The module whose provideCatalogDao builds the object; the other fields only supply its
   * arguments.
   */
  private final CatalogDaggerModule module;

  private final Provider<TicketingSqliteHelper> ticketingSqliteHelperProvider;

  private final Provider<Gson> gsonProvider;

  public CatalogDaggerModule_ProvideCatalogDaoFactory(CatalogDaggerModule module,
      Provider<TicketingSqliteHelper> ticketingSqliteHelperProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.ticketingSqliteHelperProvider = ticketingSqliteHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CatalogDao get() {
    // Each call asks the helper provider and then the Gson provider. This class keeps no instance,
    // so any sharing of one CatalogDao comes from whatever wraps it.
    return provideCatalogDao(module, ticketingSqliteHelperProvider.get(), gsonProvider.get());
  }

  public static CatalogDaggerModule_ProvideCatalogDaoFactory create(CatalogDaggerModule module,
      Provider<TicketingSqliteHelper> ticketingSqliteHelperProvider,
      Provider<Gson> gsonProvider) {
    // Stores the providers without calling them, so their dependencies are not resolved yet.
    return new CatalogDaggerModule_ProvideCatalogDaoFactory(module, ticketingSqliteHelperProvider, gsonProvider);
  }

  public static CatalogDao provideCatalogDao(CatalogDaggerModule instance,
      TicketingSqliteHelper ticketingSqliteHelper, Gson gson) {
    // Also usable without a factory instance, given a module and both arguments.
    return Preconditions.checkNotNull(instance.provideCatalogDao(ticketingSqliteHelper, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
