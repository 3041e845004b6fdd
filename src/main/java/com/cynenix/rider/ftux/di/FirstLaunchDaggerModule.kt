/*
 * Dagger module for the first-launch setup. It builds one Room-backed key-value store under a
 * named qualifier and passes it, together with the configuration, phrase, feature and catalog
 * collaborators, into DefaultFirstLaunchSetupModule. The same @Named value on the provider and on
 * the parameter ties the two together, so no other KeyValueStore binding in the graph is used
 * here.
 */
package com.cynenix.rider.ftux.di

import android.app.Application
import com.cynenix.SchedulerProvider
import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.keyvaluestore.room.RoomKeyValueStore
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.repository.PhraseRepository
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.configuration.feature.FeatureManager
import com.cynenix.rider.configuration.repository.ConfigurationRepository
import com.cynenix.rider.ftux.DefaultFirstLaunchSetupModule
import com.cynenix.rider.ftux.FirstLaunchSetupModule
import com.cynenix.ticketing.repository.CatalogRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class FirstLaunchDaggerModule {

    /**
     * Singleton, so every injection of this qualifier shares one store instance; the store is
     * handed the io scheduler from SchedulerProvider.
     */
    @Provides
    @Named("firstLaunchSetupKeyValueStore")
    @Singleton
    fun provideKeyValueStore(application: Application, schedulerProvider: SchedulerProvider): KeyValueStore =
            RoomKeyValueStore(application,
                    "firstLaunchSetupKeyValueEntityName", schedulerProvider.io())

    @Singleton
    @Provides
    fun providesFirstLaunchSetupRepository(
            configurationRepository: ConfigurationRepository,
            phraseRepository: PhraseRepository,
            phraseManager: PhraseManager,
            configurationManager: ConfigurationManager,
            featureManager: FeatureManager,
            catalogRepository: CatalogRepository,
            @Named("firstLaunchSetupKeyValueStore") keyValueStore: KeyValueStore
    ): FirstLaunchSetupModule {
        // catalogRepository is passed before featureManager, which is not the order of this
        // method's parameters, so check the positions whenever either signature changes.
        return DefaultFirstLaunchSetupModule(configurationRepository, phraseRepository,
                phraseManager, configurationManager, catalogRepository, featureManager,
                keyValueStore)
    }

}
