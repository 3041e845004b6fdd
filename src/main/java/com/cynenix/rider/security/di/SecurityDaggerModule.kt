/*
 * Supplies Dagger singletons for the security feature: the rules engine and its six rules, the
 * repositories those rules read, two encryption modules, the ping service and the biometrics
 * provider. Shared instances connect the bindings. The same PhoneHomeRepository feeds
 * PhoneHomeSecurityRule and the TimeTravelerRepository, and the same TimeTravelerRepository feeds
 * TimeTravelerSecurityRule. Both phone-home and device-lock storage use the EncryptionModule
 * qualified as "localEncryptionModule". The two EncryptionModule bindings are told apart only by
 * their @Named qualifiers, so each injection point must name the one it wants.
 */
package com.cynenix.rider.security.di

import android.content.Context

import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.cynenix.BiometricsProvider
import com.cynenix.DeviceLockRepository
import com.cynenix.PhoneHomeRepository
import com.cynenix.SchedulerProvider
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.authentication.repository.DefaultDeviceLockRepository
import com.cynenix.encryption.Client
import com.cynenix.encryption.EncryptionSetupModule
import com.cynenix.encryption.LocalEncryptionModule
import com.cynenix.encryption.MtsEncryptionModule
import com.cynenix.encryption.pelvivik.DefaultEncryptionSetupModule
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.configuration.MinAppVersionModule
import com.cynenix.rider.security.ConfigurationManagerForceUpdateSecurityRule
import com.cynenix.rider.security.DefaultSecurityRulesEngine
import com.cynenix.rider.security.DeviceLockSecurityRule
import com.cynenix.rider.security.LiveForceUpdateSecurityRule
import com.cynenix.rider.security.PhoneHomeSecurityRule
import com.cynenix.rider.security.PingService
import com.cynenix.rider.security.SecurityRulesEngine
import com.cynenix.rider.security.TimeTravelerSecurityRule
import com.cynenix.rider.security.TurndownSecurityRule
import com.cynenix.rider.security.biometrics.BiometricManagerBiometricsProvider
import com.cynenix.rider.security.model.SecurityRule
import com.cynenix.rider.security.repository.DefaultExternalSecurityStorageRepository
import com.cynenix.rider.security.repository.DefaultPhoneHomeRepository
import com.cynenix.rider.security.repository.DefaultTimeTravelerRepository
import com.cynenix.rider.security.repository.ExternalSecurityStorageRepository
import com.cynenix.rider.security.repository.TimeTravelerRepository
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.security.EncryptionModule
import com.cynenix.ticketing.repository.TicketActionRepository
import com.cynenix.ticketing.repository.TicketEditRepository

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * This module provides the classes used to configure the security feature.
 */
@Module
class SecurityDaggerModule {

  /**
   * The engine receives one instance of each of the six rules, created once because the binding is
   * a singleton. ConfigurationManager, SchedulerProvider and Context are shared among the rules
   * that take them.
   */
  @Provides
  @Singleton
  fun provideSecurityRulesEngineModule(
    configurationManager: ConfigurationManager,
    phoneHomeRepository: PhoneHomeRepository,
    timeTravelerRepository: TimeTravelerRepository,
    deviceLockRepository: DeviceLockRepository,
    pingService: PingService,
    minAppVersionModule: MinAppVersionModule,
    schedulerProvider: SchedulerProvider,
    turndownManager: TurndownManager,
    context: Context
  ): SecurityRulesEngine {
    return DefaultSecurityRulesEngine(
        listOf<SecurityRule>(
            ConfigurationManagerForceUpdateSecurityRule(configurationManager, context),
            LiveForceUpdateSecurityRule(minAppVersionModule, schedulerProvider, context),
            PhoneHomeSecurityRule(configurationManager, phoneHomeRepository, pingService, schedulerProvider),
            TimeTravelerSecurityRule(timeTravelerRepository),
            DeviceLockSecurityRule(deviceLockRepository),
            TurndownSecurityRule(turndownManager)
        )
    )
  }

  @Singleton
  @Provides
  fun providesPhoneHomeRepository(
    context: Context,
    @Named("localEncryptionModule") encryptionModule: EncryptionModule
  ): PhoneHomeRepository {
    return DefaultPhoneHomeRepository(context, encryptionModule)
  }

  @Singleton
  @Provides
  fun providesDeviceLockRepository(
    context: Context,
    @Named("localEncryptionModule") encryptionModule: EncryptionModule
  ): DeviceLockRepository {
    // Uses the same local EncryptionModule instance as the phone-home repository.
    return DefaultDeviceLockRepository(context, encryptionModule)
  }

  @Singleton
  @Provides
  fun providesEncryptionSetupModuleImplementation(
    encryptClient: Client,
    schedulerProvider: SchedulerProvider
  ): EncryptionSetupModule {
    return DefaultEncryptionSetupModule(encryptClient, schedulerProvider)
  }

  /**
   * Both qualified EncryptionModule bindings below are built from the same injected Client.
   */
  @Singleton
  @Provides
  @Named("localEncryptionModule")
  fun providesEncryptionModuleImplementation(encryptClient: Client): EncryptionModule {
    return LocalEncryptionModule(encryptClient)
  }

  @Singleton
  @Provides
  @Named("mtsEncryptionModule")
  fun providesMtsEncryptionModule(encryptionClient: Client): EncryptionModule {
    return MtsEncryptionModule(encryptionClient)
  }

  /**
   * Depends on the singleton PhoneHomeRepository above, so the time rule and PhoneHomeSecurityRule
   * share one repository instance.
   */
  @Singleton
  @Provides
  fun providesTimeTravelerRepository(
    phoneHomeRepository: PhoneHomeRepository,
    ticketEditRepository: TicketEditRepository
  ): TimeTravelerRepository {
    return DefaultTimeTravelerRepository(phoneHomeRepository, ticketEditRepository)
  }

  @Singleton
  @Provides
  fun providesExternalSecurityStorageRepository(
    gson: Gson,
    ticketActionRepository: TicketActionRepository,
    accountManagerRepository: AccountManagerRepository
  ): ExternalSecurityStorageRepository {
    // Gson, the ticket action repository and the account repository come from other bindings, and
    // the argument order follows the constructor.
    return DefaultExternalSecurityStorageRepository(
        gson,
        ticketActionRepository,
        accountManagerRepository
    )
  }

  /**
   * Retrofit generates the PingService implementation from the interface, using the adapter
   * qualified "noAuthRetrofitAdapter".
   */
  @Singleton
  @Provides
  fun providePingService(@Named("noAuthRetrofitAdapter") retrofit: Retrofit): PingService =
    retrofit.create<PingService>(PingService::class.java)

  @Singleton
  @Provides
  fun providesBiometricsModule(context: Context): BiometricsProvider {
    // The main-thread executor makes BiometricPrompt deliver its authentication callbacks on the
    // main thread.
    val executor: Executor = ContextCompat.getMainExecutor(context)
    val manager: BiometricManager = BiometricManager.from(context)
    return BiometricManagerBiometricsProvider(context, executor, manager)
  }
}
