/*
 * Supplies a Retrofit Converter.Factory by resolving a Gson instance and passing it to
 * RiderNetworkBindingDaggerModule.provideGsonConverterFactory. Every get() resolves Gson again and
 * calls the module again, so no converter factory is kept here. A null from the module method is
 * turned into an exception by the static helper rather than handed to consumers.
 */
package com.cynenix.rider.di.app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class RiderNetworkBindingDaggerModule_ProvideGsonConverterFactoryFactory
    implements Factory<Converter.Factory> {
  private final RiderNetworkBindingDaggerModule module;

  /**
   * The Gson configuration used for conversion is whatever this provider returns at the moment
   * get() runs.
   */
  private final Provider<Gson> gsonProvider;

  public RiderNetworkBindingDaggerModule_ProvideGsonConverterFactoryFactory(
      RiderNetworkBindingDaggerModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Resolves Gson first; if that provider throws, the module method is not called.
   */
  @Override
  public Converter.Factory get() {
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static RiderNetworkBindingDaggerModule_ProvideGsonConverterFactoryFactory create(
      RiderNetworkBindingDaggerModule module, Provider<Gson> gsonProvider) {
    return new RiderNetworkBindingDaggerModule_ProvideGsonConverterFactoryFactory(
        module, gsonProvider);
  }

  /** Calls {@link RiderNetworkBindingDaggerModule#provideGsonConverterFactory(Gson)} and rejects a null result. */
  public static Converter.Factory provideGsonConverterFactory(
      RiderNetworkBindingDaggerModule instance, Gson gson) {
    // checkNotNull throws NullPointerException with the fixed message when the module returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideGsonConverterFactory(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
