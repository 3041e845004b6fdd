/*
 * Fills a TripUtilitiesFragment with its presenter and four collaborators. The constructor or
 * create keeps five providers, and injectMembers asks each one for a value at injection time. The
 * presenter goes through the shared presenter-fragment injector. The font provider, phrase
 * manager, link parser and configuration manager are then written by this class's static setters,
 * which can also be called one by one.
 */
package com.cynenix.rider.tripUtilities;

import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripUtilitiesFragment_MembersInjector implements MembersInjector<TripUtilitiesFragment> {
  private final Provider<TripUtilitiesPresenter> presenterProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<LinkParser> linkParserProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Only records the providers; nothing is fetched from them until injectMembers runs.
   */
  public TripUtilitiesFragment_MembersInjector(Provider<TripUtilitiesPresenter> presenterProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<LinkParser> linkParserProvider, Provider<ConfigurationManager> configurationManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.fontProvider = fontProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.linkParserProvider = linkParserProvider;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  /**
   * Static equivalent of the constructor, taking providers in the same order.
   */
  public static MembersInjector<TripUtilitiesFragment> create(Provider<TripUtilitiesPresenter> presenterProvider, Provider<FontProvider> fontProvider, Provider<PhraseManager> phraseManagerProvider, Provider<LinkParser> linkParserProvider, Provider<ConfigurationManager> configurationManagerProvider) {
    return new TripUtilitiesFragment_MembersInjector(presenterProvider, fontProvider, phraseManagerProvider, linkParserProvider, configurationManagerProvider);
  }

  @Override
  public void injectMembers(TripUtilitiesFragment instance) {
    // The presenter comes first because its field lives on the base presenter fragment type; the
    // four setters below run afterwards in the listed order.
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectPhraseManager(instance, phraseManagerProvider.get());
    injectLinkParser(instance, linkParserProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
  }

  /**
   * Direct field write, so fontProvider on the fragment cannot be private; the value is stored as
   * returned, with no null check.
   */
  public static void injectFontProvider(TripUtilitiesFragment instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectPhraseManager(TripUtilitiesFragment instance,
      PhraseManager phraseManager) {
    instance.phraseManager = phraseManager;
  }

  /**
   * Overwrites any link parser already set on the instance with the one given.
   */
  public static void injectLinkParser(TripUtilitiesFragment instance, LinkParser linkParser) {
    instance.linkParser = linkParser;
  }

  public static void injectConfigurationManager(TripUtilitiesFragment instance,
      ConfigurationManager configurationManager) {
    // Last field written during injectMembers, so it is still unset while the earlier setters run.
    instance.configurationManager = configurationManager;
  }
}
