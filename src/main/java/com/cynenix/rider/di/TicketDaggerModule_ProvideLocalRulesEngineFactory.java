/*
 * Supplies the RulesEngine. Each get resolves a Context and a Gson instance and passes them to
 * TicketDaggerModule.provideLocalRulesEngine, whose result must be non-null.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.google.gson.Gson;
import com.cynenix.ticketrules.RulesEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can be handed anywhere a Provider of RulesEngine is expected.
 */
public final class TicketDaggerModule_ProvideLocalRulesEngineFactory implements Factory<RulesEngine> {
  private final TicketDaggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public TicketDaggerModule_ProvideLocalRulesEngineFactory(TicketDaggerModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RulesEngine get() {
    // No caching happens here, so each call runs provideLocalRulesEngine again with freshly
    // resolved arguments.
    return provideLocalRulesEngine(module, contextProvider.get(), gsonProvider.get());
  }

  public static TicketDaggerModule_ProvideLocalRulesEngineFactory create(TicketDaggerModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new TicketDaggerModule_ProvideLocalRulesEngineFactory(module, contextProvider, gsonProvider);
  }

  public static RulesEngine provideLocalRulesEngine(TicketDaggerModule instance, Context context,
      Gson gson) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideLocalRulesEngine(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
