/*
 * Supplies a V4TicketPayloadGenerator from an AppIdManager and a CynenixLocationManager, the same
 * two inputs the V3 generator factory takes, but through TicketDaggerModule's
 * providesV4PayloadGenerator. create only stores the module and the providers. The work happens in
 * get, which resolves the providers and delegates to the static helper.
 */
package com.cynenix.rider.di;

import com.cynenix.AppIdManager;
import com.cynenix.ticketing.location.CynenixLocationManager;
import com.cynenix.ticketing.payload.V4TicketPayloadGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketDaggerModule_ProvidesV4PayloadGeneratorFactory implements Factory<V4TicketPayloadGenerator> {
  private final TicketDaggerModule module;

  private final Provider<AppIdManager> appIdManagerProvider;

  /**
   * Resolution is deferred to get, so an error in obtaining the location manager surfaces there
   * and not at create.
   */
  private final Provider<CynenixLocationManager> locationManagerProvider;

  public TicketDaggerModule_ProvidesV4PayloadGeneratorFactory(TicketDaggerModule module,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<CynenixLocationManager> locationManagerProvider) {
    this.module = module;
    this.appIdManagerProvider = appIdManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public V4TicketPayloadGenerator get() {
    return providesV4PayloadGenerator(module, appIdManagerProvider.get(), locationManagerProvider.get());
  }

  public static TicketDaggerModule_ProvidesV4PayloadGeneratorFactory create(TicketDaggerModule module,
      Provider<AppIdManager> appIdManagerProvider,
      Provider<CynenixLocationManager> locationManagerProvider) {
    return new TicketDaggerModule_ProvidesV4PayloadGeneratorFactory(module, appIdManagerProvider, locationManagerProvider);
  }

  public static V4TicketPayloadGenerator providesV4PayloadGenerator(TicketDaggerModule instance,
      AppIdManager appIdManager, CynenixLocationManager locationManager) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesV4PayloadGenerator(appIdManager, locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
