/*
 * Injects an AboutUsActivity from eight Providers held as final fields. injectMembers hands the
 * AboutUsPresenter to the LifecycleAwarePresenterActivity injector. It then passes seven shared
 * dependencies, from the configuration manager to the row overrides repository, to the
 * CynenixBaseActivity injector's per-field setters, so the activity itself holds no injection
 * logic. No Provider is queried before injectMembers, which queries each one once per call.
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

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
  /**
   * Only this Provider is specific to the screen; the other seven feed the CynenixBaseActivity
   * setters below.
   */
  private final Provider<AboutUsPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Stores the Providers without calling get() or checking for null, so a null Provider only fails
   * once injectMembers reaches it.
   */
  public AboutUsActivity_MembersInjector(Provider<AboutUsPresenter> presenterProvider,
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
   * Static factory equivalent to the constructor, with the same parameter order.
   */
  public static MembersInjector<AboutUsActivity> create(
      Provider<AboutUsPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new AboutUsActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  @Override
  public void injectMembers(AboutUsActivity instance) {
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    // Each setter receives the instance and a value just obtained from its Provider, so injecting
    // the same activity again queries every Provider again.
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
    // Last write; once it returns, the activity holds all eight injected values.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(
        instance, rowOverridesRepositoryProvider.get());
  }
}
