/*
 * Provides an EncryptionSetupModule for Dagger from an encryption Client and a SchedulerProvider.
 * get() resolves the client first, then the scheduler provider, and passes both with the
 * SecurityDaggerModule to the static helper. The helper forwards to
 * providesEncryptionSetupModuleImplementation and rejects a null result.
 */
package com.cynenix.rider.security.di;

import com.cynenix.SchedulerProvider;
import com.cynenix.encryption.Client;
import com.cynenix.encryption.EncryptionSetupModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDaggerModule_ProvidesEncryptionSetupModuleImplementationFactory implements Factory<EncryptionSetupModule> {
  private final SecurityDaggerModule module;

  /**
   * Supplies the Client that the module method receives as encryptClient.
   */
  private final Provider<Client> encryptClientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SecurityDaggerModule_ProvidesEncryptionSetupModuleImplementationFactory(
      SecurityDaggerModule module, Provider<Client> encryptClientProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.encryptClientProvider = encryptClientProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves both providers and calls the module again on every invocation; nothing is cached
   * here.
   */
  @Override
  public EncryptionSetupModule get() {
    return providesEncryptionSetupModuleImplementation(module, encryptClientProvider.get(), schedulerProvider.get());
  }

  public static SecurityDaggerModule_ProvidesEncryptionSetupModuleImplementationFactory create(
      SecurityDaggerModule module, Provider<Client> encryptClientProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SecurityDaggerModule_ProvidesEncryptionSetupModuleImplementationFactory(module, encryptClientProvider, schedulerProvider);
  }

  /**
   * A null return from the module throws a NullPointerException with the message below instead of
   * reaching callers.
   */
  public static EncryptionSetupModule providesEncryptionSetupModuleImplementation(
      SecurityDaggerModule instance, Client encryptClient, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNull(instance.providesEncryptionSetupModuleImplementation(encryptClient, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
