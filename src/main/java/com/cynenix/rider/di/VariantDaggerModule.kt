/*
 * Supplies the application's Timber.Tree as a single TimberReportingTree that is given the
 * CrashReporter.
 */
package com.cynenix.rider.di

import com.cynenix.CrashReporter
import com.cynenix.rider.logging.TimberReportingTree

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import timber.log.Timber

@Module
class VariantDaggerModule{

    @Provides
    @Singleton
    fun providesTimberReportingTree(crashReporter: CrashReporter): Timber.Tree {
        return TimberReportingTree(crashReporter)
    }

}
