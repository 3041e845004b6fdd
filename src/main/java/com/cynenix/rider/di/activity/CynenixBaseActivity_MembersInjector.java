/*
 * Fills the dependency fields of a freshly built activity from eight javax.inject Providers, one
 * per dependency. Callers build the injector through create, then call injectMembers once per
 * activity instance. That method resolves each provider and passes the value to a static setter.
 * The presenter is handed to LifecycleAwarePresenterActivity_MembersInjector.injectPresenter
 * instead of being written here. The remaining seven fields are assigned directly by this class's
 * own static inject methods, which other code can also call to set one field at a time.
 */
package com.cynenix.rider.di.activity;

import com.cynenix.SchedulerProvider;
import com.cynenix.authentication.repository.AccountManagerRepository;
import com.cynenix.layout.RowOverridesRepository;
import com.cynenix.mvp.LifecycleAwarePresenterActivity_MembersInjector;
import com.cynenix.mvp.CynenixBasePresenter;
import com.cynenix.mvp.CynenixBaseView;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.security.SecurityRulesEngine;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a CynenixBaseActivity; one injector serves every VIEW and
 * PRESENTER pair, since the type parameters only tie the presenter provider to the activity's
 * presenter type.
 */
public final class CynenixBaseActivity_MembersInjector<VIEW extends CynenixBaseView, PRESENTER extends CynenixBasePresenter<VIEW>>
    implements MembersInjector<CynenixBaseActivity<VIEW, PRESENTER>> {
  /**
   * Typed by PRESENTER, so the compiler only accepts a provider whose output matches the
   * activity's presenter type.
   */
  private final Provider<PRESENTER> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  /**
   * Holds a Provider of FontProvider, not a FontProvider itself; get() yields the FontProvider
   * that gets stored on the activity.
   */
  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SecurityRulesEngine> securityRulesEngineProvider;

  private final Provider<AccountManagerRepository> accountManagerRepositoryProvider;

  /**
   * Despite the name, this is a Provider wrapping a SchedulerProvider; injectMembers stores the
   * unwrapped SchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<RowOverridesRepository> rowOverridesRepositoryProvider;

  /**
   * Only stores the providers and resolves none of them, so construction never creates a
   * dependency. A null provider is accepted here and fails only when injectMembers calls get() on
   * it.
   */
  public CynenixBaseActivity_MembersInjector(
      Provider<PRESENTER> presenterProvider,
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
   * Returns the injector as a MembersInjector. The method's own VIEW and PRESENTER are inferred
   * from the caller, which ties the presenter provider to the activity type.
   */
  public static <VIEW extends CynenixBaseView, PRESENTER extends CynenixBasePresenter<VIEW>>
      MembersInjector<CynenixBaseActivity<VIEW, PRESENTER>> create(
      Provider<PRESENTER> presenterProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<SecurityRulesEngine> securityRulesEngineProvider,
      Provider<AccountManagerRepository> accountManagerRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<RowOverridesRepository> rowOverridesRepositoryProvider) {
    return new CynenixBaseActivity_MembersInjector<VIEW, PRESENTER>(
        presenterProvider,
        configManagerProvider,
        fontProvider,
        phraseManagerProvider,
        securityRulesEngineProvider,
        accountManagerRepositoryProvider,
        schedulerProvider,
        rowOverridesRepositoryProvider);
  }

  /**
   * Calls get() on each provider once per call, so injecting two activities queries every provider
   * twice. Whether that yields shared or new objects depends on each provider. If any get()
   * throws, the fields set before it stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(
      CynenixBaseActivity<VIEW, PRESENTER> instance) {
    // The presenter is set first, and another injector's static method writes it, so this class
    // never touches that field directly.
    LifecycleAwarePresenterActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectPhraseManager(instance, phraseManagerProvider.get());
    injectSecurityRulesEngine(instance, securityRulesEngineProvider.get());
    injectAccountManagerRepository(instance, accountManagerRepositoryProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
    injectRowOverridesRepository(instance, rowOverridesRepositoryProvider.get());
  }

  /**
   * Assigns the field with no null check. The field must therefore be visible from this package
   * for the assignment to compile.
   */
  public static <VIEW extends CynenixBaseView, PRESENTER extends CynenixBasePresenter<VIEW>>
  void injectConfigManager(CynenixBaseActivity<VIEW, PRESENTER> instance, ConfigurationManager configManager) {
    instance.configManager = configManager;
  }

  public static <VIEW extends CynenixBaseView, PRESENTER extends CynenixBasePresenter<VIEW>>
  void injectFontProvider(CynenixBaseActivity<VIEW, PRESENTER> instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static <VIEW extends CynenixBaseView, PRESENTER extends CynenixBasePresenter<VIEW>>
  void injectPhraseManager(CynenixBaseActivity<VIEW, PRESENTER> instance, PhraseManager phraseManager) {
    instance.phraseManager = phraseManager;
  }

  public static <VIEW extends CynenixBaseView, PRESENTER extends CynenixBasePresenter<VIEW>>
  void injectSecurityRulesEngine(CynenixBaseActivity<VIEW, PRESENTER> instance, SecurityRulesEngine securityRulesEngine) {
    instance.securityRulesEngine = securityRulesEngine;
  }

  public static <VIEW extends CynenixBaseView, PRESENTER extends CynenixBasePresenter<VIEW>>
  void injectAccountManagerRepository(CynenixBaseActivity<VIEW, PRESENTER> instance, AccountManagerRepository accountManagerRepository) {
    instance.accountManagerRepository = accountManagerRepository;
  }

  public static <VIEW extends CynenixBaseView, PRESENTER extends CynenixBasePresenter<VIEW>>
  void injectSchedulerProvider(CynenixBaseActivity<VIEW, PRESENTER> instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static <VIEW extends CynenixBaseView, PRESENTER extends CynenixBasePresenter<VIEW>>
  void injectRowOverridesRepository(CynenixBaseActivity<VIEW, PRESENTER> instance, RowOverridesRepository rowOverridesRepository) {
    instance.rowOverridesRepository = rowOverridesRepository;
  }
}
