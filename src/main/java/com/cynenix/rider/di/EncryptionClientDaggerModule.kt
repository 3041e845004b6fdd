/*
 * Provides the Client binding as a PelvivikClient, built once per component.
 */
package com.cynenix.rider.di

import android.content.Context

import com.cynenix.SchedulerProvider
import com.cynenix.encryption.Client
import com.cynenix.encryption.PelvivikClient
import com.cynenix.encryption.pelvivik.InsecureStore
import com.cynenix.encryption.pelvivik.SetupOrchestrator

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Binds the Client interface to PelvivikClient. Its dependencies come from EncryptionEngineModule.
 */
@Module
class EncryptionClientDaggerModule {

    @Provides
    @Singleton
    fun providesCynenixEncryptionClient(
        context: Context,
        insecureStore: InsecureStore,
        setupOrchestrator: SetupOrchestrator,
        schedulerProvider: SchedulerProvider
    ): Client = PelvivikClient(context, insecureStore, setupOrchestrator, schedulerProvider)
}
