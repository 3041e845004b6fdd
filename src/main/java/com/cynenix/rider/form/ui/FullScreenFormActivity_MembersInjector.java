/*
 * Fills the injectable fields of an existing FullScreenFormActivity whose presenter type is the
 * parameter P, bounded by FullScreenFormPresenter. injectMembers resolves eight providers once
 * each and assigns the results through static setters of the activity's superclasses: the
 * presenter first, then seven base-activity dependencies. Keeping P on the injector ties the
 * presenter provider to the activity's own presenter type, so one injector class serves every
 * FullScreenFormActivity variant without casts.
 */
package com.cynenix.rider.form.ui;

import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link FullScreenFormActivity}
 */
public final class FullScreenFormActivity_MembersInjector<P extends FullScreenFormPresenter> implements
    MembersInjector<FullScreenFormActivity<P>> {
  /**
   * Typed as P rather than FullScreenFormPresenter, so the compiler rejects a provider whose
   * presenter does not match the activity's type argument.
   */
  private final Provider<P> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public FullScreenFormActivity_MembersInjector(Provider<P> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.fontProvider = fontProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.securityRulesEngineProvider = securityRulesEngineProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.rowOverridesRepositoryProvider = rowOverridesRepositoryProvider;
  }

  /**
   * P is inferred from presenterProvider, so callers normally need no explicit type argument; a
   * provider of some FullScreenFormPresenter subtype yields an injector for FullScreenFormActivity
   * of that same subtype.
   */
  public static <P extends FullScreenFormPresenter> MembersInjector<FullScreenFormActivity<P>> create(
      Provider<P> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    // A new injector is returned per call; it shares the passed providers but keeps no other
    // state.
    return new FullScreenFormActivity_MembersInjector<P>(presenterProvider, configManagerProvider,
        fontProvider, phraseManagerProvider, securityRulesEngineProvider,
        accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  /**
   * Runs the same sequence as the display-only injector. The fields live on
   * LifecycleAwarePresenterActivity and CynenixBaseActivity, which is why each assignment goes
   * through their generated static helpers.
   */
  @Override
  public void injectMembers(FullScreenFormActivity<P> instance) {
    // Each provider is resolved right before its assignment, so a provider that throws leaves
    // earlier fields set and later ones untouched, and nothing here undoes them.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // Returned values are assigned without any null check, so a provider returning null leaves the
    // matching field null.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
  }
}
