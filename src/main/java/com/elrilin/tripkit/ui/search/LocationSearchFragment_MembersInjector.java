/*
 * Injects a view model, an event bus and an error logger into a LocationSearchFragment.
 * injectMembers reads one value from each stored provider in that order. It passes each value to a
 * static setter that assigns the fragment's field directly, so the fields need package-level
 * access. The static setters let a single field be set without the others.
 */
package com.elrilin.tripkit.ui.search;

import com.elrilin.tripkit.logging.ErrorLogger;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchFragment_MembersInjector implements MembersInjector<LocationSearchFragment> {
  private final Provider<LocationSearchViewModel> viewModelProvider;

  private final Provider<Bus> busProvider;

  private final Provider<ErrorLogger> errorLoggerProvider;

  public LocationSearchFragment_MembersInjector(Provider<LocationSearchViewModel> viewModelProvider, Provider<Bus> busProvider, Provider<ErrorLogger> errorLoggerProvider) {  
      this.viewModelProvider = viewModelProvider;
      this.busProvider = busProvider;
      this.errorLoggerProvider = errorLoggerProvider;
  }

  public static MembersInjector<LocationSearchFragment> create(Provider<LocationSearchViewModel> viewModelProvider, Provider<Bus> busProvider, Provider<ErrorLogger> errorLoggerProvider) {    return new LocationSearchFragment_MembersInjector(viewModelProvider, busProvider, errorLoggerProvider);
  }

  @Override
  public void injectMembers(LocationSearchFragment instance) {
    // Values are fetched at injection time, not at construction, so each injectMembers call gets
    // whatever its provider yields then. A fragment injected twice has its fields replaced.
    injectViewModel(instance, viewModelProvider.get());
    injectBus(instance, busProvider.get());
    injectErrorLogger(instance, errorLoggerProvider.get());
  }

  public static void injectViewModel(LocationSearchFragment instance, LocationSearchViewModel viewModel) {    instance.viewModel = viewModel;
  }

  public static void injectBus(LocationSearchFragment instance, Bus bus) {    instance.bus = bus;
  }

  public static void injectErrorLogger(LocationSearchFragment instance, ErrorLogger errorLogger) {    instance.errorLogger = errorLogger;
  }
}
