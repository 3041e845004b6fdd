/*
 * Dagger factory for a MenuDao, which the module builds from a MenuNodeDao and a KeyValueStore.
 * get resolves both providers on every call and hands them to the static provideMenuDao. That
 * method calls the module and throws a NullPointerException with the fixed message if the module
 * returns null.
 */
package com.cynenix.rider.di;

import com.cynenix.keyvaluestore.KeyValueStore;
import com.cynenix.ticketing.persistence.MenuDao;
import com.cynenix.ticketing.persistence.MenuNodeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideMenuDaoFactory implements Factory<MenuDao> {
  /**
   * The module whose provideMenuDao builds the DAO.
   */
  private final CatalogDaggerModule module;

  private final Provider<MenuNodeDao> menuNodeDaoProvider;

  /**
   * May be backed by CatalogDaggerModule_ProvideKeyValueStoreFactory, whose result this DAO
   * consumes.
   */
  private final Provider<KeyValueStore> keyValueStoreProvider;

  public CatalogDaggerModule_ProvideMenuDaoFactory(CatalogDaggerModule module,
      Provider<MenuNodeDao> menuNodeDaoProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.menuNodeDaoProvider = menuNodeDaoProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public MenuDao get() {
    // The node DAO is resolved before the key-value store, and both are resolved again on each
    // call.
    return provideMenuDao(module, menuNodeDaoProvider.get(), keyValueStoreProvider.get());
  }

  public static CatalogDaggerModule_ProvideMenuDaoFactory create(CatalogDaggerModule module,
      Provider<MenuNodeDao> menuNodeDaoProvider, Provider<KeyValueStore> keyValueStoreProvider) {
    // Stores the arguments without resolving either provider.
    return new CatalogDaggerModule_ProvideMenuDaoFactory(module, menuNodeDaoProvider, keyValueStoreProvider);
  }

  public static MenuDao provideMenuDao(CatalogDaggerModule instance,
      MenuNodeDao menuNodeDao, KeyValueStore keyValueStore) {
    // A null MenuDao from the module fails here with the fixed message.
    return Preconditions.checkNotNull(instance.provideMenuDao(menuNodeDao, keyValueStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
