/*
 * Fills the injectable fields of a ProductSelectionFragment for Dagger. The constructor or create
 * stores five providers, and injectMembers draws one object from each provider and assigns it to
 * the fragment. The presenter is set through the shared presenter-fragment injector. The
 * configuration manager, currency formatter, display item cache and font provider are then written
 * by this class's static inject methods, which other code can also call one at a time.
 */
package com.cynenix.rider.ticketing.selection;

import com.cynenix.CurrencyFormatter;
import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.ticketing.menu.DisplayItemCache;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSelectionFragment_MembersInjector implements MembersInjector<ProductSelectionFragment> {
  private final Provider<ProductSelectionPresenter> presenterProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<CurrencyFormatter> currencyFormatterProvider;

  private final Provider<DisplayItemCache> displayItemsCacheProvider;

  private final Provider<FontProvider> fontProvider;

  /**
   * Only keeps the providers. None of them is asked for a value here, so building the injector
   * creates no dependency; values are fetched later, in injectMembers.
   */
  public ProductSelectionFragment_MembersInjector(Provider<ProductSelectionPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<DisplayItemCache> displayItemsCacheProvider, Provider<FontProvider> fontProvider) {
    this.presenterProvider = presenterProvider;
    this.configManagerProvider = configManagerProvider;
    this.currencyFormatterProvider = currencyFormatterProvider;
    this.displayItemsCacheProvider = displayItemsCacheProvider;
    this.fontProvider = fontProvider;
  }

  /**
   * Static entry point that behaves the same as the constructor, taking the providers in the same
   * order.
   */
  public static MembersInjector<ProductSelectionFragment> create(Provider<ProductSelectionPresenter> presenterProvider, Provider<ConfigurationManager> configManagerProvider, Provider<CurrencyFormatter> currencyFormatterProvider, Provider<DisplayItemCache> displayItemsCacheProvider, Provider<FontProvider> fontProvider) {
    return new ProductSelectionFragment_MembersInjector(presenterProvider, configManagerProvider, currencyFormatterProvider, displayItemsCacheProvider, fontProvider);
  }

  @Override
  public void injectMembers(ProductSelectionFragment instance) {
    // The presenter goes first, through the base fragment injector, because that field belongs to
    // the presenter fragment type. The four fields below are written after it, in the order shown.
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectCurrencyFormatter(instance, currencyFormatterProvider.get());
    injectDisplayItemsCache(instance, displayItemsCacheProvider.get());
    // Five get calls happen on every injection, one per provider. Whether injecting two fragments
    // gives them the same objects depends on how each provider is bound, not on this class.
    injectFontProvider(instance, fontProvider.get());
  }

  /**
   * Assigns the field directly, so configManager on the fragment must stay reachable from this
   * package. Whatever the provider returned, null included, is stored unchecked.
   */
  public static void injectConfigManager(ProductSelectionFragment instance,
      ConfigurationManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectCurrencyFormatter(ProductSelectionFragment instance,
      CurrencyFormatter currencyFormatter) {
    instance.currencyFormatter = currencyFormatter;
  }

  public static void injectDisplayItemsCache(ProductSelectionFragment instance,
      DisplayItemCache displayItemsCache) {
    instance.displayItemsCache = displayItemsCache;
  }

  public static void injectFontProvider(ProductSelectionFragment instance,
      FontProvider fontProvider) {
    // Like the other setters, this overwrites any font provider already on the instance.
    instance.fontProvider = fontProvider;
  }
}
