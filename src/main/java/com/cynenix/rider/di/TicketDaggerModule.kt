/*
 * Wires the ticketing layer into the Dagger graph. One TicketingSqliteHelper backs the ticket,
 * action, animation and security-code DAOs through its writable database. Repositories combine
 * those DAOs with an agency metadata service and a GraphQL error handler. The V3, V4 and
 * AMTRAK_VRE payload generators are collected into a DefaultTicketPayloadFactory as a map keyed by
 * PayloadVersion, with the V3 generator passed again as the fallback. Most bindings are
 * @Singleton. The menu node tracker and the grace period are unscoped, so they are rebuilt on
 * every injection.
 */
package com.cynenix.rider.di

import android.app.Application
import android.content.Context

import androidx.room.Room

import com.google.gson.Gson
import com.cynenix.AppIdManager
import com.cynenix.SchedulerProvider
import com.cynenix.configuration.model.PayloadVersion
import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.keyvaluestore.room.RoomKeyValueStore
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.tickethub.DefaultFirstActivationModule
import com.cynenix.rider.tickethub.FirstActivationModule
import com.cynenix.security.EncryptionModule
import com.cynenix.ticketing.location.DefaultCynenixLocationManager
import com.cynenix.ticketing.location.CynenixLocationManager
import com.cynenix.ticketing.network.AuthAgencyMetadataService
import com.cynenix.ticketing.network.NoAuthAgencyMetadataService
import com.cynenix.ticketing.payload.AmtrakVreTicketPayloadGenerator
import com.cynenix.ticketing.payload.DefaultTicketPayloadFactory
import com.cynenix.ticketing.payload.TicketPayloadFactory
import com.cynenix.ticketing.payload.V3TicketPayloadGenerator
import com.cynenix.ticketing.payload.V4TicketPayloadGenerator
import com.cynenix.ticketing.persistence.CatalogDao
import com.cynenix.ticketing.persistence.TicketActionDao
import com.cynenix.ticketing.persistence.TicketAnimationDao
import com.cynenix.ticketing.persistence.TicketDao
import com.cynenix.ticketing.persistence.TicketSecurityCodesDao
import com.cynenix.ticketing.persistence.room.RoomMenuNodeDatabase
import com.cynenix.ticketing.persistence.sqlite.SqliteTicketActionDao
import com.cynenix.ticketing.persistence.sqlite.SqliteTicketAnimationDao
import com.cynenix.ticketing.persistence.sqlite.SqliteTicketDao
import com.cynenix.ticketing.persistence.sqlite.SqliteTicketSecurityCodesDao
import com.cynenix.ticketing.persistence.sqlite.TicketingSqliteHelper
import com.cynenix.ticketing.repository.DefaultTicketActionRepository
import com.cynenix.ticketing.repository.DefaultTicketAnimationRepository
import com.cynenix.ticketing.repository.DefaultTicketEditRepository
import com.cynenix.ticketing.repository.DefaultTicketRepository
import com.cynenix.ticketing.repository.DefaultTicketSecurityCodesRepository
import com.cynenix.ticketing.repository.TicketActionRepository
import com.cynenix.ticketing.repository.TicketAnimationRepository
import com.cynenix.ticketing.repository.TicketEditRepository
import com.cynenix.ticketing.repository.TicketRepository
import com.cynenix.ticketing.repository.TicketSecurityCodesRepository
import com.cynenix.ticketing.selection.engine.InMemoryMenuNodeTracker
import com.cynenix.ticketing.selection.engine.MenuNodeTracker
import com.cynenix.ticketrules.DuktapeRulesEngine
import com.cynenix.ticketrules.RulesEngine

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import org.threeten.bp.ZoneId

import retrofit2.Retrofit

@Module
class TicketDaggerModule {

    /**
     * The retrofit instance comes from the "noAuthRetrofitAdapter" qualified binding.
     * Retrofit.create builds a dynamic implementation of the service interface from its
     * annotations.
     */
    @Provides
    @Singleton
    fun provideNoAuthAgencyMetadataService(@Named("noAuthRetrofitAdapter") retrofit: Retrofit): NoAuthAgencyMetadataService =
        retrofit.create(NoAuthAgencyMetadataService::class.java)

