/*
 * Completes a ResetPasswordActivity by injecting its dependencies after construction. Eight
 * Providers are handed in through the constructor or the create factory and kept in final fields.
 * On injectMembers, each provider is asked for one value, which is passed with the activity to a
 * static helper. The ResetPasswordPresenter from the com.cynenix.rider.account package goes
 * through LifecycleAwarePresenterActivity_MembersInjector, and the seven shared dependencies go
 * through CynenixBaseActivity_MembersInjector. Apart from the provider references, nothing is
 * stored, so one injector can be reused across activities.
 */
package com.cynenix.rider.account.ui;

import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.account.ResetPasswordPresenter;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  /**
   * This presenter type is imported from com.cynenix.rider.account rather than this ui package;
   * the remaining fields feed the base-activity helpers.
   */
  private final Provider<ResetPasswordPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Only saves references, so none of the dependencies are created when the injector is built.
   */
  public ResetPasswordActivity_MembersInjector(Provider<ResetPasswordPresenter> presenterProvider,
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
   * Static factory that calls the constructor with its arguments in unchanged order. Each Provider
   * type differs, so the compiler catches any swap.
   */
  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPasswordPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new ResetPasswordActivity_MembersInjector(presenterProvider, configManagerProvider,
        fontProvider, phraseManagerProvider, securityRulesEngineProvider,
        accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  /**
   * Calls get on all eight providers once per invocation. Unscoped bindings therefore give every
   * injected activity a new object, and scoped bindings give it the shared one.
   */
  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // For a new dependency, add its provider field, extend the constructor and create, and add its
    // call in this method.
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
