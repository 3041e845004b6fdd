/*
 * Dagger module that binds PushMessengers to DefaultPushMessengers, built from the application,
 * feature manager and third-party manager.
 */
package com.cynenix.rider.pushmessaging.di

import android.app.Application

import com.cynenix.rider.configuration.feature.FeatureManager
import com.cynenix.rider.pushmessaging.DefaultPushMessengers
import com.cynenix.rider.pushmessaging.PushMessengers
import com.cynenix.rider.thirdparty.ThirdPartyManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PushMessagingDaggerModule {

    @Provides
    @Singleton
    fun providesPushMessengers(application: Application,
                            featureManager: FeatureManager,
                            thirdPartyManager: ThirdPartyManager) : PushMessengers {

        return DefaultPushMessengers(application, featureManager, thirdPartyManager)
    }
}
