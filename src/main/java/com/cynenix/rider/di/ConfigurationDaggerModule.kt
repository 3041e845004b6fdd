/*
 * Builds the app configuration chain for Dagger. A ConfigurationService on the no-auth Retrofit, a
 * default config path, a local encryption module and Gson feed a file-system
 * ConfigurationRepository. That repository backs an in-memory ConfigurationManager, which in turn
 * backs a cached FeatureManager. A separate MinAppVersionService on the unencrypted adapter feeds
 * the min-app-version module. Every provider is @Singleton, so each layer is built once per
 * component and shared.
 */
package com.cynenix.rider.di

import android.content.Context

import com.google.gson.Gson
import com.cynenix.ScopeProvider
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.configuration.DefaultMinAppVersionModule
import com.cynenix.rider.configuration.InMemoryConfigurationManager
import com.cynenix.rider.configuration.MinAppVersionModule
import com.cynenix.rider.configuration.feature.FeatureManager
import com.cynenix.rider.configuration.feature.InMemoryCachedFeatureManager
import com.cynenix.rider.configuration.network.ConfigurationService
import com.cynenix.rider.configuration.network.MinAppVersionService
import com.cynenix.rider.configuration.repository.ConfigurationRepository
import com.cynenix.rider.configuration.repository.FileSystemConfigurationRepository
import com.cynenix.security.EncryptionModule
import com.cynenix.ui.font.DefaultFontProvider
import com.cynenix.ui.font.FontProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
open class ConfigurationDaggerModule() {

    @Provides
    @Singleton
    fun provideConfigurationManager(configurationRepository: ConfigurationRepository): ConfigurationManager =
        InMemoryConfigurationManager(configurationRepository)

    @Provides
    @Singleton
    fun defaultFontProvider(applicationContext: Context): FontProvider =
        DefaultFontProvider(applicationContext)

    /**
     * Depends on the singleton ConfigurationManager, so feature lookups read the same in-memory
     * configuration instance that other consumers see.
     */
    @Provides
    @Singleton
    fun provideFeatureManager(configurationManager: ConfigurationManager): FeatureManager =
        InMemoryCachedFeatureManager(configurationManager)

    @Provides
    @Singleton
    fun provideConfigurationService(
        @Named("noAuthRetrofitAdapter") retrofit: Retrofit
    ): ConfigurationService =
        retrofit.create(ConfigurationService::class.java)

    /**
     * Uses the "unencryptedRetrofitAdapter" qualifier, unlike ConfigurationService, which uses
     * "noAuthRetrofitAdapter". The two services therefore go through different Retrofit instances.
     */
    @Provides
    @Singleton
    fun provideMinAppVersionService(
        @Named("unencryptedRetrofitAdapter") retrofit: Retrofit
    ): MinAppVersionService =
        retrofit.create(MinAppVersionService::class.java)

    @Provides
    @Singleton
    fun provideMinAppServiceModule(
        scopeProvider: ScopeProvider,
        minAppVersionService: MinAppVersionService
    ): MinAppVersionModule =
        DefaultMinAppVersionModule(
            scopeProvider,
            minAppVersionService
        )

    @Provides
    @Singleton
    fun providesConfigurationRepository(
        configurationService: ConfigurationService,
        applicationContext: Context,
        @Named("defaultConfigurationJsonPath") defaultConfigFile: String,
        @Named("localEncryptionModule") encryptionModule: EncryptionModule,
        gson: Gson
    ): ConfigurationRepository =
        FileSystemConfigurationRepository(
            applicationContext,
            defaultConfigFile,
            configurationService,
            encryptionModule,
            gson
        )
}
