/*
 * Supplies a TicketEditRepository by passing an Android Context and an EncryptionModule to
 * TicketDaggerModule's providesTicketEditRepository. The providers stay unresolved until get,
 * which fetches both and routes them through the static helper that performs the module call and
 * the null check.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.cynenix.security.EncryptionModule;
import com.cynenix.ticketing.repository.TicketEditRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDaggerModule_ProvidesTicketEditRepositoryFactory implements Factory<TicketEditRepository> {
  private final TicketDaggerModule module;

  /**
   * Kept as a provider so the Context is looked up at each get, not when this factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EncryptionModule> encryptionModuleProvider;

  public TicketDaggerModule_ProvidesTicketEditRepositoryFactory(TicketDaggerModule module,
      Provider<Context> contextProvider, Provider<EncryptionModule> encryptionModuleProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptionModuleProvider = encryptionModuleProvider;
  }

  @Override
  public TicketEditRepository get() {
    return providesTicketEditRepository(module, contextProvider.get(), encryptionModuleProvider.get());
  }

  public static TicketDaggerModule_ProvidesTicketEditRepositoryFactory create(TicketDaggerModule module,
      Provider<Context> contextProvider, Provider<EncryptionModule> encryptionModuleProvider) {
    return new TicketDaggerModule_ProvidesTicketEditRepositoryFactory(module, contextProvider, encryptionModuleProvider);
  }

  public static TicketEditRepository providesTicketEditRepository(TicketDaggerModule instance,
      Context context, EncryptionModule encryptionModule) {
    // A null result from the module becomes a NullPointerException carrying this message, so get
    // never returns null.
    return Preconditions.checkNotNull(instance.providesTicketEditRepository(context, encryptionModule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
