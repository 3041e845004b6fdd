/*
 * Provides a DeviceLockRepository for Dagger from a Context and an EncryptionModule. get()
 * resolves both providers, context first, and passes them with the SecurityDaggerModule to the
 * static helper. The helper calls the module's providesDeviceLockRepository and throws a
 * NullPointerException if it returns null.
 */
package com.cynenix.rider.security.di;

import android.content.Context;

import com.cynenix.DeviceLockRepository;
import com.cynenix.security.EncryptionModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDaggerModule_ProvidesDeviceLockRepositoryFactory implements Factory<DeviceLockRepository> {
  private final SecurityDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EncryptionModule> encryptionModuleProvider;

  public SecurityDaggerModule_ProvidesDeviceLockRepositoryFactory(SecurityDaggerModule module,
      Provider<Context> contextProvider,
      Provider<EncryptionModule> encryptionModuleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptionModuleProvider = encryptionModuleProvider;
  }

  /**
   * Each call resolves both providers and invokes the module method anew; no repository is kept in
   * this factory.
   */
  @Override
  public DeviceLockRepository get() {
    return providesDeviceLockRepository(module, contextProvider.get(), encryptionModuleProvider.get());
  }

  public static SecurityDaggerModule_ProvidesDeviceLockRepositoryFactory create(
      SecurityDaggerModule module, Provider<Context> contextProvider,
      Provider<EncryptionModule> encryptionModuleProvider) {
    return new SecurityDaggerModule_ProvidesDeviceLockRepositoryFactory(module, contextProvider, encryptionModuleProvider);
  }

  /**
   * Static, so the module call and its null check can run without a factory instance.
   */
  public static DeviceLockRepository providesDeviceLockRepository(SecurityDaggerModule instance,
      Context context, EncryptionModule encryptionModule) {
    return Preconditions.checkNotNull(instance.providesDeviceLockRepository(context, encryptionModule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
