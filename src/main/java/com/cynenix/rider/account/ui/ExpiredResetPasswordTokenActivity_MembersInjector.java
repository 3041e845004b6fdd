/*
 * Injects an ExpiredResetPasswordTokenActivity through dagger's MembersInjector interface. Eight
 * providers are captured when the injector is built. Later, injectMembers resolves them and passes
 * each value to the matching static helper, either the presenter helper or a CynenixBaseActivity
 * helper. The class keeps no state of its own beyond those providers, so one injector can serve
 * many activity instances.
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

public final class ExpiredResetPasswordTokenActivity_MembersInjector implements MembersInjector<ExpiredResetPasswordTokenActivity> {
  /**
   * The presenter provider is typed to ExpiredResetPasswordTokenPresenter, yet its value goes
   * through the shared LifecycleAwarePresenterActivity helper rather than a method on this class.
   */
  private final Provider<ExpiredResetPasswordTokenPresenter> presenterProvider;

  /**
   * Each of these seven providers backs one CynenixBaseActivity helper in injectMembers. Nulls are
   * not rejected here, so a missing provider fails only at injection time.
   */
  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Only stores the providers. No get() is called here, so any failure in producing a dependency
   * appears later, inside injectMembers.
   */
  public ExpiredResetPasswordTokenActivity_MembersInjector(Provider<ExpiredResetPasswordTokenPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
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
   * Static factory that hands its eight providers unchanged to the constructor and returns the new
   * injector as a MembersInjector.
   */
  public static MembersInjector<ExpiredResetPasswordTokenActivity> create(Provider<ExpiredResetPasswordTokenPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {  
    return new ExpiredResetPasswordTokenActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  @Override
  public void injectMembers(ExpiredResetPasswordTokenActivity instance) {
    // Each run calls get() once on all eight providers, presenter first and then the
    // CynenixBaseActivity fields. Running it again on the same instance fetches them anew and
    // overwrites the earlier values.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // If this or any later get() throws, the presenter assigned just above stays in place while
    // the remaining base fields are left as they were.
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // The row overrides repository is resolved last. A failure here still leaves the seven earlier
    // values handed over.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
  }
}
