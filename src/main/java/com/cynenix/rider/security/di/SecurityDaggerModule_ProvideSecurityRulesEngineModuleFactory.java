/*
 * Produces the SecurityRulesEngine binding by gathering nine dependencies and handing them, with
 * the SecurityDaggerModule, to its provideSecurityRulesEngineModule method. The constructor or
 * create stores the module and the providers. get() resolves each provider in parameter order and
 * calls the static helper, which forwards to the module and throws if the result is null. Nothing
 * is cached here, so each get() calls the module method again.
 */
package com.cynenix.rider.security.di;

import android.content.Context;

import com.cynenix.DeviceLockRepository;
import com.cynenix.PhoneHomeRepository;
import com.cynenix.SchedulerProvider;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.configuration.MinAppVersionModule;
import com.cynenix.rider.security.PingService;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.rider.security.repository.TimeTravelerRepository;
import com.cynenix.rider.turndown.TurndownManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDaggerModule_ProvideSecurityRulesEngineModuleFactory implements Factory<SecurityRulesEngine> {
  /**
   * Module instance whose method does the construction. It is held directly rather than through a
   * provider, so the same module object serves every get().
   */
  private final SecurityDaggerModule module;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<PhoneHomeRepository> phoneHomeRepositoryProvider;

  private final Provider<TimeTravelerRepository> timeTravelerRepositoryProvider;

  private final Provider<DeviceLockRepository> deviceLockRepositoryProvider;

  private final Provider<PingService> pingServiceProvider;

  private final Provider<MinAppVersionModule> minAppVersionModuleProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TurndownManager> turndownManagerProvider;

  /**
   * Context comes last, after TurndownManager. get(), create and the static helper all keep this
   * order.
   */
  private final Provider<Context> contextProvider;

  public SecurityDaggerModule_ProvideSecurityRulesEngineModuleFactory(SecurityDaggerModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider,
      Provider<TimeTravelerRepository> timeTravelerRepositoryProvider,
      Provider<DeviceLockRepository> deviceLockRepositoryProvider,
      Provider<PingService> pingServiceProvider,
      Provider<MinAppVersionModule> minAppVersionModuleProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TurndownManager> turndownManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
    this.phoneHomeRepositoryProvider = phoneHomeRepositoryProvider;
    this.timeTravelerRepositoryProvider = timeTravelerRepositoryProvider;
    this.deviceLockRepositoryProvider = deviceLockRepositoryProvider;
    this.pingServiceProvider = pingServiceProvider;
    this.minAppVersionModuleProvider = minAppVersionModuleProvider;
    this.schedulerProvider = schedulerProvider;
    this.turndownManagerProvider = turndownManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * All nine providers are called before the module method runs. An exception from any of them
   * stops construction, and nothing is passed to the module.
   */
  @Override
  public SecurityRulesEngine get() {
    return provideSecurityRulesEngineModule(module, configurationManagerProvider.get(), phoneHomeRepositoryProvider.get(), timeTravelerRepositoryProvider.get(), deviceLockRepositoryProvider.get(), pingServiceProvider.get(), minAppVersionModuleProvider.get(), schedulerProvider.get(), turndownManagerProvider.get(), contextProvider.get());
  }

  public static SecurityDaggerModule_ProvideSecurityRulesEngineModuleFactory create(
      SecurityDaggerModule module,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PhoneHomeRepository> phoneHomeRepositoryProvider,
      Provider<TimeTravelerRepository> timeTravelerRepositoryProvider,
      Provider<DeviceLockRepository> deviceLockRepositoryProvider,
      Provider<PingService> pingServiceProvider,
      Provider<MinAppVersionModule> minAppVersionModuleProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TurndownManager> turndownManagerProvider, Provider<Context> contextProvider) {
    return new SecurityDaggerModule_ProvideSecurityRulesEngineModuleFactory(module, configurationManagerProvider, phoneHomeRepositoryProvider, timeTravelerRepositoryProvider, deviceLockRepositoryProvider, pingServiceProvider, minAppVersionModuleProvider, schedulerProvider, turndownManagerProvider, contextProvider);
  }

  /**
   * The parameter named manager carries the TurndownManager. The helper is public and static, so
   * code holding already resolved values can build the engine without a factory instance.
   */
  public static SecurityRulesEngine provideSecurityRulesEngineModule(SecurityDaggerModule instance,
      ConfigurationManager configurationManager, PhoneHomeRepository phoneHomeRepository,
      TimeTravelerRepository timeTravelerRepository, DeviceLockRepository deviceLockRepository,
      PingService pingService, MinAppVersionModule minAppVersionModule,
      SchedulerProvider schedulerProvider, TurndownManager manager, Context context) {
    // A null engine from the module becomes a NullPointerException with this message here, rather
    // than failing later where the engine is used.
    return Preconditions.checkNotNull(instance.provideSecurityRulesEngineModule(configurationManager, phoneHomeRepository, timeTravelerRepository, deviceLockRepository, pingService, minAppVersionModule, schedulerProvider, manager, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
