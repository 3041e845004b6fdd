/*
 * Fills the injectable fields of an existing DisplayOnlyFormActivity rather than constructing one.
 * injectMembers resolves each of eight providers once and assigns each value through static
 * setters belonging to the activity's superclasses. The presenter assignment goes through the
 * lifecycle-aware presenter layer and the remaining seven through the base activity layer, so this
 * class holds no field logic of its own. The instance must already exist before injectMembers is
 * called.
 */
package com.cynenix.rider.form.ui;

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

/**
 * A {@link MembersInjector} for {@link DisplayOnlyFormActivity}
 */
public final class DisplayOnlyFormActivity_MembersInjector implements
    MembersInjector<DisplayOnlyFormActivity> {
  /**
   * The presenter provider feeds the field declared on the LifecycleAwarePresenterActivity level.
   * The other seven feed fields declared on CynenixBaseActivity.
   */
  private final Provider<DisplayOnlyFormPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Holds the eight providers without resolving any of them; resolution is deferred to each
   * injectMembers call.
   */
  public DisplayOnlyFormActivity_MembersInjector(Provider<DisplayOnlyFormPresenter> presenterProvider,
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
   * Static construction path that returns the injector typed as
   * MembersInjector<DisplayOnlyFormActivity>, so callers do not depend on this concrete class.
   */
  public static MembersInjector<DisplayOnlyFormActivity> create(
      Provider<DisplayOnlyFormPresenter> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new DisplayOnlyFormActivity_MembersInjector(presenterProvider, configManagerProvider,
        fontProvider, phraseManagerProvider, securityRulesEngineProvider,
        accountManagerRepositoryProvider, schedulerProvider, rowOverridesRepositoryProvider);
  }

  /**
   * Each call resolves every provider again, so injecting two activities, or the same one twice,
   * takes new values from any provider that does not hand back a shared instance.
   */
  @Override
  public void injectMembers(DisplayOnlyFormActivity instance) {
    // The presenter is set first. The assignments run one after another, so if a provider throws
    // partway, fields set before it keep their new values and the later ones stay unset.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    CynenixBaseActivity_MembersInjector.injectConfigManager(instance, configManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectFontProvider(instance, fontProvider.get());
    CynenixBaseActivity_MembersInjector.injectPhraseManager(instance, phraseManagerProvider.get());
    CynenixBaseActivity_MembersInjector.injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    CynenixBaseActivity_MembersInjector.injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    CynenixBaseActivity_MembersInjector.injectSchedulerProvider(instance, schedulerProvider.get());
    // No null check is made on the provided values; whatever each provider returns, including
    // null, is passed straight to the helper.
    CynenixBaseActivity_MembersInjector.injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
  }
}
