/*
 * Dagger MembersInjector for LoginActivity. Like the other activity injectors it holds providers
 * for the presenter and seven CynenixBaseActivity dependencies, and passes their values to the
 * shared static helpers. It adds a ninth provider for PermissionPrimerCheck, which it sets through
 * its own static method. Providers are only stored at construction. injectMembers resolves all
 * nine in a fixed order, ending with the permission primer check.
 */
package com.cynenix.rider.account.ui;

import com.cynenix.PermissionPrimerCheck;
import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.account.LoginPresenter;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Typed to LoginPresenter, which comes from com.cynenix.rider.account. It is handed to the
   * generic presenter helper, not to a LoginActivity-specific method.
   */
  private final Provider<LoginPresenter> presenterProvider;

  /**
   * These seven providers feed the CynenixBaseActivity helpers. No null check is made, so a null
   * provider fails only when injectMembers calls its get().
   */
  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * The one dependency LoginActivity declares for itself. Its provider is read last in
   * injectMembers, after all inherited fields.
   */
  private final Provider<PermissionPrimerCheck> permissionPrimerCheckProvider;
  
  /**
   * Only stores the nine providers. The permission primer check provider is the last parameter,
   * matching its position in create.
   */
  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider, Provider<PermissionPrimerCheck> permissionPrimerCheckProvider) {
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
   * Static factory that passes all nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<SecurityRulesEngine> securityRulesEngineProvider, Provider<AccountManagerRepository> accountManagerRepositoryProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RowOverridesRepository> rowOverridesRepositoryProvider, Provider<PermissionPrimerCheck> permissionPrimerCheckProvider) {
    return new LoginActivity_MembersInjector(presenterProvider, configManagerProvider, fontProvider, phraseManagerProvider, securityRulesEngineProvider, accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider, permissionPrimerCheckProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Inherited fields are filled first: the presenter, then the CynenixBaseActivity fields. Each
    // get() runs once per call to injectMembers.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
    // Runs after the eight inherited steps. If any earlier get() or helper throws, this field is
    // never set for that call.
    injectPermissionPrimerCheck(instance, permissionPrimerCheckProvider.get());
  }

  /**
   * Public and static, so the field can be set directly with any value, including null, without
   * going through a provider. It writes straight to LoginActivity.permissionPrimerCheck. That
   * field therefore must stay visible to this package; making it private would break this
   * assignment.
   */
  public static void injectPermissionPrimerCheck(LoginActivity instance, PermissionPrimerCheck permissionPrimerCheck) {
    instance.permissionPrimerCheck = permissionPrimerCheck;
  }
}
