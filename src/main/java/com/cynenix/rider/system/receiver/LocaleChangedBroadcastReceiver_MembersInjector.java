/*
 * Fills the phraseManager and schedulerProvider fields of a LocaleChangedBroadcastReceiver from
 * two Dagger providers kept since construction. Each injectMembers call pulls one value from each
 * provider and passes it to the matching static setter, which assigns the field directly.
 */
package com.cynenix.rider.system.receiver;

import com.cynenix.SchedulerProvider;
import com.cynenix.phrase.PhraseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleChangedBroadcastReceiver_MembersInjector implements MembersInjector<LocaleChangedBroadcastReceiver> {
  private final Provider<PhraseManager> phraseManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LocaleChangedBroadcastReceiver_MembersInjector(
      Provider<PhraseManager> phraseManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    this.phraseManagerProvider = phraseManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<LocaleChangedBroadcastReceiver> create(
      Provider<PhraseManager> phraseManagerProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new LocaleChangedBroadcastReceiver_MembersInjector(phraseManagerProvider, schedulerProvider);
}


  @Override
  public void injectMembers(LocaleChangedBroadcastReceiver instance) {
    // The phrase manager is set before the scheduler, so if the second get throws, only
    // phraseManager has changed, and if the first throws, neither field has.
    injectPhraseManager(instance, phraseManagerProvider.get());
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectPhraseManager(LocaleChangedBroadcastReceiver instance, PhraseManager phraseManager) {
    instance.phraseManager = phraseManager;
  }

  /**
   * Public and static so other injectors can set this field without a provider; a null instance
   * throws NullPointerException.
   */
  public static void injectSchedulerProvider(LocaleChangedBroadcastReceiver instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
