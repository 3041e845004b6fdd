/*
 * Provides an ExternalSecurityStorageRepository for Dagger from a Gson instance, a
 * TicketActionRepository and an AccountManagerRepository. get() resolves the three providers in
 * that order and passes them, with the SecurityDaggerModule, to the static helper. The helper
 * calls the module's providesExternalSecurityStorageRepository and throws if it returns null. The
 * factory keeps only the module and the providers, so repeated get() calls each build through the
 * module.
 */
package com.cynenix.rider.security.di;

import com.google.gson.Gson;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.rider.security.repository.ExternalSecurityStorageRepository;
import com.cynenix.ticketing.repository.TicketActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDaggerModule_ProvidesExternalSecurityStorageRepositoryFactory implements Factory<ExternalSecurityStorageRepository> {
  private final SecurityDaggerModule module;

  /**
   * Supplies the Gson instance handed to the module method as its first argument.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<TicketActionRepository> ticketActionRepositoryProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  /**
   * Stores the module and providers without resolving them; a null provider fails only when get()
   * calls it.
   */
  public SecurityDaggerModule_ProvidesExternalSecurityStorageRepositoryFactory(
      SecurityDaggerModule module, Provider<Gson> gsonProvider,
      Provider<TicketActionRepository> ticketActionRepositoryProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.ticketActionRepositoryProvider = ticketActionRepositoryProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
  }

  /**
   * Gson is resolved first, then the ticket action repository, then the account manager
   * repository. An exception from an earlier provider means the later ones are never called.
   */
  @Override
  public ExternalSecurityStorageRepository get() {
    return providesExternalSecurityStorageRepository(module, gsonProvider.get(), ticketActionRepositoryProvider.get(), accountManagerRepositoryProvider.get());
  }

  public static SecurityDaggerModule_ProvidesExternalSecurityStorageRepositoryFactory create(
      SecurityDaggerModule module, Provider<Gson> gsonProvider,
      Provider<TicketActionRepository> ticketActionRepositoryProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider) {
    return new SecurityDaggerModule_ProvidesExternalSecurityStorageRepositoryFactory(module, gsonProvider, ticketActionRepositoryProvider, accountManagerRepositoryProvider);
  }

  /**
   * Public and static, so already resolved dependencies can be passed straight to the module. A
   * null result becomes a NullPointerException with the message below.
   */
  public static ExternalSecurityStorageRepository providesExternalSecurityStorageRepository(
      SecurityDaggerModule instance, Gson gson, TicketActionRepository ticketActionRepository,
      AccountManagerRepository accountManagerRepository) {
    return Preconditions.checkNotNull(instance.providesExternalSecurityStorageRepository(gson, ticketActionRepository, accountManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
