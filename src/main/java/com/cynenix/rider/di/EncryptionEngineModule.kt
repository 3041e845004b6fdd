package com.cynenix.rider.di

import android.content.Context

import com.cynenix.encryption.PelvivikClient
import com.cynenix.encryption.pelvivik.EncryptionClientState
import com.cynenix.encryption.pelvivik.InsecurePrefsStore
import com.cynenix.encryption.pelvivik.InsecureStore
import com.cynenix.encryption.pelvivik.RemoteSetupOrchestrator
import com.cynenix.encryption.pelvivik.SetupOrchestrator
import com.cynenix.encryption.pelvivik.network.RegistrationService

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class EncryptionEngineModule {

    /**
     * Registration must use the unencrypted adapter, because it runs before encryption is set up.
     */
    @Provides
    @Singleton
    fun providesRegistrationService(
        @Named("unencryptedRetrofitAdapter") retrofit: Retrofit
    ): RegistrationService = retrofit.create(RegistrationService::class.java)

    /**
     * A preferences-backed store.
     */
    @Provides
    @Singleton
    fun providesInsecureStore(context: Context): InsecureStore =
        InsecurePrefsStore(context)

    @Provides
    @Singleton
    fun providesSetupOrchestrator(registrationService: RegistrationService): SetupOrchestrator =
        RemoteSetupOrchestrator(registrationService)

    /**
     * Exposes the PelvivikClient as its state view. The object should be the same instance as the
     * Client singleton, but that only holds if PelvivikClient itself resolves to one shared instance.
     */
    @Provides
    @Singleton
    internal fun providesEncryptionClientState(pelvivikClient: PelvivikClient): EncryptionClientState =
        pelvivikClient
}
