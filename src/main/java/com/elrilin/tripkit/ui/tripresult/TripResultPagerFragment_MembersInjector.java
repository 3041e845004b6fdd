/*
 * Fills the bus, view model and error logger fields of a TripResultPagerFragment from three
 * providers held since construction. injectMembers asks each provider for one value, in the order
 * bus, view model, logger, and passes it to a static setter that writes the field directly; those
 * setters can also be called on their own with a ready value.
 */
package com.elrilin.tripkit.ui.tripresult;

import com.elrilin.tripkit.logging.ErrorLogger;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Convert2Diamond")
public final class TripResultPagerFragment_MembersInjector implements MembersInjector<TripResultPagerFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<TripResultPagerViewModel> viewModelProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public TripResultPagerFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<TripResultPagerViewModel> viewModelProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    this.busProvider = busProvider;
    this.viewModelProvider = viewModelProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  public static MembersInjector<TripResultPagerFragment> create(
      Provider<Bus> busProvider,
      Provider<TripResultPagerViewModel> viewModelProvider,
      Provider<ErrorLogger> errorLoggerProvider) {
    return new TripResultPagerFragment_MembersInjector(
        busProvider, viewModelProvider, errorLoggerProvider);
  }

  @Override
  public void injectMembers(TripResultPagerFragment instance) {
    // Each get() runs on every injection, so whether the fragment receives a shared or a fresh
    // instance is decided by the provider, not by this class.
    injectBus(instance, busProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectErrorLogger(instance, errorLoggerProvider.get());
  }

  public static void injectBus(TripResultPagerFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectViewModel(
      TripResultPagerFragment instance, TripResultPagerViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectErrorLogger(TripResultPagerFragment instance, ErrorLogger errorLogger) {
    instance.errorLogger = errorLogger;
  }
}
