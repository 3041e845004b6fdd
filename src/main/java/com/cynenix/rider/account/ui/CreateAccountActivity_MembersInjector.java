/*
 * Injects a CreateAccountActivity from nine Providers. The CreateAccountPresenter goes to the
 * LifecycleAwarePresenterActivity injector, and seven shared dependencies go to the
 * CynenixBaseActivity injector's setters. A PermissionPrimerCheck is written last through this
 * class's own static setter, which assigns the activity's permissionPrimerCheck field. The
 * Providers are queried only in injectMembers, once each per call, in declaration order.
 */
package com.cynenix.rider.account.ui;

import com.cynenix.PermissionPrimerCheck;
import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.account.CreateAccountPresenter;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccountActivity_MembersInjector implements MembersInjector<CreateAccountActivity> {
  /**
   * The presenter Provider is typed to the CreateAccountPresenter imported from the rider.account
   * package, not the ui package this class is in.
   */
  private final Provider<CreateAccountPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * The one dependency this activity adds beyond the presenter and the base-activity set; it is
   * the only field injected by a setter declared in this class.
   */
  private final Provider<PermissionPrimerCheck> permissionPrimerCheckProvider;

  /**
   * Only records the nine Providers; no get() runs here, so construction succeeds even if a
   * Provider would fail later.
   */
  public CreateAccountActivity_MembersInjector(
      Provider<CreateAccountPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider,
      Provider<PermissionPrimerCheck> permissionPrimerCheckProvider) {
    this.presenterProvider = presenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.fontProvider = fontProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.securityRulesEngineProvider = securityRulesEngineProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.rowOverridesRepositoryProvider = rowOverridesRepositoryProvider;
    this.permissionPrimerCheckProvider = permissionPrimerCheckProvider;
  }

  /**
   * Static factory mirroring the constructor; the ninth argument is the permission-primer
   * Provider.
   */
  public static MembersInjector<CreateAccountActivity> create(
      Provider<CreateAccountPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider,
      Provider<PermissionPrimerCheck> permissionPrimerCheckProvider) {
    return new CreateAccountActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider, permissionPrimerCheckProvider);
  }

  @Override
  public void injectMembers(CreateAccountActivity instance) {
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(
        instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(
        instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(
        instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(
        instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(
        instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(
        instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(
        instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(
        instance, rowOverridesRepositoryProvider.get());
    // Runs after all the base-activity setters; unlike them, it calls this class's own static
    // helper rather than another injector.
    injectPermissionPrimerCheck(instance, permissionPrimerCheckProvider.get());
  }

  /**
   * Public, so other code can set the field from a ready value; it is a plain assignment with no
   * null check, so passing null clears the field.
   */
  public static void injectPermissionPrimerCheck(CreateAccountActivity instance,
      PermissionPrimerCheck permissionPrimerCheck) {
    instance.permissionPrimerCheck = permissionPrimerCheck;
  }
}
