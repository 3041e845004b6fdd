/*
 * Supplies a FirstLaunchSetupModule to Dagger by calling
 * FirstLaunchDaggerModule.providesFirstLaunchSetupRepository with seven collaborators:
 * configuration and phrase repositories and managers, a FeatureManager, a CatalogRepository and a
 * KeyValueStore. The constructor and create only store the module and the seven providers, and
 * nothing is resolved until get() runs. get() then resolves each provider and passes the values to
 * the static helper, which forwards them to the module and fails fast on a null result.
 */
package com.cynenix.rider.ftux.di;

import com.cynenix.keyvaluestore.KeyValueStore;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.phrase.repository.PhraseRepository;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.configuration.feature.FeatureManager;
import com.cynenix.rider.configuration.repository.ConfigurationRepository;
import com.cynenix.rider.ftux.FirstLaunchSetupModule;
import com.cynenix.ticketing.repository.CatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can stand wherever a Provider<FirstLaunchSetupModule> is
 * expected.
 */
public final class FirstLaunchDaggerModule_ProvidesFirstLaunchSetupRepositoryFactory
    implements Factory<FirstLaunchSetupModule> {
  /**
   * The module instance whose provides method is invoked, shared by every get() call.
   */
  private final FirstLaunchDaggerModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<PhraseRepository> phraseRepositoryProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<KeyValueStore> keyValueStoreProvider;

  public FirstLaunchDaggerModule_ProvidesFirstLaunchSetupRepositoryFactory(
      FirstLaunchDaggerModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PhraseRepository> phraseRepositoryProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.phraseRepositoryProvider = phraseRepositoryProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public FirstLaunchSetupModule get() {
    // Providers are resolved in argument order, configuration repository first and key-value store
    // last, so any construction they trigger happens in that order; every call repeats all seven
    // lookups and calls the module method again.
    return providesFirstLaunchSetupRepository(
        module,
        configurationRepositoryProvider.get(),
        phraseRepositoryProvider.get(),
        phraseManagerProvider.get(),
        configurationManagerProvider.get(),
        featureManagerProvider.get(),
        catalogRepositoryProvider.get(),
        keyValueStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no checks, so a null provider fails only later,
   * when get() dereferences it.
   */
  public static FirstLaunchDaggerModule_ProvidesFirstLaunchSetupRepositoryFactory create(
      FirstLaunchDaggerModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<PhraseRepository> phraseRepositoryProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<KeyValueStore> keyValueStoreProvider) {
    return new FirstLaunchDaggerModule_ProvidesFirstLaunchSetupRepositoryFactory(
        module,
        configurationRepositoryProvider,
        phraseRepositoryProvider,
        phraseManagerProvider,
        configurationManagerProvider,
        featureManagerProvider,
        catalogRepositoryProvider,
        keyValueStoreProvider);
  }

  /**
   * Static form of the provision, usable when the caller already holds the seven values instead of
   * providers.
   */
  public static FirstLaunchSetupModule providesFirstLaunchSetupRepository(
      FirstLaunchDaggerModule instance,
      ConfigurationRepository configurationRepository,
      PhraseRepository phraseRepository,
      PhraseManager phraseManager,
      ConfigurationManager configurationManager,
      FeatureManager featureManager,
      CatalogRepository catalogRepository,
      KeyValueStore keyValueStore) {
    // The module method is non-@Nullable, so a null return becomes a NullPointerException carrying
    // the message below rather than being passed on.
    return Preconditions.checkNotNull(
        instance.providesFirstLaunchSetupRepository(
            configurationRepository,
            phraseRepository,
            phraseManager,
            configurationManager,
            featureManager,
            catalogRepository,
            keyValueStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
