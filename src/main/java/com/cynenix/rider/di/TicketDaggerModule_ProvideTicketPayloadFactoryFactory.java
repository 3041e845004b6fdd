/*
 * Produces the TicketPayloadFactory from three payload generators, a V3, a V4 and an AmtrakVre
 * one, each fetched from its own provider when get is called. The three instances go together to
 * TicketDaggerModule.provideTicketPayloadFactory. The module's result is checked for null before
 * it is returned.
 */
package com.cynenix.rider.di;

import com.cynenix.ticketing.payload.AmtrakVreTicketPayloadGenerator;
import com.cynenix.ticketing.payload.TicketPayloadFactory;
import com.cynenix.ticketing.payload.V3TicketPayloadGenerator;
import com.cynenix.ticketing.payload.V4TicketPayloadGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDaggerModule_ProvideTicketPayloadFactoryFactory implements Factory<TicketPayloadFactory> {
  private final TicketDaggerModule module;

  private final Provider<V3TicketPayloadGenerator> v3TicketPayloadGeneratorProvider;

  private final Provider<V4TicketPayloadGenerator> v4TicketPayloadGeneratorProvider;

  /**
   * Its type is the one TicketDaggerModule_ProvidesAmtrackVrePayloadGeneratorFactory returns.
   * Which provider is actually passed in is decided by whoever calls create or the constructor.
   */
  private final Provider<AmtrakVreTicketPayloadGenerator> amtrakVreTicketPayloadGeneratorProvider;

  public TicketDaggerModule_ProvideTicketPayloadFactoryFactory(TicketDaggerModule module,
      Provider<V3TicketPayloadGenerator> v3TicketPayloadGeneratorProvider,
      Provider<V4TicketPayloadGenerator> v4TicketPayloadGeneratorProvider,
      Provider<AmtrakVreTicketPayloadGenerator> amtrakVreTicketPayloadGeneratorProvider) {
    this.module = module;
    this.v3TicketPayloadGeneratorProvider = v3TicketPayloadGeneratorProvider;
    this.v4TicketPayloadGeneratorProvider = v4TicketPayloadGeneratorProvider;
    this.amtrakVreTicketPayloadGeneratorProvider = amtrakVreTicketPayloadGeneratorProvider;
  }

  @Override
  public TicketPayloadFactory get() {
    // All three generators are resolved on every call, in V3, V4, AmtrakVre order. An exception
    // from any provider aborts before the module is reached.
    return provideTicketPayloadFactory(module, v3TicketPayloadGeneratorProvider.get(), v4TicketPayloadGeneratorProvider.get(), amtrakVreTicketPayloadGeneratorProvider.get());
  }

  public static TicketDaggerModule_ProvideTicketPayloadFactoryFactory create(
      TicketDaggerModule module,
      Provider<V3TicketPayloadGenerator> v3TicketPayloadGeneratorProvider,
      Provider<V4TicketPayloadGenerator> v4TicketPayloadGeneratorProvider,
      Provider<AmtrakVreTicketPayloadGenerator> amtrakVreTicketPayloadGeneratorProvider) {
    return new TicketDaggerModule_ProvideTicketPayloadFactoryFactory(module, v3TicketPayloadGeneratorProvider, v4TicketPayloadGeneratorProvider, amtrakVreTicketPayloadGeneratorProvider);
  }

  public static TicketPayloadFactory provideTicketPayloadFactory(TicketDaggerModule instance,
      V3TicketPayloadGenerator v3TicketPayloadGenerator,
      V4TicketPayloadGenerator v4TicketPayloadGenerator,
      AmtrakVreTicketPayloadGenerator amtrakVreTicketPayloadGenerator) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTicketPayloadFactory(v3TicketPayloadGenerator, v4TicketPayloadGenerator, amtrakVreTicketPayloadGenerator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
