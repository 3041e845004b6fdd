/*
 * Supplies a PhraseRepository by resolving a PhraseService, a Gson instance, the application
 * Context and a String from four providers, then delegating to
 * PhraseDaggerModule.providesPhraseRepository. Construction only stores references and the work
 * happens in get. The static providesPhraseRepository lets the same null-checked call be made with
 * objects already at hand.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.google.gson.Gson;
import com.cynenix.phrase.network.PhraseService;
import com.cynenix.phrase.repository.PhraseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhraseDaggerModule_ProvidesPhraseRepositoryFactory implements Factory<PhraseRepository> {
  private final PhraseDaggerModule module;

  private final Provider<PhraseService> phraseServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * Supplies a plain String. The static method receives it as phraseManagerDefaultAssetJsonPath
   * and passes it through unchanged as the fourth argument.
   */
  private final Provider<String> defaultPhraseJsonPathProvider;

  public PhraseDaggerModule_ProvidesPhraseRepositoryFactory(PhraseDaggerModule module,
      Provider<PhraseService> phraseServiceProvider, Provider<Gson> gsonProvider,
      Provider<Context> applicationContextProvider,
      Provider<String> defaultPhraseJsonPathProvider) {
    this.module = module;
    this.phraseServiceProvider = phraseServiceProvider;
    this.gsonProvider = gsonProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.defaultPhraseJsonPathProvider = defaultPhraseJsonPathProvider;
  }

  @Override
  public PhraseRepository get() {
    // Providers are resolved left to right: service, Gson, Context, then the path String. An
    // exception from any of them prevents the module method from running.
    return providesPhraseRepository(module, phraseServiceProvider.get(), gsonProvider.get(), applicationContextProvider.get(), defaultPhraseJsonPathProvider.get());
  }

  public static PhraseDaggerModule_ProvidesPhraseRepositoryFactory create(PhraseDaggerModule module,
      Provider<PhraseService> phraseServiceProvider, Provider<Gson> gsonProvider,
      Provider<Context> applicationContextProvider,
      Provider<String> defaultPhraseJsonPathProvider) {
    return new PhraseDaggerModule_ProvidesPhraseRepositoryFactory(module, phraseServiceProvider, gsonProvider, applicationContextProvider, defaultPhraseJsonPathProvider);
  }

  public static PhraseRepository providesPhraseRepository(PhraseDaggerModule instance,
      PhraseService phraseService, Gson gson, Context applicationContext,
      String phraseManagerDefaultAssetJsonPath) {
    // The module result is null-checked, and a null return throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesPhraseRepository(phraseService, gson, applicationContext, phraseManagerDefaultAssetJsonPath), "Cannot return null from a non-@Nullable @Provides method");
  }
}
