/*
 * Wires a DeviceLockActivity from eight Providers. injectMembers first passes a
 * DeviceLockPresenter to the LifecycleAwarePresenterActivity injector. It then delivers
 * configuration, font, phrase, security rules, account repository, scheduler and row override
 * values through the CynenixBaseActivity injector's static setters. Nothing is resolved when the
 * injector is built; each Provider's get() is called once every time injectMembers runs.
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

public final class DeviceLockActivity_MembersInjector implements MembersInjector<DeviceLockActivity> {
  /**
   * Only this Provider varies with the screen; the following seven have the same types as in the
   * other activity injectors in this package.
   */
  private final Provider<DeviceLockPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Saves the Providers as given; a null one is not rejected here and would only fail when
   * injectMembers calls get() on it.
   */
  public DeviceLockActivity_MembersInjector(Provider<DeviceLockPresenter> presenterProvider,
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
   * Equivalent to the constructor; callers get a MembersInjector without naming this concrete
   * class.
   */
  public static MembersInjector<DeviceLockActivity> create(
      Provider<DeviceLockPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new DeviceLockActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceLockActivity instance) {
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(
        instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(
        instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(
        instance, phraseManagerProvider.get());
    // The value comes straight from its Provider at this moment, so injecting the same activity
    // twice may replace it, depending on what the Provider returns.
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(
        instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(
        instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(
        instance, schedulerProvider.get());
    // Last injection step; after it returns, all eight values are in place.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(
        instance, rowOverridesRepositoryProvider.get());
  }
}
