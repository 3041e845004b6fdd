/*
 * Wires the ticketing catalog and menu layer into Dagger. Retrofit adapters become metadata
 * services, and a Room database plus a Room key-value store back the menu DAO. One SQLite-backed
 * CatalogDao feeds the catalog repository, the activation engine, both ticket calculators and the
 * display item module. Most providers are @Singleton, so each resolves once per component and
 * every consumer shares that instance. The activation engine, display module and display cache are
 * unscoped and are rebuilt on every injection. Dagger orders construction from the parameter
 * lists, so CatalogDao exists before any provider that takes it.
 */
package com.cynenix.rider.di

import android.app.Application

import com.google.gson.Gson
import com.cynenix.SchedulerProvider
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.keyvaluestore.room.RoomKeyValueStore
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.phrase.PhraseManager
import com.cynenix.ticketing.menu.DefaultDisplayItemModule
import com.cynenix.ticketing.menu.DisplayItemCache
import com.cynenix.ticketing.menu.DisplayItemModule
import com.cynenix.ticketing.network.AuthAgencyMetadataService
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService
import com.cynenix.ticketing.persistence.CatalogDao
import com.cynenix.ticketing.persistence.MenuDao
import com.cynenix.ticketing.persistence.MenuNodeDao
import com.cynenix.ticketing.persistence.TicketDao
import com.cynenix.ticketing.persistence.room.RoomBackedMenuDao
import com.cynenix.ticketing.persistence.room.RoomMenuNodeDatabase
import com.cynenix.ticketing.persistence.sqlite.SqliteCatalogDao
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteHelper
import com.cynenix.ticketing.repository.CatalogRepository
import com.cynenix.ticketing.repository.DefaultCatalogRepository
import com.cynenix.ticketing.repository.DefaultMenuRepository
import com.cynenix.ticketing.repository.MenuRepository
import com.cynenix.ticketing.state.DependencyConstraintCalculator
import com.cynenix.ticketing.state.IsUnavailableTicketCalculator
import com.cynenix.ticketing.state.MeetsDependencyCalculator
import com.cynenix.ticketing.state.TicketActivationEngine
import com.cynenix.ticketing.state.TicketStateManager
import com.cynenix.ticketing.state.engine.DefaultTicketActivationEngine
import com.cynenix.ticketrules.RulesEngine

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class CatalogDaggerModule {

    /**
     * Needs the Retrofit bound under the exact qualifier "oAuthRetrofitAdapter", since a different
     * name would resolve another adapter or fail the graph build. create turns the interface into
     * a Retrofit proxy.
     */
    @Provides
    @Singleton
    fun provideAuthAgencyMetadataService(
        @Named("oAuthRetrofitAdapter") retrofit: Retrofit
    ): AuthAgencyMetadataService = retrofit.create(AuthAgencyMetadataService::class.java)

    @Provides
    @Singleton
    fun provideMenuNodeDao(
        menuNodeDatabase: RoomMenuNodeDatabase
    ): MenuNodeDao = menuNodeDatabase.menuNodeDao()

    @Provides
    @Singleton
    @Named("ticketingKeyValueStore")
    fun provideKeyValueStore(
        application: Application,
        schedulerProvider: SchedulerProvider
    ): KeyValueStore = RoomKeyValueStore(application, "ticketingKeyValueEntityName", schedulerProvider.io())

    /**
     * Hands RoomBackedMenuDao both the Room node DAO and the qualified key-value store, so menu
     * persistence draws on both.
     */
    @Provides
    @Singleton
    fun provideMenuDao(
        menuNodeDao: MenuNodeDao,
        @Named("ticketingKeyValueStore") keyValueStore: KeyValueStore
    ): MenuDao = RoomBackedMenuDao(menuNodeDao, keyValueStore)

    @Provides
    @Singleton
    fun provideMenuRepository(
        noAuthAgencyMetadataService: NoAuthAgencyMetadataService,
        authAgencyMetadataService: AuthAgencyMetadataService,
        accountManagerRepository: AccountManagerRepository,
        menuDao: MenuDao,
        graphQLErrorHandler: GraphQLErrorHandler
    ): MenuRepository {
        return DefaultMenuRepository(
            noAuthAgencyMetadataService,
            authAgencyMetadataService,
            accountManagerRepository,
            menuDao,
            graphQLErrorHandler
        )
    }

    /**
     * The constructor takes catalogDao first, unlike this parameter list. Dagger matches
     * parameters by type, but this hand-written call must keep DefaultCatalogRepository's own
     * order.
     */
    @Provides
    @Singleton
    fun provideCatalogRepository(
        noAuthAgencyMetadataService: NoAuthAgencyMetadataService,
        catalogDao: CatalogDao,
        graphQLErrorHandler: GraphQLErrorHandler
    ): CatalogRepository {
        return DefaultCatalogRepository(
            catalogDao,
            noAuthAgencyMetadataService,
            graphQLErrorHandler
        )
    }

    @Provides
    fun provideActivationEngine(
        rulesEngine: RulesEngine,
        catalogDao: CatalogDao
    ): TicketActivationEngine {
        return DefaultTicketActivationEngine(rulesEngine, catalogDao)
    }

    @Provides
    @Singleton
    fun provideIsUnAvailableTicketCalc(
        rulesEngine: RulesEngine,
        catalogDao: CatalogDao
    ): IsUnavailableTicketCalculator {
        return IsUnavailableTicketCalculator(rulesEngine, catalogDao)
    }

    /**
     * The argument order is rulesEngine, ticketDao, catalogDao, which is not the order of this
     * method's parameters.
     */
    @Provides
    @Singleton
    fun provideMeetDependencyCalc(
        rulesEngine: RulesEngine,
        catalogDao: CatalogDao,
        ticketDao: TicketDao
    ): MeetsDependencyCalculator {
        return MeetsDependencyCalculator(rulesEngine, ticketDao, catalogDao)
    }

    /**
     * Both calculators come from the singleton providers above, so the manager shares them with
     * any other consumer. DependencyConstraintCalculator is taken from the graph as is.
     */
    @Provides
    @Singleton
    fun provideTicketStateManager(
        isUnavailableTicketCalculator: IsUnavailableTicketCalculator,
        meetsDependencyCalculator: MeetsDependencyCalculator,
        dependencyConstraintCalculator: DependencyConstraintCalculator
    ): TicketStateManager {
        return TicketStateManager(
            isUnavailableTicketCalculator,
            meetsDependencyCalculator,
            dependencyConstraintCalculator
        )
    }

    @Provides
    fun provideDisplayItemModule(catalogDao: CatalogDao, phraseManager: PhraseManager): DisplayItemModule {
        return DefaultDisplayItemModule(catalogDao, phraseManager)
    }

    /**
     * Unscoped, and it depends on the unscoped provideDisplayItemModule. Every injection therefore
     * builds a fresh DefaultDisplayItemModule and calls generateDisplayItemDataLookup again
     * instead of reusing one cache.
     */
    @Provides
    fun provideDisplayCache(displayItemModule: DisplayItemModule): DisplayItemCache {
        return displayItemModule.generateDisplayItemDataLookup()
    }

    @Provides
    @Singleton
    fun provideCatalogDao(
        ticketingSqliteHelper: TicketingSqliteHelper,
        gson: Gson
    ) : CatalogDao {
        return SqliteCatalogDao(ticketingSqliteHelper.writableDatabase, gson)
    }
}
