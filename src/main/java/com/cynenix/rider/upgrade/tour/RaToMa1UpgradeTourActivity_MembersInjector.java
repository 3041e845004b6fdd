/*
 * Fills the injectable members of a RaToMa1UpgradeTourActivity after something else has
 * constructed it, because the activity receives its dependencies as fields rather than as
 * constructor arguments. The constructor, or the static create method, stores eight providers.
 * Later, injectMembers pulls one value from each provider. It hands each value to a static setter
 * owned by the class that declares the field: LifecycleAwarePresenterActivity_MembersInjector for
 * the presenter and CynenixBaseActivity_MembersInjector for the rest. No provider is consulted
 * until injectMembers runs, so the object graph only has to be complete by then.
 */
package com.cynenix.rider.upgrade.tour;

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

public final class RaToMa1UpgradeTourActivity_MembersInjector implements MembersInjector<RaToMa1UpgradeTourActivity> {
  /**
   * Typed to RaToMa1UpgradeTourPresenter, so this injector decides which concrete presenter the
   * activity gets; every other provider serves the shared base activity fields.
   */
  private final Provider<RaToMa1UpgradeTourPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Stores the providers without calling them, so a failing binding surfaces only when
   * injectMembers runs, not when the injector is built.
   */
  public RaToMa1UpgradeTourActivity_MembersInjector(
      Provider<RaToMa1UpgradeTourPresenter> presenterProvider,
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
   * Takes the same parameters in the same order as the constructor and returns a fresh injector on
   * every call; nothing is cached here.
   */
  public static MembersInjector<RaToMa1UpgradeTourActivity> create(
      Provider<RaToMa1UpgradeTourPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new RaToMa1UpgradeTourActivity_MembersInjector(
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
  public void injectMembers(RaToMa1UpgradeTourActivity instance) {
    // The presenter is set first, then the base activity fields in declaration order. Each get()
    // runs once per call, so injecting the same activity twice asks every provider again and
    // passes the new values to the setters again.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(
        instance, configManagerProvider.get());
    // An exception from any get() stops injection part-way, so the fields handled after it, ending
    // with the row overrides repository, are left untouched.
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(
        instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(
        instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(
        instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(
        instance, rowOverridesRepositoryProvider.get());
  }
}
