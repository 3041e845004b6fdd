/*
 * Dagger bindings for phrases: a PhraseService created from the no-auth adapter feeds a
 * file-system repository, which a phrase manager wraps. The repository also needs Gson, the
 * application Context and a string named "defaultPhraseJsonPath". None of these three is bound
 * here, so the same component has to provide them.
 */
package com.cynenix.rider.di

import android.content.Context

import com.google.gson.Gson
import com.cynenix.phrase.DefaultPhraseManager
import com.cynenix.phrase.PhraseManager
import com.cynenix.phrase.network.PhraseService
import com.cynenix.phrase.repository.FileSystemPhraseRepository
import com.cynenix.phrase.repository.PhraseRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class PhraseDaggerModule {

    @Provides
    @Singleton
    fun providePhraseService(@Named("noAuthRetrofitAdapter") retrofit: Retrofit): PhraseService {
        // Uses the no-auth adapter, so phrase requests are not given an access token.
        return retrofit.create(PhraseService::class.java)
    }

    @Provides
    @Singleton
    fun providesPhraseRepository(phraseService: PhraseService,
                                 gson: Gson,
                                 applicationContext: Context,
                                 @Named("defaultPhraseJsonPath") defaultPhraseJsonPath: String): PhraseRepository {

        // The default JSON path is handed over unchanged; how the repository uses it is decided
        // inside FileSystemPhraseRepository.
        return FileSystemPhraseRepository(phraseService, gson, applicationContext, defaultPhraseJsonPath)
    }

    @Provides
    @Singleton
    fun providesPhraseManager(applicationContext: Context,
                              phraseRepository: PhraseRepository) : PhraseManager {
        return DefaultPhraseManager(applicationContext, phraseRepository)
    }
}
