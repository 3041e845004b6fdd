/*
 * Supplies a TicketAnimationDao by handing a TicketingSqliteHelper and an EncryptionModule to
 * TicketDaggerModule's providesTicketAnimationDao. create stores the module and the two providers.
 * Each get resolves both providers and passes them through the static helper, which makes the
 * module call and rejects null.
 */
package com.cynenix.rider.di;

import com.cynenix.security.EncryptionModule;
import com.cynenix.ticketing.persistence.TicketAnimationDao;
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDaggerModule_ProvidesTicketAnimationDaoFactory implements Factory<TicketAnimationDao> {
  private final TicketDaggerModule module;

  private final Provider<TicketingSqliteHelper> ticketingSqliteHelperProvider;

  private final Provider<EncryptionModule> encryptionModuleProvider;

  public TicketDaggerModule_ProvidesTicketAnimationDaoFactory(TicketDaggerModule module,
      Provider<TicketingSqliteHelper> ticketingSqliteHelperProvider,
      Provider<EncryptionModule> encryptionModuleProvider) {
    this.module = module;
    this.ticketingSqliteHelperProvider = ticketingSqliteHelperProvider;
    this.encryptionModuleProvider = encryptionModuleProvider;
  }

  @Override
  public TicketAnimationDao get() {
    // Both providers are resolved afresh on every call, the SQLite helper first, and nothing is
    // cached here. If either provider throws, the module method is not reached.
    return providesTicketAnimationDao(module, ticketingSqliteHelperProvider.get(), encryptionModuleProvider.get());
  }

  public static TicketDaggerModule_ProvidesTicketAnimationDaoFactory create(TicketDaggerModule module,
      Provider<TicketingSqliteHelper> ticketingSqliteHelperProvider,
      Provider<EncryptionModule> encryptionModuleProvider) {
    return new TicketDaggerModule_ProvidesTicketAnimationDaoFactory(module, ticketingSqliteHelperProvider, encryptionModuleProvider);
  }

  public static TicketAnimationDao providesTicketAnimationDao(TicketDaggerModule instance,
      TicketingSqliteHelper ticketingSqliteHelper, EncryptionModule encryptionModule) {
    // Throws NullPointerException with this message when the module returns null, and otherwise
    // returns its result unchanged.
    return Preconditions.checkNotNull(instance.providesTicketAnimationDao(ticketingSqliteHelper, encryptionModule), "Cannot return null from a non-@Nullable @Provides method");
  }
}