    /**
     * The DAO receives the database object read from the helper when this provider runs. Because
     * both bindings are singletons, the ticket, action, animation and security-code DAOs all work
     * on the same helper.
     */
    @Provides
    @Singleton
    fun provideTicketsDao(ticketingSqliteHelper: TicketingSqliteHelper): TicketDao =
        SqliteTicketDao(ticketingSqliteHelper.writableDatabase)

    /**
     * The interface is bound to DefaultTicketRepository, which this module never builds. Dagger
     * must be able to obtain that class elsewhere in the graph, for example through an injectable
     * constructor.
     */
    @Provides
    @Singleton
    fun provideTicketRepository(defaultTicketRepository: DefaultTicketRepository): TicketRepository =
        defaultTicketRepository

    /**
     * The return type is inferred as TicketingSqliteHelper. Scoping it as a singleton is what lets
     * the four SQLite DAOs share one helper.
     */
    @Provides
    @Singleton
    fun provideSqliteHelper(context: Context) = TicketingSqliteHelper(context)

    /**
     * The Room database is stored under the file name "menu-node-db". The builder sets no
     * migrations or other options, so Room defaults apply.
     */
    @Provides
    @Singleton
    fun provideRoomMenuNodeDatabase(context: Context): RoomMenuNodeDatabase =
        Room.databaseBuilder(
            context,
            RoomMenuNodeDatabase::class.java, "menu-node-db"
        ).build()

    @Provides
    @Singleton
    fun provideTicketActionDao(ticketingSqliteHelper: TicketingSqliteHelper): TicketActionDao =
        SqliteTicketActionDao(ticketingSqliteHelper.writableDatabase)

    /**
     * Unlike the action repository, this repository talks to the unauthenticated metadata service.
     */
    @Provides
    @Singleton
    fun provideTicketAnimationRepository(
        ticketAnimationDao: TicketAnimationDao,
        noAuthAgencyMetadataService: NoAuthAgencyMetadataService,
        graphQLErrorHandler: GraphQLErrorHandler
    ): TicketAnimationRepository {
        return DefaultTicketAnimationRepository(
            ticketAnimationDao,
            noAuthAgencyMetadataService,
            graphQLErrorHandler
        )
    }

    @Provides
    @Singleton
    fun providesLocationManager(context: Context): CynenixLocationManager {
        return DefaultCynenixLocationManager(context)
    }

    /**
     * The animation DAO gets the "localEncryptionModule" binding, the same qualified module that
     * the edit repository receives.
     */
    @Provides
    @Singleton
    fun providesTicketAnimationDao(
        ticketingSqliteHelper: TicketingSqliteHelper,
        @Named("localEncryptionModule") encryptionModule: EncryptionModule
    ): TicketAnimationDao {
        return SqliteTicketAnimationDao(ticketingSqliteHelper.writableDatabase, encryptionModule)
    }

    /**
     * This repository uses AuthAgencyMetadataService, whose binding lives elsewhere in the graph.
     * The argument order passed to the constructor differs from the parameter order of this
     * method.
     */
    @Provides
    @Singleton
    fun provideTicketActionRepository(
        agencyMetadataService: AuthAgencyMetadataService,
        ticketActionDao: TicketActionDao,
        appIdManager: AppIdManager,
        graphQLErrorHandler: GraphQLErrorHandler
    ): TicketActionRepository =
        DefaultTicketActionRepository(
            ticketActionDao,
            agencyMetadataService,
            appIdManager,
            graphQLErrorHandler
        )

    @Provides
    @Singleton
    fun provideSecurityCodesDao(
        ticketingSqliteHelper: TicketingSqliteHelper
    ): TicketSecurityCodesDao =
        SqliteTicketSecurityCodesDao(ticketingSqliteHelper.writableDatabase)

    /**
     * Security codes are fetched through the no-auth service, just as animations are.
     */
    @Provides
    @Singleton
    fun provideTicketSecurityCodeRepository(
        ticketSecurityCodesDao: TicketSecurityCodesDao,
        noAuthAgencyMetadataService: NoAuthAgencyMetadataService,
        graphQLErrorHandler: GraphQLErrorHandler
    ): TicketSecurityCodesRepository =
        DefaultTicketSecurityCodesRepository(
            ticketSecurityCodesDao,
            noAuthAgencyMetadataService,
            graphQLErrorHandler
        )

