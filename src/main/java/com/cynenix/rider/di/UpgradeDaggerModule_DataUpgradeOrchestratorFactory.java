/*
 * Supplies an UpgradeOrchestrator by giving UpgradeDaggerModule's dataUpgradeOrchestrator one
 * Ra1UpgradeEvent and one Ra2UpgradeEvent. The factory stores providers for both events. get
 * resolves the Ra1 event first, then the Ra2 event, and passes them with the module to the static
 * helper, which calls the module and rejects null.
 */
package com.cynenix.rider.di;

import com.cynenix.rider.upgrade.UpgradeOrchestrator;
import com.cynenix.rider.upgrade.ra1.Ra1UpgradeEvent;
import com.cynenix.rider.upgrade.ra2.Ra2UpgradeEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradeDaggerModule_DataUpgradeOrchestratorFactory implements Factory<UpgradeOrchestrator> {
  private final UpgradeDaggerModule module;

  private final Provider<Ra1UpgradeEvent> ra1ToMa1UpgradeEventProvider;

  /**
   * Yields the Ra2UpgradeEvent that fills the module's second argument. The argument order in get
   * and in the helper has to stay matched to the module's signature.
   */
  private final Provider<Ra2UpgradeEvent> ra2ToMa1UpgradeEventProvider;

  public UpgradeDaggerModule_DataUpgradeOrchestratorFactory(UpgradeDaggerModule module,
      Provider<Ra1UpgradeEvent> ra1ToMa1UpgradeEventProvider,
      Provider<Ra2UpgradeEvent> ra2ToMa1UpgradeEventProvider) {
    this.module = module;
    this.ra1ToMa1UpgradeEventProvider = ra1ToMa1UpgradeEventProvider;
    this.ra2ToMa1UpgradeEventProvider = ra2ToMa1UpgradeEventProvider;
  }

  @Override
  public UpgradeOrchestrator get() {
    return dataUpgradeOrchestrator(module, ra1ToMa1UpgradeEventProvider.get(), ra2ToMa1UpgradeEventProvider.get());
  }

  public static UpgradeDaggerModule_DataUpgradeOrchestratorFactory create(
      UpgradeDaggerModule module, Provider<Ra1UpgradeEvent> ra1ToMa1UpgradeEventProvider,
      Provider<Ra2UpgradeEvent> ra2ToMa1UpgradeEventProvider) {
    return new UpgradeDaggerModule_DataUpgradeOrchestratorFactory(module, ra1ToMa1UpgradeEventProvider, ra2ToMa1UpgradeEventProvider);
  }

  public static UpgradeOrchestrator dataUpgradeOrchestrator(UpgradeDaggerModule instance,
      Ra1UpgradeEvent ra1ToMa1UpgradeEvent, Ra2UpgradeEvent ra2ToMa1UpgradeEvent) {
    // Throws NullPointerException with this message if the module returns null, and otherwise
    // returns the orchestrator as is.
    return Preconditions.checkNotNull(instance.dataUpgradeOrchestrator(ra1ToMa1UpgradeEvent, ra2ToMa1UpgradeEvent), "Cannot return null from a non-@Nullable @Provides method");
  }
}
