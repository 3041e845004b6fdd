/*
 * Dagger bindings that turn one base service URL, given when the module is built, into three
 * differently configured Retrofit adapters, each told apart by a @Named qualifier. The unencrypted
 * adapter gets four shared interceptors and the "/api" path. The no-auth adapter adds the
 * encryption and phone-home interceptors and uses "/secure-api". The OAuth adapter adds a cache,
 * an access-token authenticator and an access-token interceptor on top of that. The no-auth
 * adapter backs RefreshService, which in turn feeds the account repository; Dagger builds each
 * singleton once per component, ordered by these dependencies.
 */
package com.cynenix.rider.di

import android.accounts.AccountManager
import android.content.Context

import com.cynenix.ScopeProvider
import com.cynenix.authentication.oauth.AccessTokenAuthenticator
import com.cynenix.authentication.oauth.AccessTokenInterceptor
import com.cynenix.authentication.oauth.RefreshService
import com.cynenix.authentication.repository.AccountManagerRepository
import com.cynenix.authentication.repository.DefaultAccountManagerRepository
import com.cynenix.network.graphql.GraphQLErrorHandler
import com.cynenix.network.na.RetrofitFactory
import com.cynenix.rider.R

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.Interceptor

import retrofit2.Converter
import retrofit2.Retrofit

@Module
class OAuthNetworkModule(private val graphqlBaseServiceUrl: String) {

    @Provides
    @Singleton
    fun provideRefreshService(@Named("noAuthRetrofitAdapter") retrofit: Retrofit): RefreshService {
        // Built on the no-auth adapter, so refresh calls carry none of the cache, authenticator or
        // access-token interceptor that only the OAuth adapter receives.
        return retrofit.create(RefreshService::class.java)
    }

    @Provides
    @Singleton
    @Named("unencryptedRetrofitAdapter")
    fun provideUnencryptedRetrofit(
        @Named("stethoInterceptor") stethoInterceptor: Interceptor,
        @Named("httpLoggingInterceptor") loggingInterceptor: Interceptor,
        @Named("headerInterceptor") headerInterceptor: Interceptor,
        @Named("networkConnectionInterceptor") networkConnectionInterceptor: Interceptor,
        converterFactory: Converter.Factory): Retrofit {

        // Only the four shared interceptors are passed, with no encryption or phone-home
        // interceptor, and the path is "/api" rather than the "/secure-api" used by the other two
        // adapters.
        return RetrofitFactory.createUnencryptedRetrofit(
            stethoInterceptor, loggingInterceptor, headerInterceptor, networkConnectionInterceptor,
            graphqlBaseServiceUrl, "/api", converterFactory = converterFactory)
    }

    @Provides
    @Singleton
    @Named("noAuthRetrofitAdapter")
    fun provideNoAuthRetrofit(
        @Named("stethoInterceptor") stethoInterceptor: Interceptor,
        @Named("httpLoggingInterceptor") loggingInterceptor: Interceptor,
        @Named("headerInterceptor") headerInterceptor: Interceptor,
        @Named("networkConnectionInterceptor") networkConnectionInterceptor: Interceptor,
        @Named("encryptionInterceptor") encryptionInterceptor: Interceptor,
        @Named("phoneHomeUpdateInterceptor") phoneHomeUpdateInterceptor: Interceptor,
        converterFactory: Converter.Factory): Retrofit {

        // Passes the same four interceptors plus the encryption and phone-home ones, but no cache
        // or token handling, so requests made through it go out without an access token from this
        // module.
        return RetrofitFactory.createEncryptedNoAuthRetrofit(
            stethoInterceptor, loggingInterceptor, headerInterceptor, networkConnectionInterceptor,
            encryptionInterceptor, phoneHomeUpdateInterceptor, graphqlBaseServiceUrl, "/secure-api", converterFactory = converterFactory)
    }

    @Provides
    @Singleton
    @Named("oAuthRetrofitAdapter")
    fun provideOAuthRetrofit(
        cache: Cache,
        accessTokenAuthenticator: AccessTokenAuthenticator,
        accessTokenInterceptor: AccessTokenInterceptor,
        @Named("stethoInterceptor") stethoInterceptor: Interceptor,
        @Named("httpLoggingInterceptor") loggingInterceptor: Interceptor,
        @Named("headerInterceptor") headerInterceptor: Interceptor,
        @Named("networkConnectionInterceptor") networkConnectionInterceptor: Interceptor,
        @Named("encryptionInterceptor") encryptionInterceptor: Interceptor,
        @Named("phoneHomeUpdateInterceptor") phoneHomeUpdateInterceptor: Interceptor,
        converterFactory: Converter.Factory): Retrofit {

        // Receives everything the no-auth adapter gets plus cache, authenticator and token
        // interceptor; the converter factory is passed by position here, so argument order must
        // match the factory method's parameters.
        return RetrofitFactory.createEncryptedAuthenticatedRetrofit(
            cache, accessTokenAuthenticator, accessTokenInterceptor, stethoInterceptor,
            loggingInterceptor, headerInterceptor, networkConnectionInterceptor,
            encryptionInterceptor, phoneHomeUpdateInterceptor, graphqlBaseServiceUrl,
            "/secure-api", converterFactory)
    }

    @Provides
    @Singleton
    internal fun providesAccountManagerRepository(refreshService: RefreshService,
                                                  context: Context,
                                                  scopeProvider: ScopeProvider,
                                                  graphQLErrorHandler: GraphQLErrorHandler): AccountManagerRepository {

        // The account type comes from a string resource, so the accounts this repository works
        // with are keyed by whatever that resource holds in the app build.
        return DefaultAccountManagerRepository(
            context, refreshService,
            AccountManager.get(context),
            scopeProvider,
            context.getString(R.string.account_manager_account_type),
            graphQLErrorHandler)
    }

}
