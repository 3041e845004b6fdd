/*
 * Fills a PurchaseCtaFragment's presenter, font provider and configuration manager. injectMembers
 * takes one value from each provider per call. The presenter goes to the lifecycle-aware base
 * fragment injector, because that field lives in the base class. The other two fields are set
 * through the static setters below.
 */
package com.cynenix.rider.ticketing;

import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseCtaFragment_MembersInjector implements MembersInjector<PurchaseCtaFragment> {
  private final Provider<PurchaseCtaPresenter> presenterProvider;
  private final Provider<FontProvider> fontProvider;
  private final Provider<ConfigurationManager> configManagerProvider;

  public PurchaseCtaFragment_MembersInjector(
      Provider<PurchaseCtaPresenter> presenterProvider,
      Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<PurchaseCtaFragment> create(
      Provider<PurchaseCtaPresenter> presenterProvider,
      Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configManagerProvider) {
    return new PurchaseCtaFragment_MembersInjector(
        presenterProvider,
        fontProvider,
        configManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseCtaFragment instance) {
    // The presenter assignment is delegated to the base injector, the same call the logged-out
    // fragment's injector makes. That keeps the presenter assignment in one place for both
    // fragments.
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Direct field write with no null check. The field must be non-private for this same-package
   * class to assign it.
   */
  public static void injectFontProvider(PurchaseCtaFragment instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectConfigManager(PurchaseCtaFragment instance,
      ConfigurationManager configManager) {
    instance.configManager = configManager;
  }
}
