/*
 * Supplies an EncryptionSetupFailActivity with its dependencies as a dagger MembersInjector. The
 * constructor, or the static create factory, only stores eight providers. injectMembers later
 * takes one value from each provider and passes it, together with the activity, to static helpers
 * on LifecycleAwarePresenterActivity_MembersInjector and CynenixBaseActivity_MembersInjector.
 * Nothing is resolved while the injector is built, so the providers only need to be ready by the
 * time injectMembers runs.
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

/**
 * Fills the fields EncryptionSetupFailActivity inherits, working through the
 * LifecycleAwarePresenterActivity and CynenixBaseActivity injector helpers rather than assigning
 * fields of its own.
 */
public final class EncryptionSetupFailActivity_MembersInjector implements MembersInjector<EncryptionSetupFailActivity> {
  /**
   * Each provider is kept for the injector's whole life and is read again on every injectMembers
   * call. None is checked for null, so a null provider shows up as a NullPointerException only
   * when its get() runs.
   */
  private final Provider<EncryptionSetupFailPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Only assigns the eight providers and calls none of them, so building the injector triggers no
   * dependency lookups.
   */
  public EncryptionSetupFailActivity_MembersInjector(Provider<EncryptionSetupFailPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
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
   * Forwards its arguments, in the same order, to the constructor. The types differ at each
   * position, so passing them in the wrong order fails to compile.
   */
  public static MembersInjector<EncryptionSetupFailActivity> create(Provider<EncryptionSetupFailPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {  
    return new EncryptionSetupFailActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  /**
   * Calls get() and its helper one provider at a time, in field order. If a get() or a helper
   * throws, the steps before it have already run and the rest have not, leaving the activity
   * partly injected. For example, a failure in the font provider leaves the presenter and config
   * manager set and the other five untouched.
   */
  @Override
  public void injectMembers(EncryptionSetupFailActivity instance) {
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // Last step; once it returns, the activity has been passed through all eight helpers for this
    // call.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
  }
}
