/*
 * Fills in the dependencies of a PromoCodesActivity after the activity object has been created.
 * Eight Providers arrive through the constructor or create and are kept in final fields. Each
 * injectMembers call takes one value from every provider and passes it, with the activity, to a
 * static helper. The PromoCodesPresenter goes to LifecycleAwarePresenterActivity_MembersInjector
 * and the remaining seven go to CynenixBaseActivity_MembersInjector. Only the provider references
 * are held, so the same injector can be applied to many activities.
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

public final class PromoCodesActivity_MembersInjector implements MembersInjector<PromoCodesActivity> {
  /**
   * This provider is typed to PromoCodesPresenter; the other seven fields match the parameters of
   * the shared base-activity helpers.
   */
  private final Provider<PromoCodesPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Does nothing but keep references, so building the injector builds none of the dependencies.
   */
  public PromoCodesActivity_MembersInjector(Provider<PromoCodesPresenter> presenterProvider,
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
   * Thin static factory over the constructor with identical parameter order. Because every
   * Provider type differs, the compiler rejects arguments given in the wrong order.
   */
  public static MembersInjector<PromoCodesActivity> create(
      Provider<PromoCodesPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new PromoCodesActivity_MembersInjector(presenterProvider, configManagerProvider,
        fontProvider, phraseManagerProvider, securityRulesEngineProvider,
        accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  /**
   * Every provider is asked once per call. With an unscoped binding, two activities injected in
   * turn receive two separate objects; with a scoped binding, they share one.
   */
  @Override
  public void injectMembers(PromoCodesActivity instance) {
    // A new dependency needs its own provider field, a constructor and create parameter, and a
    // call added here.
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
