/*
 * Dagger factory for a DisplayItemModule, which the module builds from a CatalogDao and a
 * PhraseManager. get resolves both providers on every call and delegates to the static
 * provideDisplayItemModule. That method calls the module and turns a null result into a
 * NullPointerException with the fixed message.
 */
package com.cynenix.rider.di;

import com.cynenix.phrase.PhraseManager;
import com.cynenix.ticketing.menu.DisplayItemModule;
import com.cynenix.ticketing.persistence.CatalogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideDisplayItemModuleFactory implements Factory<DisplayItemModule> {
  /**
   * The module whose provideDisplayItemModule builds the result.
   */
  private final CatalogDaggerModule module;

  private final Provider<CatalogDao> catalogDaoProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  public CatalogDaggerModule_ProvideDisplayItemModuleFactory(CatalogDaggerModule module,
      Provider<CatalogDao> catalogDaoProvider,
      Provider<PhraseManager> phraseManagerProvider) {
    this.module = module;
    this.catalogDaoProvider = catalogDaoProvider;
    this.phraseManagerProvider = phraseManagerProvider;
  }

  @Override
  public DisplayItemModule get() {
    // CatalogDao is requested before PhraseManager. Neither is cached, so each get call asks both
    // providers again.
    return provideDisplayItemModule(module, catalogDaoProvider.get(), phraseManagerProvider.get());
  }

  public static CatalogDaggerModule_ProvideDisplayItemModuleFactory create(
      CatalogDaggerModule module, Provider<CatalogDao> catalogDaoProvider,
      Provider<PhraseManager> phraseManagerProvider) {
    // Wraps the module and providers without resolving either provider.
    return new CatalogDaggerModule_ProvideDisplayItemModuleFactory(module, catalogDaoProvider, phraseManagerProvider);
  }

  public static DisplayItemModule provideDisplayItemModule(CatalogDaggerModule instance,
      CatalogDao catalogDao, PhraseManager phraseManager) {
    // A null from the module is turned into a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.provideDisplayItemModule(catalogDao, phraseManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
