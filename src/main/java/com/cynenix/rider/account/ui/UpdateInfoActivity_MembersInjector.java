/*
 * Fills an UpdateInfoActivity's injected fields through Dagger's MembersInjector contract. The
 * graph hands nine Providers to create or the constructor, and each injectMembers call pulls one
 * value from each provider and writes it into the activity. The presenter goes through the
 * presenter-activity injector and seven values go through the base-activity injector. Only then is
 * the activity's own configurationManager field set, so inherited fields are filled first. The
 * providers are the only state held, and injectMembers never changes them, so one injector can
 * serve any number of activities.
 */
package com.cynenix.rider.account.ui;

import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.account.UpdateInfoPresenter;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.di.activity.CynenixBaseActivity_MembersInjector;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateInfoActivity_MembersInjector implements MembersInjector<UpdateInfoActivity> {
  /**
   * Resolved on every injectMembers call; whether get() returns a shared or a fresh object depends
   * on the binding, not on this class.
   */
  private final Provider<UpdateInfoPresenter> presenterProvider;

  /**
   * Feeds the inherited config field through the base-activity injector, while
   * configurationManagerProvider feeds the activity's own field. Both are
   * Provider<ConfigurationManager>, so the compiler would not catch the two being swapped.
   */
  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Stores the providers without null checks, so a null provider only fails with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public UpdateInfoActivity_MembersInjector(
      Provider<UpdateInfoPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.fontProvider = fontProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.securityRulesEngineProvider = securityRulesEngineProvider;
    this.accountManagerRepositoryProvider = accountManagerRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.rowOverridesRepositoryProvider = rowOverridesRepositoryProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * Forwards its arguments positionally to the constructor, so the parameter order must match
   * exactly; the second and ninth parameters share a type and a mix-up would still compile.
   */
  public static MembersInjector<UpdateInfoActivity> create(
      Provider<UpdateInfoPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider,
      Provider<ConfigurationManager> configurationManagerProvider) {
    return new UpdateInfoActivity_MembersInjector(
        presenterProvider,
        configManagerProvider,
        fontProvider,
        phraseManagerProvider,
        securityRulesEngineProvider,
        accountManagerRepositoryProvider,
        schedulerProvider,
        rowOverridesRepositoryProvider,
        configurationManagerProvider);
  }

  @Override
  public void injectMembers(UpdateInfoActivity instance) {
    // The statements run in order and stop at the first exception from a get() call, which leaves
    // every later field unassigned.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
    // Runs last, after all inherited members are in place.
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  /**
   * Assigns straight to the field, so that field must stay visible from this package. It lets a
   * caller set this one field without resolving the other eight providers.
   */
  public static void injectConfigurationManager(UpdateInfoActivity instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }
}
