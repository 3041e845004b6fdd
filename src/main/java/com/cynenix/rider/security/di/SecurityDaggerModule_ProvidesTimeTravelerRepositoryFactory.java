/*
 * Supplies a TimeTravelerRepository to the dependency graph by asking SecurityDaggerModule to
 * build one from a PhoneHomeRepository and a TicketEditRepository. Each time get() is called, it
 * pulls both dependencies from their providers and routes them through the static
 * providesTimeTravelerRepository, which rejects a null result from the module.
 */
package com.cynenix.rider.security.di;

import com.cynenix.PhoneHomeRepository;
import com.cynenix.rider.security.repository.TimeTravelerRepository;
import com.cynenix.ticketing.repository.TicketEditRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDaggerModule_ProvidesTimeTravelerRepositoryFactory implements Factory<TimeTravelerRepository> {
  /**
   * The module instance whose providesTimeTravelerRepository method does the real construction;
   * this factory only gathers its arguments.
   */
  private final SecurityDaggerModule module;

  private final Provider<PhoneHomeRepository> phoneHomeRepositoryProvider;

  private final Provider<TicketEditRepository> ticketEditRepositoryProvider;

  public SecurityDaggerModule_ProvidesTimeTravelerRepositoryFactory(SecurityDaggerModule module,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider,
      Provider<TicketEditRepository> ticketEditRepositoryProvider) {
    this.module = module;
    this.phoneHomeRepositoryProvider = phoneHomeRepositoryProvider;
    this.ticketEditRepositoryProvider = ticketEditRepositoryProvider;
  }

  @Override
  public TimeTravelerRepository get() {
    // Each call reads both providers, phone-home first, then ticket-edit, so whether repeated
    // calls share instances depends on how those providers are scoped, not on this class.
    return providesTimeTravelerRepository(module, phoneHomeRepositoryProvider.get(), ticketEditRepositoryProvider.get());
  }

  public static SecurityDaggerModule_ProvidesTimeTravelerRepositoryFactory create(SecurityDaggerModule module,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider,
      Provider<TicketEditRepository> ticketEditRepositoryProvider) {
    return new SecurityDaggerModule_ProvidesTimeTravelerRepositoryFactory(module, phoneHomeRepositoryProvider, ticketEditRepositoryProvider);
  }

  public static TimeTravelerRepository providesTimeTravelerRepository(SecurityDaggerModule instance,
      PhoneHomeRepository phoneHomeRepository, TicketEditRepository ticketEditRepository) {
    // A null from the module method throws a NullPointerException with this message, so callers
    // never receive a null repository.
    return Preconditions.checkNotNull(instance.providesTimeTravelerRepository(phoneHomeRepository, ticketEditRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
