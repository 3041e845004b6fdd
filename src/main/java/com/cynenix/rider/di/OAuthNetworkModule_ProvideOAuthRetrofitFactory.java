/*
 * Supplies the Retrofit instance built by OAuthNetworkModule.provideOAuthRetrofit. The inputs are
 * a Cache, an access-token authenticator and interceptor, six further Interceptor instances and a
 * Converter.Factory. The constructor and create store the module and the ten providers without
 * checks. Each get() resolves all ten in parameter order and delegates to the static helper, which
 * throws if the module returns null. This class fixes only which value reaches which parameter;
 * how the interceptors are arranged in the client is left to provideOAuthRetrofit.
 */
package com.cynenix.rider.di;

import com.cynenix.authentication.oauth.AccessTokenAuthenticator;
import com.cynenix.authentication.oauth.AccessTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class OAuthNetworkModule_ProvideOAuthRetrofitFactory implements Factory<Retrofit> {
  private final OAuthNetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider;

  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  /**
   * Six fields share the type Provider<Interceptor>, so the compiler cannot catch two of them
   * being swapped in the constructor, create or get. Each must stay aligned by position with the
   * matching module parameter.
   */
  private final Provider<Interceptor> stethoInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> networkConnectionInterceptorProvider;

  private final Provider<Interceptor> encryptionInterceptorProvider;

  private final Provider<Interceptor> phoneHomeUpdateInterceptorProvider;

  /**
   * Passed last to the module. Converter.Factory is Retrofit's hook for converting request and
   * response bodies to and from objects.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  public OAuthNetworkModule_ProvideOAuthRetrofitFactory(OAuthNetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<Interceptor> stethoInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> networkConnectionInterceptorProvider,
      Provider<Interceptor> encryptionInterceptorProvider,
      Provider<Interceptor> phoneHomeUpdateInterceptorProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.accessTokenAuthenticatorProvider = accessTokenAuthenticatorProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
    this.stethoInterceptorProvider = stethoInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.networkConnectionInterceptorProvider = networkConnectionInterceptorProvider;
    this.encryptionInterceptorProvider = encryptionInterceptorProvider;
    this.phoneHomeUpdateInterceptorProvider = phoneHomeUpdateInterceptorProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  /**
   * Each call resolves all ten providers and builds a new Retrofit through the module; a provider
   * that throws aborts the whole build.
   */
  @Override
  public Retrofit get() {
    return provideOAuthRetrofit(module, cacheProvider.get(), accessTokenAuthenticatorProvider.get(), accessTokenInterceptorProvider.get(), stethoInterceptorProvider.get(), loggingInterceptorProvider.get(), headerInterceptorProvider.get(), networkConnectionInterceptorProvider.get(), encryptionInterceptorProvider.get(), phoneHomeUpdateInterceptorProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Positional twin of the constructor, with the same argument order. Reordering parameters here
   * without matching the constructor would bind the wrong interceptor without any compile error.
   */
  public static OAuthNetworkModule_ProvideOAuthRetrofitFactory create(OAuthNetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<AccessTokenAuthenticator> accessTokenAuthenticatorProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider,
      Provider<Interceptor> stethoInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> networkConnectionInterceptorProvider,
      Provider<Interceptor> encryptionInterceptorProvider,
      Provider<Interceptor> phoneHomeUpdateInterceptorProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new OAuthNetworkModule_ProvideOAuthRetrofitFactory(module, cacheProvider, accessTokenAuthenticatorProvider, accessTokenInterceptorProvider, stethoInterceptorProvider, loggingInterceptorProvider, headerInterceptorProvider, networkConnectionInterceptorProvider, encryptionInterceptorProvider, phoneHomeUpdateInterceptorProvider, converterFactoryProvider);
  }

  public static Retrofit provideOAuthRetrofit(OAuthNetworkModule instance, Cache cache,
      AccessTokenAuthenticator accessTokenAuthenticator,
      AccessTokenInterceptor accessTokenInterceptor, Interceptor stethoInterceptor,
      Interceptor loggingInterceptor, Interceptor headerInterceptor,
      Interceptor networkConnectionInterceptor, Interceptor encryptionInterceptor,
      Interceptor phoneHomeUpdateInterceptor, Converter.Factory converterFactory) {
    // A null from provideOAuthRetrofit becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOAuthRetrofit(cache, accessTokenAuthenticator, accessTokenInterceptor, stethoInterceptor, loggingInterceptor, headerInterceptor, networkConnectionInterceptor, encryptionInterceptor, phoneHomeUpdateInterceptor, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
