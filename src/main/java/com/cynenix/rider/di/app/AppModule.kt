/*
 * Supplies application-wide bindings. The Application and SchedulerProvider come in through the
 * constructor, and default implementations are built for interfaces such as app id, turndown,
 * currency formatting, permission primers, crash reporting, app rating and new-feature onboarding.
 * Two Room-backed KeyValueStore bindings are told apart by @Named qualifiers, and each is built
 * from its own named entity-name string. The rate-app and onboarding repositories therefore each
 * receive a separate store. The crashReportingEnabled flag decides which crash reporter is bound.
 */
package com.cynenix.rider.di.app

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

import com.cynenix.AppIdManager
import com.cynenix.CrashReporter
import com.cynenix.CurrencyFormatter
import com.cynenix.NetworkStatusProvider
import com.cynenix.PermissionPrimerCheck
import com.cynenix.SchedulerProvider
import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.keyvaluestore.room.RoomKeyValueStore
import com.cynenix.permission.PermissionManager
import com.cynenix.rider.DefaultAppIdManager
import com.cynenix.rider.DefaultCrashReporter
import com.cynenix.rider.NoOpCrashReporter
import com.cynenix.rider.account.repository.DefaultNewFeatureOnboardingRepository
import com.cynenix.rider.account.repository.NewFeatureOnboardingRepository
import com.cynenix.rider.common.permissions.DefaultPermissionPrimerCheck
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.network.AndroidNetworkStatusProvider
import com.cynenix.rider.payment.ConfigurationCurrencyFormatter
import com.cynenix.rider.turndown.DefaultTurndownManager
import com.cynenix.rider.turndown.TurndownManager
import com.cynenix.user.DefaultRateAppModule
import com.cynenix.user.RateAppModule

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule(@Transient private val application: Application,
                private val crashReportingEnabled: Boolean,
                private val schedulerProvider: SchedulerProvider) {

    @Provides
    @Singleton
    fun providesApplication(): Application {
        return application
    }

    /**
     * Context is bound to the Application itself, so singleton consumers hold the application
     * context and not an Activity.
     */
    @Provides
    @Singleton
    fun providesContext(): Context {
        return application
    }

    @Provides
    @Singleton
    fun providerSchedulerProvider(): SchedulerProvider {
        return schedulerProvider
    }

    @Provides
    @Singleton
    fun providerAppIdManager(context: Context): AppIdManager =
            DefaultAppIdManager(context)

    @Provides
    @Singleton
    fun providerTurndownManager(configurationManager: ConfigurationManager) : TurndownManager {
        return DefaultTurndownManager(configurationManager)
    }

    /**
     * Unscoped, so each injection gets a new wrapper around the system ConnectivityManager; the
     * cast fails if the service lookup returns null.
     */
    @Provides
    fun providesNetworkStatusProvider(context: Context): NetworkStatusProvider {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return AndroidNetworkStatusProvider(connectivityManager)
    }

    @Provides
    @Singleton
    fun providesCurrencyFormatter(configurationManager: ConfigurationManager) : CurrencyFormatter {
        return ConfigurationCurrencyFormatter(configurationManager)
    }

    @Provides
    @Singleton
    fun providesPermissionPrimerCheck(permissionManager: PermissionManager): PermissionPrimerCheck {
        return DefaultPermissionPrimerCheck(permissionManager)
    }

    /**
     * The flag is read once, on first request. True wraps the application in DefaultCrashReporter,
     * and false binds NoOpCrashReporter.
     */
    @Provides
    @Singleton
    fun providesCrashReporter(): CrashReporter {
        return if (crashReportingEnabled) DefaultCrashReporter(application)
        else NoOpCrashReporter()
    }

    /**
     * The qualifier picks the rating store out of the two KeyValueStore bindings in this module. A
     * parameter without it would not match either of them.
     */
    @Provides
    @Singleton
    fun provideRateAppModule(
        @Named("appRatingKeyValueStore") keyValueStore: KeyValueStore,
        schedulerProvider: SchedulerProvider
    ) : RateAppModule {
        return DefaultRateAppModule(keyValueStore, schedulerProvider)
    }

    /**
     * RoomKeyValueStore gets the application, the qualified entity name and the provider's io()
     * scheduler. Being a singleton, one store backs every injection under this name.
     */
    @Provides
    @Named("appRatingKeyValueStore")
    @Singleton
    fun provideAppRatingKeyValueStore(
        application: Application,
        schedulerProvider: SchedulerProvider,
        @Named("appRatingRoomEntityName") entityName: String
    ): KeyValueStore {
        return RoomKeyValueStore(application, entityName, schedulerProvider.io())
    }

    @Provides
    @Singleton
    fun provideNewFeatureOnboarding(@Named("newFeatureKeyValueStore") keyValueStore: KeyValueStore) : NewFeatureOnboardingRepository =
        DefaultNewFeatureOnboardingRepository(keyValueStore)

    /**
     * Mirrors the rating store but reads the onboarding entity name, so the two stores are given
     * different entity names.
     */
    @Provides
    @Named("newFeatureKeyValueStore")
    @Singleton
    fun provideNewFeatureKeyValueStore(application: Application,
                                       schedulerProvider: SchedulerProvider,
                                       @Named(value = "newFeatureRoomEntityName") entityName: String): KeyValueStore =
        RoomKeyValueStore(application, entityName, schedulerProvider.io())

    /**
     * Unscoped constant. Changing it changes the entity name handed to the rating store.
     */
    @Provides
    @Named("appRatingRoomEntityName")
    fun providesAppRatingRoomEntityName(): String {
        return "cynenixAppRatingRoomEntityName"
    }

    @Provides
    @Named(value = "defaultConfigurationJsonPath")
    @Singleton
    fun providesDefaultConfigurationJsonPath(): String = "json/config.json"

    @Provides
    @Named(value = "defaultPhraseJsonPath")
    @Singleton
    fun providesDefaultPhraseJsonPath(): String = "json/copy.json"

    @Provides
    @Named("newFeatureRoomEntityName")
    fun providesNewFeatureRoomEntityName(): String = "cynenixNewFeatureRoomEntityName"
}
