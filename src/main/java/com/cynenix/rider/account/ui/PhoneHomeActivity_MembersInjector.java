/*
 * Supplies a PhoneHomeActivity with its dependencies once the instance exists. The constructor or
 * the static create factory stores eight javax.inject Providers in final fields. Later,
 * injectMembers asks each provider for one value and passes it, with the activity, to static
 * inject helpers. The PhoneHomePresenter goes through
 * LifecycleAwarePresenterActivity_MembersInjector and the other seven go through
 * CynenixBaseActivity_MembersInjector. The injector keeps no per-activity state, so one object can
 * serve any number of injectMembers calls.
 */
package com.cynenix.rider.account.ui;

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

public final class PhoneHomeActivity_MembersInjector implements MembersInjector<PhoneHomeActivity> {
  /**
   * This is the only provider whose type belongs to this activity alone; the seven below are the
   * dependencies that the base-activity helpers accept.
   */
  private final Provider<PhoneHomePresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public PhoneHomeActivity_MembersInjector(Provider<PhoneHomePresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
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
   * Passes its arguments to the constructor in the same order. Each parameter has a distinct
   * Provider type, so a swapped argument fails to compile instead of injecting the wrong object.
   */
  public static MembersInjector<PhoneHomeActivity> create(
      Provider<PhoneHomePresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new PhoneHomeActivity_MembersInjector(presenterProvider, configManagerProvider,
        fontProvider, phraseManagerProvider, securityRulesEngineProvider,
        accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  /**
   * Calls get on every provider exactly once per call. An unscoped binding therefore yields a
   * fresh object for each activity injected, while a scoped binding hands back its shared
   * instance.
   */
  @Override
  public void injectMembers(PhoneHomeActivity instance) {
    // To add a dependency, add a provider field, a parameter to both the constructor and create,
    // and a matching call in this method.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance,
        configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance,
        securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance,
        accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance,
        rowOverridesRepositoryProvider.get());
  }
}