    /**
     * The edit repository is built from Context and the encryption module directly, without any
     * DAO from this module.
     */
    @Provides
    @Singleton
    fun providesTicketEditRepository(
        context: Context,
        @Named("localEncryptionModule") encryptionModule: EncryptionModule
    ): TicketEditRepository {
        return DefaultTicketEditRepository(context, encryptionModule)
    }

    @Provides
    @Singleton
    fun provideLocalRulesEngine(context: Context, gson: Gson): RulesEngine =
        DuktapeRulesEngine(context, gson)

    /**
     * This reads and writes through the "userBehaviorEntity" store provided just below, found by
     * its qualifier.
     */
    @Provides
    @Singleton
    fun providesFirstActivationModule(@Named("userBehaviorKeyValueStore") keyValueStore: KeyValueStore): FirstActivationModule {
        return DefaultFirstActivationModule(
            keyValueStore
        )
    }

    /**
     * The store is a Room-backed key-value store named "userBehaviorEntity", with its work
     * scheduled on the io scheduler.
     */
    @Provides
    @Singleton
    @Named("userBehaviorKeyValueStore")
    fun providesBehaviorKeyValueStore(
        application: Application,
        schedulerProvider: SchedulerProvider
    ): KeyValueStore = RoomKeyValueStore(
        application,
        "userBehaviorEntity",
        schedulerProvider.io()
    )

    /**
     * With no scope, each injection site receives its own fresh InMemoryMenuNodeTracker, so
     * tracked nodes are not shared between sites.
     */
    @Provides
    fun providesMenuNodeTracker(): MenuNodeTracker = InMemoryMenuNodeTracker()

    /**
     * With no scope, the configuration is read again on every injection. If any link in the
     * optional chain is null, the result is 0. For example, a missing ticketing block gives 0,
     * while an expirationGraceWindow of 30 gives 30L.
     */
    @Provides
    @Named("ticketingGracePeriodInSeconds")
    fun providesTicketingGracePeriodInSeconds(configManager: ConfigurationManager): Long {
        return configManager.get()
            .riderApp.features?.config?.ticketing?.expirationGraceWindow?.toLong() ?: 0
    }

    @Provides
    @Singleton
    fun providesV3PayloadGenerator(
        appIdManager: AppIdManager,
        locationManager: CynenixLocationManager
    ): V3TicketPayloadGenerator =
        V3TicketPayloadGenerator(appIdManager, locationManager)


    @Provides
    @Singleton
    fun providesV4PayloadGenerator(
        appIdManager: AppIdManager,
        locationManager: CynenixLocationManager
    ): V4TicketPayloadGenerator =
        V4TicketPayloadGenerator(appIdManager, locationManager)


    /**
     * ZoneId.systemDefault() is evaluated once, when this singleton is built. A later change to
     * the device time zone is not seen by this generator. CatalogDao is supplied from elsewhere in
     * the graph.
     */
    @Provides
    @Singleton
    fun providesAmtrackVrePayloadGenerator(
        ticketDao: TicketDao,
        catalogDao: CatalogDao
    ): AmtrakVreTicketPayloadGenerator =
        AmtrakVreTicketPayloadGenerator(ticketDao, catalogDao, ZoneId.systemDefault())

    /**
     * @param v3TicketPayloadGenerator use case fallback
     */
    @Provides
    @Singleton
    fun provideTicketPayloadFactory(
        v3TicketPayloadGenerator: V3TicketPayloadGenerator,
        v4TicketPayloadGenerator: V4TicketPayloadGenerator,
        amtrakVreTicketPayloadGenerator: AmtrakVreTicketPayloadGenerator
    ): TicketPayloadFactory =
        DefaultTicketPayloadFactory(
            mapOf(
                PayloadVersion.V3 to v3TicketPayloadGenerator,
                PayloadVersion.V4 to v4TicketPayloadGenerator,
                PayloadVersion.AMTRAK_VRE to amtrakVreTicketPayloadGenerator
            ),
            v3TicketPayloadGenerator
        )
}
