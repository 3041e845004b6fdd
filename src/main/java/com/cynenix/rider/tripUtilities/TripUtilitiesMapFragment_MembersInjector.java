/*
 * Injects only the presenter into a TripUtilitiesMapFragment, taking it from the single stored
 * provider through the shared presenter-fragment injector.
 */
package com.cynenix.rider.tripUtilities;

import com.cynenix.mvp.LifecycleAwarePresenterFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripUtilitiesMapFragment_MembersInjector implements MembersInjector<TripUtilitiesMapFragment> {
  private final Provider<TripUtilitiesMapPresenter> presenterProvider;

  public TripUtilitiesMapFragment_MembersInjector(Provider<TripUtilitiesMapPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TripUtilitiesMapFragment> create(Provider<TripUtilitiesMapPresenter> presenterProvider) {
    return new TripUtilitiesMapFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TripUtilitiesMapFragment instance) {
    // One get call per injection; this class sets no other field.
    LifecycleAwarePresenterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
