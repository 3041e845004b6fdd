/*
 * Provides a PhoneHomeRepository for Dagger from a Context and an EncryptionModule, the same two
 * inputs as the DeviceLockRepository factory. get() resolves both providers, context first, and
 * passes them with the SecurityDaggerModule to the static helper. The helper calls
 * providesPhoneHomeRepository and throws a NullPointerException if it returns null.
 */
package com.cynenix.rider.security.di;

import android.content.Context;

import com.cynenix.PhoneHomeRepository;
import com.cynenix.security.EncryptionModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDaggerModule_ProvidesPhoneHomeRepositoryFactory implements Factory<PhoneHomeRepository> {
  private final SecurityDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EncryptionModule> encryptionModuleProvider;

  public SecurityDaggerModule_ProvidesPhoneHomeRepositoryFactory(SecurityDaggerModule module,
      Provider<Context> contextProvider,
      Provider<EncryptionModule> encryptionModuleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptionModuleProvider = encryptionModuleProvider;
  }

  /**
   * Each call resolves both providers and invokes the module method again; no repository is kept
   * here.
   */
  @Override
  public PhoneHomeRepository get() {
    return providesPhoneHomeRepository(module, contextProvider.get(), encryptionModuleProvider.get());
  }

  public static SecurityDaggerModule_ProvidesPhoneHomeRepositoryFactory create(
      SecurityDaggerModule module, Provider<Context> contextProvider,
      Provider<EncryptionModule> encryptionModuleProvider) {
    return new SecurityDaggerModule_ProvidesPhoneHomeRepositoryFactory(module, contextProvider, encryptionModuleProvider);
  }

  /**
   * Static, so the module call and its null check can run without a factory instance.
   */
  public static PhoneHomeRepository providesPhoneHomeRepository(SecurityDaggerModule instance,
      Context context, EncryptionModule encryptionModule) {
    return Preconditions.checkNotNull(instance.providesPhoneHomeRepository(context, encryptionModule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
