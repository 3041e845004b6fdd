/*
 * Supplies a V3TicketPayloadGenerator from an AppIdManager and a CynenixLocationManager through
 * TicketDaggerModule's providesV3PayloadGenerator. Each get resolves the two providers in argument
 * order and hands the values, with the stored module, to the static helper. The helper can also be
 * called directly with ready values, bypassing the providers.
 */
package com.cynenix.rider.di;

import com.cynenix.AppIdManager;
import com.cynenix.ticketing.location.CynenixLocationManager;
import com.cynenix.ticketing.payload.V3TicketPayloadGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDaggerModule_ProvidesV3PayloadGeneratorFactory implements Factory<V3TicketPayloadGenerator> {
  private final TicketDaggerModule module;

  private final Provider<AppIdManager> appIdManagerProvider;

  private final Provider<CynenixLocationManager> locationManagerProvider;

  public TicketDaggerModule_ProvidesV3PayloadGeneratorFactory(TicketDaggerModule module,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<CynenixLocationManager> locationManagerProvider) {
    this.module = module;
    this.appIdManagerProvider = appIdManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public V3TicketPayloadGenerator get() {
    // No result is cached, so every call reaches the module method again with freshly resolved
    // arguments.
    return providesV3PayloadGenerator(module, appIdManagerProvider.get(), locationManagerProvider.get());
  }

  public static TicketDaggerModule_ProvidesV3PayloadGeneratorFactory create(TicketDaggerModule module,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<CynenixLocationManager> locationManagerProvider) {
    return new TicketDaggerModule_ProvidesV3PayloadGeneratorFactory(module, appIdManagerProvider, locationManagerProvider);
  }

  public static V3TicketPayloadGenerator providesV3PayloadGenerator(TicketDaggerModule instance,
      AppIdManager appIdManager, CynenixLocationManager locationManager) {
    // Returns the module's generator unchanged, or throws NullPointerException with this message
    // if it is null.
    return Preconditions.checkNotNull(instance.providesV3PayloadGenerator(appIdManager, locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
