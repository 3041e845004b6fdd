/*
 * Supplies a PhraseManager. Each get fetches the application Context and a PhraseRepository from
 * their providers and passes them to PhraseDaggerModule.providesPhraseManager, which must not
 * return null.
 */
package com.cynenix.rider.di;

import android.content.Context;

import com.cynenix.phrase.PhraseManager;
import com.cynenix.phrase.repository.PhraseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhraseDaggerModule_ProvidesPhraseManagerFactory implements Factory<PhraseManager> {
  private final PhraseDaggerModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<PhraseRepository> phraseRepositoryProvider;

  public PhraseDaggerModule_ProvidesPhraseManagerFactory(PhraseDaggerModule module,
      Provider<Context> applicationContextProvider,
      Provider<PhraseRepository> phraseRepositoryProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.phraseRepositoryProvider = phraseRepositoryProvider;
  }

  @Override
  public PhraseManager get() {
    // Both providers are resolved on every call. Whether the same PhraseRepository comes back each
    // time depends on how that provider is scoped, not on this class.
    return providesPhraseManager(module, applicationContextProvider.get(), phraseRepositoryProvider.get());
  }

  public static PhraseDaggerModule_ProvidesPhraseManagerFactory create(PhraseDaggerModule module,
      Provider<Context> applicationContextProvider,
      Provider<PhraseRepository> phraseRepositoryProvider) {
    return new PhraseDaggerModule_ProvidesPhraseManagerFactory(module, applicationContextProvider, phraseRepositoryProvider);
  }

  public static PhraseManager providesPhraseManager(PhraseDaggerModule instance,
      Context applicationContext, PhraseRepository phraseRepository) {
    // A null from the module method becomes a NullPointerException carrying this message instead
    // of being injected.
    return Preconditions.checkNotNull(instance.providesPhraseManager(applicationContext, phraseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
