/*
 * Fills an UpdateYourAppActivity's injected fields. The constructor or create keeps eight
 * Providers, and each injectMembers call pulls one value from each provider and hands it to the
 * superclass injectors. Nothing is written to a field declared on UpdateYourAppActivity itself.
 * The presenter goes through the presenter-activity injector and the other seven values go through
 * the base-activity injector. The providers are the only state, so one injector can serve many
 * activities.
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

public final class UpdateYourAppActivity_MembersInjector implements MembersInjector<UpdateYourAppActivity> {
  /**
   * UpdateYourAppPresenter is used without an import, so it resolves from this same package.
   */
  private final Provider<UpdateYourAppPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Does no null checks; a null provider surfaces as a NullPointerException at injection time, not
   * here.
   */
  public UpdateYourAppActivity_MembersInjector(
      Provider<UpdateYourAppPresenter> presenterProvider,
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
   * Passes its arguments to the constructor in the same order. A new parameter must be inserted at
   * the same position in both signatures, because the call below is purely positional.
   */
  public static MembersInjector<UpdateYourAppActivity> create(
      Provider<UpdateYourAppPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new UpdateYourAppActivity_MembersInjector(
        presenterProvider,
        configManagerProvider,
        fontProvider,
        phraseManagerProvider,
        securityRulesEngineProvider,
        accountManagerRepositoryProvider,
        schedulerProvider,
        rowOverridesRepositoryProvider);
  }

  /**
   * Calls get() on each provider once per call, so injecting two activities asks each provider
   * twice; whether that yields distinct objects depends on the binding scope.
   */
  @Override
  public void injectMembers(UpdateYourAppActivity instance) {
    // Sets the presenter before the base-activity fields. An exception from any get() aborts the
    // rest and leaves the later fields unset.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
  }
}
