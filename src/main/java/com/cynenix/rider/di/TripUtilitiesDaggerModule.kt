/*
 * Provides trip utility bindings: a link parser, a Room key-value store for trip search, and a
 * permission manager that persists into that store. The "tripSearchRoomEntityName" qualifier is
 * used on both a String and a KeyValueStore. Dagger keys bindings by type plus qualifier, so the
 * two do not clash.
 */
package com.cynenix.rider.di

import android.app.Application
import android.content.Context

import com.cynenix.AppIdManager
import com.cynenix.SchedulerProvider
import com.cynenix.ScopeProvider
import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.keyvaluestore.room.RoomKeyValueStore
import com.cynenix.permission.AndroidPermissionManager
import com.cynenix.permission.PermissionManager
import com.cynenix.rider.R
import com.cynenix.rider.tripUtilities.DefaultLinkParser
import com.cynenix.rider.tripUtilities.LinkParser
import com.cynenix.user.module.UserModule
import com.vanniktech.rxpermission.RealRxPermission

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class TripUtilitiesDaggerModule {
    /**
     * The parser gets the rider web URL string resource and a regex that matches brace-wrapped
     * letters. For example, "{userId}" matches with group 1 "userId", while "{user_id}" does not
     * match because the underscore falls outside the letter class.
     */
    @Singleton
    @Provides
    fun provideLinkParser(
        appIdManager: AppIdManager,
        scopeProvider: ScopeProvider,
        userModule: UserModule,
        context: Context,
        schedulerProvider: SchedulerProvider
    ): LinkParser = DefaultLinkParser(
        appIdManager,
        scopeProvider,
        userModule,
        context.getString(R.string.rider_web_url),
        "\\{([a-zA-Z]+)\\}".toRegex(),
        schedulerProvider
    )

    /**
     * This unscoped constant supplies the entity name injected into the key-value store below.
     */
    @Provides
    @Named("tripSearchRoomEntityName")
    fun providesTripSearchRoomEntityName() = "cynenixTripSearchRoomEntityName"

    /**
     * The String parameter and the returned store share one qualifier name. Their differing types
     * keep them as separate bindings.
     */
    @Singleton
    @Provides
    @Named("tripSearchRoomEntityName")
    fun provideKeyValueStore(
        application: Application,
        schedulerProvider: SchedulerProvider,
        @Named("tripSearchRoomEntityName") entityName: String
    ): KeyValueStore {
        return RoomKeyValueStore(
            application,
            entityName,
            schedulerProvider.io()
        )
    }

    /**
     * The permission manager stores its data in the trip search key-value store, and it wraps the
     * RxPermission instance for this application.
     */
    @Singleton
    @Provides
    fun providePermissionModule(
        application: Application,
        @Named("tripSearchRoomEntityName") keyValueStore: KeyValueStore
    ): PermissionManager =
        AndroidPermissionManager(
            application,
            keyValueStore,
            RealRxPermission.getInstance(application)
        )
}
