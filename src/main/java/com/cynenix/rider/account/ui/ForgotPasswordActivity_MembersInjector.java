/*
 * Dagger MembersInjector for ForgotPasswordActivity. It keeps eight providers from construction
 * and, when injectMembers is called, resolves each one and passes the result to a static helper
 * belonging to the activity's superclasses. This class assigns no fields itself; the presenter and
 * the seven base-activity dependencies all go through
 * LifecycleAwarePresenterActivity_MembersInjector and CynenixBaseActivity_MembersInjector.
 */
package com.cynenix.rider.account.ui;

import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.account.ForgotPasswordPresenter;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  /**
   * ForgotPasswordPresenter is imported from com.cynenix.rider.account, not from this ui package
   * where the activity lives.
   */
  private final Provider<ForgotPasswordPresenter> presenterProvider;

  /**
   * Seven providers for the CynenixBaseActivity dependencies. None is resolved before
   * injectMembers, and none is null-checked.
   */
  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Saves the providers without calling them, so constructing the injector never produces a
   * dependency.
   */
  public ForgotPasswordActivity_MembersInjector(Provider<ForgotPasswordPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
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
   * Convenience factory with the constructor's exact parameter list. It adds no checks or caching.
   */
  public static MembersInjector<ForgotPasswordActivity> create(Provider<ForgotPasswordPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {  
    return new ForgotPasswordActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  /**
   * Resolves the presenter first and the base-activity values after it, one get() per provider per
   * call. Calling this again on the same activity fetches fresh values and passes them over the
   * earlier ones. An exception from any step stops the sequence there.
   */
  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // Last of the eight steps; nothing runs after it, so the activity is complete only once this
    // returns.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
  }
}
