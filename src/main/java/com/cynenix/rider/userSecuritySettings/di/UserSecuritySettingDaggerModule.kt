/*
 * Supplies the user security settings as Dagger singletons. A Room-backed key-value store is built
 * first, on the io scheduler. The security settings module then combines that store with the
 * biometrics provider and the app's private shared preferences. The @Named qualifier marks both
 * the store and its entity name string.
 */
package com.cynenix.rider.userSecuritySettings.di

import android.app.Application
import android.content.Context

import com.cynenix.BiometricsProvider
import com.cynenix.SchedulerProvider
import com.cynenix.keyvaluestore.KeyValueStore
import com.cynenix.keyvaluestore.room.RoomKeyValueStore
import com.cynenix.userSecuritySettings.DefaultUserSecuritySettingsModule
import com.cynenix.userSecuritySettings.UserSecuritySettingsModule

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class UserSecuritySettingDaggerModule {

  @Provides
  @Singleton
  fun providesUserSecuritySettingsModule(
    @Named("userSecuritySettingsRoomEntityName") keyValueStore: KeyValueStore,
    context: Context,
    biometricsProvider: BiometricsProvider
  ): UserSecuritySettingsModule {

    val sharedPrefs = context.getSharedPreferences("cynenix.riderapp.sharedPrefs", Context.MODE_PRIVATE)
    val userSecuritySettingModule = DefaultUserSecuritySettingsModule(keyValueStore, biometricsProvider, sharedPrefs)
    return userSecuritySettingModule
  }

  @Provides
  @Named("userSecuritySettingsRoomEntityName")
  @Singleton
  fun provideKeyValueStore(
    application: Application,
    schedulerProvider: SchedulerProvider,
    @Named("userSecuritySettingsRoomEntityName") entityName: String
  ): KeyValueStore {
    // The store is built with the io() scheduler from the SchedulerProvider.
    val keyValueStore = RoomKeyValueStore(application, entityName, schedulerProvider.io())
    return keyValueStore
  }

  /**
   * This binding is not scoped. It shares its qualifier with the KeyValueStore binding, and Dagger
   * tells the two apart by return type.
   */
  @Provides
  @Named("userSecuritySettingsRoomEntityName")
  fun providesUserSecuritySettingsRoomEntityName(): String = "userSecuritySettingsRoomEntityName"
}
