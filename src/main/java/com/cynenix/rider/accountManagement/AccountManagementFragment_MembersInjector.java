/*
 * Fills an AccountManagementFragment's injected fields. Six Providers are stored at construction,
 * and injectMembers pulls one value from each. Only the presenter goes through the
 * presenter-fragment injector. The other five are written by this class's own static helpers
 * straight into fields declared on the fragment, so those fields must stay visible from this
 * package.
 */
package com.cynenix.rider.accountManagement;

import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;
import com.cynenix.phrase.PhraseManager;
import com.cynenix.rider.configuration.ConfigurationManager;
import com.cynenix.rider.tripUtilities.LinkParser;
import com.cynenix.rider.turndown.TurndownManager;
import com.cynenix.ui.font.FontProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagementFragment_MembersInjector implements MembersInjector<AccountManagementFragment> {
  private final Provider<AccountManagementPresenter> presenterProvider;

  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<FontProvider> fontProvider;

  private final Provider<ConfigurationManager> configManagerProvider;

  private final Provider<TurndownManager> turndownManagerProvider;

  private final Provider<LinkParser> linkParserProvider;

  /**
   * Keeps the providers as given, with no null checks and no early get() calls, so nothing is
   * resolved until injection.
   */
  public AccountManagementFragment_MembersInjector(
      Provider<AccountManagementPresenter> presenterProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<TurndownManager> turndownManagerProvider,
      Provider<LinkParser> linkParserProvider) {
    this.presenterProvider = presenterProvider;
    this.phraseManagerProvider = phraseManagerProvider;
    this.fontProvider = fontProvider;
    this.configManagerProvider = configManagerProvider;
    this.turndownManagerProvider = turndownManagerProvider;
    this.linkParserProvider = linkParserProvider;
  }

  /**
   * Mirrors the constructor's parameter order, since the call below passes arguments by position.
   */
  public static MembersInjector<AccountManagementFragment> create(
      Provider<AccountManagementPresenter> presenterProvider,
      Provider<PhraseManager> phraseManagerProvider,
      Provider<FontProvider> fontProvider,
      Provider<ConfigurationManager> configManagerProvider,
      Provider<TurndownManager> turndownManagerProvider,
      Provider<LinkParser> linkParserProvider) {
    return new AccountManagementFragment_MembersInjector(
        presenterProvider,
        phraseManagerProvider,
        fontProvider,
        configManagerProvider,
        turndownManagerProvider,
        linkParserProvider);
  }

  /**
   * Fetches and assigns values one at a time in declaration order. If a get() throws, the fields
   * after it keep their previous values.
   */
  @Override
  public void injectMembers(AccountManagementFragment instance) {
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectPhraseManager(instance, phraseManagerProvider.get());
    injectFontProvider(instance, fontProvider.get());
    injectConfigManager(instance, configManagerProvider.get());
    injectTurndownManager(instance, turndownManagerProvider.get());
    injectLinkParser(instance, linkParserProvider.get());
  }

  /**
   * Each of the five static helpers makes a single field assignment with no validation, so passing
   * null simply stores null. They let a caller set one field without going through the providers.
   */
  public static void injectPhraseManager(AccountManagementFragment instance,
      PhraseManager phraseManager) {
    instance.phraseManager = phraseManager;
  }

  public static void injectFontProvider(AccountManagementFragment instance, FontProvider fontProvider) {
    instance.fontProvider = fontProvider;
  }

  public static void injectConfigManager(AccountManagementFragment instance,
      ConfigurationManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectTurndownManager(AccountManagementFragment instance,
      TurndownManager turndownManager) {
    instance.turndownManager = turndownManager;
  }

  public static void injectLinkParser(AccountManagementFragment instance, LinkParser linkParser) {
    instance.linkParser = linkParser;
  }
}
