/*
 * Registers two services with dagger.android: each abstract method makes Dagger generate a
 * subcomponent that injects the returned service type.
 */
package com.cynenix.rider.di.service

import com.cynenix.rider.pushmessaging.firebase.FirebaseCloudMessagingService
import com.cynenix.rider.sync.DataSyncIntentService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injectors of the app's services: each one listed here gets its @Inject members
 * from the app component through AndroidInjection.
 */
@Module
abstract class ServiceBindingModule {
    @ContributesAndroidInjector
    abstract fun contributeFirebaseCloudMessagingService(): FirebaseCloudMessagingService

    @ContributesAndroidInjector
    abstract fun contributeDataSyncIntentService(): DataSyncIntentService
}
