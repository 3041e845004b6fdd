/*
 * Provides a MinAppVersionModule by fetching a ScopeProvider and a MinAppVersionService and
 * passing both to ConfigurationDaggerModule.provideMinAppServiceModule. get() resolves both
 * providers on every call, and the static helper throws if the module returns null.
 */
package com.cynenix.rider.di;

import com.cynenix.ScopeProvider;
import com.cynenix.rider.configuration.MinAppVersionModule;
import com.cynenix.rider.configuration.network.MinAppVersionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDaggerModule_ProvideMinAppServiceModuleFactory implements Factory<MinAppVersionModule> {
  private final ConfigurationDaggerModule module;

  /**
   * Provider of the ScopeProvider dependency, not a provider owned by this factory; its get()
   * result becomes the first module argument.
   */
  private final Provider<ScopeProvider> scopeProvider;

  private final Provider<MinAppVersionService> minAppVersionServiceProvider;

  public ConfigurationDaggerModule_ProvideMinAppServiceModuleFactory(
      ConfigurationDaggerModule module, Provider<ScopeProvider> scopeProvider,
      Provider<MinAppVersionService> minAppVersionServiceProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.minAppVersionServiceProvider = minAppVersionServiceProvider;
  }

  @Override
  public MinAppVersionModule get() {
    return provideMinAppServiceModule(module, scopeProvider.get(), minAppVersionServiceProvider.get());
  }

  public static ConfigurationDaggerModule_ProvideMinAppServiceModuleFactory create(
      ConfigurationDaggerModule module, Provider<ScopeProvider> scopeProvider,
      Provider<MinAppVersionService> minAppVersionServiceProvider) {
    return new ConfigurationDaggerModule_ProvideMinAppServiceModuleFactory(module, scopeProvider, minAppVersionServiceProvider);
  }

  public static MinAppVersionModule provideMinAppServiceModule(ConfigurationDaggerModule instance,
      ScopeProvider scopeProvider, MinAppVersionService minAppVersionService) {
    // This message is the NullPointerException text raised when provideMinAppServiceModule returns
    // null.
    return Preconditions.checkNotNull(instance.provideMinAppServiceModule(scopeProvider, minAppVersionService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
