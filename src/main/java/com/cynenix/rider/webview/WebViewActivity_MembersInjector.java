/*
 * Injects a WebViewActivity's fields after construction. The constructor or create captures the
 * providers, and injectMembers resolves each one and routes the value to the setter owned by the
 * class that declares the field. The presenter, typed here as WebViewPresenter, goes through
 * LifecycleAwarePresenterActivity_MembersInjector. Configuration, fonts, phrases, security rules,
 * the account repository, schedulers and row overrides go through
 * CynenixBaseActivity_MembersInjector, in the same order the upgrade tour injector uses. Nothing
 * is resolved before injectMembers runs, so the graph only has to be complete when an activity is
 * injected.
 */
package com.cynenix.rider.webview;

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
 * Fills the injectable fields of a WebViewActivity after the framework constructs it, covering the
 * presenter plus the seven CynenixBaseActivity dependencies.
 */
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * This is the only provider whose type differs from RaToMa1UpgradeTourActivity_MembersInjector;
   * the remaining seven match it in type and role.
   */
  private final Provider<WebViewPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Stores the providers without calling them, so building an injector creates none of the
   * dependencies.
   */
  public WebViewActivity_MembersInjector(
      Provider<WebViewPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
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
   * Takes the same parameters in the same order as the constructor. Each call builds a separate
   * injector, with no caching.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<WebViewPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new WebViewActivity_MembersInjector(
        presenterProvider,
        configManagerProvider,
        fontProvider,
        phraseManagerProvider,
        securityRulesEngineProvider,
        accountManagerRepositoryProvider,
        schedulerProvider,
        rowOverridesRepositoryProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Presenter is injected via the LifecycleAwarePresenterActivity injector, the remaining fields
    // via CynenixBaseActivity's; each get() is evaluated per call, so scoping on the providers
    // controls sharing.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    // If any get() throws, the fields set before it keep their new values and the later ones are
    // never reached, leaving a partly injected activity.
    CynenixBaseActivity_MembersInjector.injectConfigManager(
        instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(
        instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(
        instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(
        instance, schedulerProvider.get());
    // Last step. A field added to CynenixBaseActivity is not filled by this injector until a
    // matching provider, constructor parameter and setter call are added here and in
    // RaToMa1UpgradeTourActivity_MembersInjector.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(
        instance, rowOverridesRepositoryProvider.get());
  }
}
