/*
 * Supplies the app's single EventTrackers, built from the application, the configuration and the
 * third party settings that Dagger already provides.
 */
package com.cynenix.rider.eventtracking.di

import android.app.Application

import com.cynenix.rider.configuration.ConfigurationManager
import com.cynenix.rider.eventtracking.eventtracker.EventTrackers
import com.cynenix.rider.thirdparty.ThirdPartyManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Dagger module providing the analytics trackers. One set is shared by the app, so a sync that
 * recreates the trackers changes them for everyone.
 */
@Module
class TrackingDaggerModule {

    @Provides
    @Singleton
    fun providesEventTrackersList(application: Application,
                                  configurationManager: ConfigurationManager,
                                  thirdPartyManager: ThirdPartyManager): EventTrackers {
        return EventTrackers(application, configurationManager, thirdPartyManager)
    }
}
