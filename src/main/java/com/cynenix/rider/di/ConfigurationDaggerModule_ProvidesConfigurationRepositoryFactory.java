/*
 * Supplies a ConfigurationRepository that
 * ConfigurationDaggerModule.providesConfigurationRepository assembles from a ConfigurationService,
 * an application Context, a default config file string, an EncryptionModule and a Gson instance.
 * The constructor only records the providers. Each get() resolves all five in declaration order
 * and delegates to the static helper, which turns a null result into a NullPointerException. No
 * repository is kept between calls.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.google.gson.Gson;
import com.cynenix.rider.configuration.network.ConfigurationService;
import com.cynenix.rider.configuration.repository.ConfigurationRepository;
import com.cynenix.security.EncryptionModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationDaggerModule_ProvidesConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final ConfigurationDaggerModule module;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Typed only as String, so nothing here checks what it holds; the value is passed unchanged as
   * the defaultConfigFile argument.
   */
  private final Provider<String> defaultConfigFileProvider;

  private final Provider<EncryptionModule> encryptionModuleProvider;

  private final Provider<Gson> gsonProvider;

  public ConfigurationDaggerModule_ProvidesConfigurationRepositoryFactory(
      ConfigurationDaggerModule module,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<Context> applicationContextProvider,
      Provider<String> defaultConfigFileProvider,
      Provider<EncryptionModule> encryptionModuleProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.configurationServiceProvider = configurationServiceProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.defaultConfigFileProvider = defaultConfigFileProvider;
    this.encryptionModuleProvider = encryptionModuleProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The five provider results are evaluated left to right before the module method runs, so a
   * failure in an earlier provider stops the later ones from being queried.
   */
  @Override
  public ConfigurationRepository get() {
    return providesConfigurationRepository(module, configurationServiceProvider.get(), applicationContextProvider.get(), defaultConfigFileProvider.get(), encryptionModuleProvider.get(), gsonProvider.get());
  }

  public static ConfigurationDaggerModule_ProvidesConfigurationRepositoryFactory create(
      ConfigurationDaggerModule module,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<Context> applicationContextProvider,
      Provider<String> defaultConfigFileProvider,
      Provider<EncryptionModule> encryptionModuleProvider,
      Provider<Gson> gsonProvider) {
    return new ConfigurationDaggerModule_ProvidesConfigurationRepositoryFactory(module, configurationServiceProvider, applicationContextProvider, defaultConfigFileProvider, encryptionModuleProvider, gsonProvider);
  }

  public static ConfigurationRepository providesConfigurationRepository(
      ConfigurationDaggerModule instance, ConfigurationService configurationService,
      Context applicationContext, String defaultConfigFile, EncryptionModule encryptionModule,
      Gson gson) {
    // Forwards the arguments in the order the module method declares them; a null return throws
    // with this message.
    return Preconditions.checkNotNull(instance.providesConfigurationRepository(configurationService, applicationContext, defaultConfigFile, encryptionModule, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
