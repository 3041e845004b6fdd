/*
 * Populates an AttributionsActivity. The AttributionsPresenter goes through the
 * LifecycleAwarePresenterActivity injector. Seven further dependencies (configuration, fonts,
 * phrases, security rules, account repository, schedulers and row overrides) go through the
 * matching static setters of the CynenixBaseActivity injector. The class holds only the eight
 * Providers; values are fetched inside injectMembers, one get() per Provider per call, never at
 * construction.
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

public final class AttributionsActivity_MembersInjector implements MembersInjector<AttributionsActivity> {
  /**
   * The presenter Provider is the one dependency tied to this activity type; the other seven are
   * the shared base-activity set.
   */
  private final Provider<AttributionsPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Keeps references only; since every Provider type here is distinct, mixing up arguments is
   * caught at compile time.
   */
  public AttributionsActivity_MembersInjector(Provider<AttributionsPresenter> presenterProvider,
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
   * Static entry point returning a new injector built from the same eight Providers.
   */
  public static MembersInjector<AttributionsActivity> create(
      Provider<AttributionsPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new AttributionsActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  @Override
  public void injectMembers(AttributionsActivity instance) {
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    // The base-activity values go through CynenixBaseActivity_MembersInjector's static setters
    // instead of direct field writes, which keeps how those fields are stored out of this class.
    CynenixBaseActivity_MembersInjector.injectConfigManager(
        instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(
        instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(
        instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(
        instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(
        instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(
        instance, schedulerProvider.get());
    // Final step; the activity is fully injected only if this call returns.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(
        instance, rowOverridesRepositoryProvider.get());
  }
}
