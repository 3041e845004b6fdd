/*
 * Builds a TicketStateManager for injection from three calculator dependencies by delegating to
 * CatalogDaggerModule.provideTicketStateManager. Providers are captured at construction and
 * queried only inside get(). That method fetches the unavailable-ticket, meets-dependency and
 * dependency-constraint calculators in that order and passes them straight through. The static
 * helper is the one place the module method is called, and it enforces a non-null result.
 */
package com.cynenix.rider.di;

import com.cynenix.ticketing.state.DependencyConstraintCalculator;
import com.cynenix.ticketing.state.IsUnavailableTicketCalculator;
import com.cynenix.ticketing.state.MeetsDependencyCalculator;
import com.cynenix.ticketing.state.TicketStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogDaggerModule_ProvideTicketStateManagerFactory implements Factory<TicketStateManager> {
  private final CatalogDaggerModule module;

  private final Provider<IsUnavailableTicketCalculator> isUnavailableTicketCalculatorProvider;

  private final Provider<MeetsDependencyCalculator> meetsDependencyCalculatorProvider;

  private final Provider<DependencyConstraintCalculator> dependencyConstraintCalculatorProvider;

  public CatalogDaggerModule_ProvideTicketStateManagerFactory(CatalogDaggerModule module,
      Provider<IsUnavailableTicketCalculator> isUnavailableTicketCalculatorProvider,
      Provider<MeetsDependencyCalculator> meetsDependencyCalculatorProvider,
      Provider<DependencyConstraintCalculator> dependencyConstraintCalculatorProvider) {
    this.module = module;
    this.isUnavailableTicketCalculatorProvider = isUnavailableTicketCalculatorProvider;
    this.meetsDependencyCalculatorProvider = meetsDependencyCalculatorProvider;
    this.dependencyConstraintCalculatorProvider = dependencyConstraintCalculatorProvider;
  }

  /**
   * Produces a new manager on each call unless whatever wraps this factory caches it; calling
   * get() twice asks each calculator provider twice.
   */
  @Override
  public TicketStateManager get() {
    return provideTicketStateManager(module, isUnavailableTicketCalculatorProvider.get(), meetsDependencyCalculatorProvider.get(), dependencyConstraintCalculatorProvider.get());
  }

  /**
   * Returns a new factory on each call, so two create calls with the same providers give two
   * independent factories.
   */
  public static CatalogDaggerModule_ProvideTicketStateManagerFactory create(CatalogDaggerModule module,
      Provider<IsUnavailableTicketCalculator> isUnavailableTicketCalculatorProvider,
      Provider<MeetsDependencyCalculator> meetsDependencyCalculatorProvider,
      Provider<DependencyConstraintCalculator> dependencyConstraintCalculatorProvider) {
    return new CatalogDaggerModule_ProvideTicketStateManagerFactory(module, isUnavailableTicketCalculatorProvider, meetsDependencyCalculatorProvider, dependencyConstraintCalculatorProvider);
  }

  public static TicketStateManager provideTicketStateManager(CatalogDaggerModule instance,
      IsUnavailableTicketCalculator isUnavailableTicketCalculator,
      MeetsDependencyCalculator meetsDependencyCalculator,
      DependencyConstraintCalculator dependencyConstraintCalculator) {
    // A null from the module method fails here with NullPointerException rather than reaching code
    // that injects TicketStateManager.
    return Preconditions.checkNotNull(instance.provideTicketStateManager(isUnavailableTicketCalculator, meetsDependencyCalculator, dependencyConstraintCalculator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
