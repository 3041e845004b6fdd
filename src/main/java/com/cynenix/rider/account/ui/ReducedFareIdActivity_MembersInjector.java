/*
 * Injects the dependencies of a ReducedFareIdActivity into an instance that already exists. The
 * constructor or the static create method captures eight javax.inject Providers as final fields.
 * injectMembers then calls get on each one and gives the result, with the activity, to a static
 * helper. The ReducedFareIdPresenter goes to the LifecycleAwarePresenterActivity helper and the
 * other seven go to the CynenixBaseActivity helpers. No state tied to a single activity is kept,
 * so repeated calls on one injector are independent.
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

public final class ReducedFareIdActivity_MembersInjector implements MembersInjector<ReducedFareIdActivity> {
  /**
   * This provider is the only one typed for this activity, since it yields ReducedFareIdPresenter;
   * the other seven supply what the base-activity helpers take.
   */
  private final Provider<ReducedFareIdPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Holds the providers without calling them, so creating the injector creates none of the
   * injected objects.
   */
  public ReducedFareIdActivity_MembersInjector(Provider<ReducedFareIdPresenter> presenterProvider,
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
   * Forwards to the constructor in the same order. The eight Provider types are all distinct, so a
   * misplaced argument is a compile error, not a wrong injection.
   */
  public static MembersInjector<ReducedFareIdActivity> create(
      Provider<ReducedFareIdPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new ReducedFareIdActivity_MembersInjector(presenterProvider, configManagerProvider,
        fontProvider, phraseManagerProvider, securityRulesEngineProvider,
        accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  /**
   * Each call draws a value from every provider exactly once. An unscoped binding gives each
   * injected activity its own object, and a scoped one gives all of them the same instance.
   */
  @Override
  public void injectMembers(ReducedFareIdActivity instance) {
    // Adding a dependency means adding a field, extending both the constructor and create, and
    // placing a matching call in this method.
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
