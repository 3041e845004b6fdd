/*
 * Supplies the fields of a BaseBlockingActivity, for any pairing of view and presenter types, from
 * eight Dagger providers. The constructor or create stores the providers. injectMembers then takes
 * one value from each and passes it to the LifecycleAwarePresenterActivity and CynenixBaseActivity
 * helpers that assign the fields. The injector holds no per-activity state, so it can serve many
 * activities.
 */
package com.cynenix.rider.security;

import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Generic over the view and presenter types, so one injector class serves every
 * BaseBlockingActivity parameterization. PRESENTER must be a BaseBlockingPresenter of the same
 * VIEW, which ties the presenter provider to the activity's type arguments.
 */
public final class BaseBlockingActivity_MembersInjector<VIEW extends BaseBlockingView, PRESENTER extends BaseBlockingPresenter<VIEW>> implements MembersInjector<BaseBlockingActivity<VIEW, PRESENTER>> {
  /**
   * The only field whose type follows the type arguments; the other seven hold fixed service
   * types.
   */
  private final Provider<PRESENTER> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Stores the providers without calling any of them; creation is deferred to injectMembers.
   */
  public BaseBlockingActivity_MembersInjector(Provider<PRESENTER> presenterProvider,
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
   * Static generic factory whose type arguments are inferred from presenterProvider and the target
   * type. Each call returns a new injector with the eight providers in constructor order.
   */
  public static <VIEW extends BaseBlockingView, PRESENTER extends BaseBlockingPresenter<VIEW>> MembersInjector<BaseBlockingActivity<VIEW, PRESENTER>> create(
      Provider<PRESENTER> presenterProvider, Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new BaseBlockingActivity_MembersInjector<VIEW, PRESENTER>(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  /**
   * The presenter is injected first through the LifecycleAwarePresenterActivity helper, and then
   * the seven CynenixBaseActivity fields are set. Every provider's get() runs once for each
   * injected instance.
   */
  @Override
  public void injectMembers(BaseBlockingActivity<VIEW, PRESENTER> instance) {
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
