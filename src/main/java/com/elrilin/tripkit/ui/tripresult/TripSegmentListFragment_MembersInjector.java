/*
 * Fills the error logger and view model fields of a TripSegmentListFragment from two providers
 * stored at construction. injectMembers takes one value from each provider, logger first, and
 * writes it through a static setter that assigns the field directly.
 */
package com.elrilin.tripkit.ui.tripresult;

import com.elrilin.tripkit.logging.ErrorLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Convert2Diamond")
public final class TripSegmentListFragment_MembersInjector
    implements MembersInjector<TripSegmentListFragment> {
  private final Provider<ErrorLogger> errorLoggerProvider;

  private final Provider<TripSegmentsViewModel> viewModelProvider;

  public TripSegmentListFragment_MembersInjector(
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<TripSegmentsViewModel> viewModelProvider) {
    this.errorLoggerProvider = errorLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TripSegmentListFragment> create(
      Provider<ErrorLogger> errorLoggerProvider,
      Provider<TripSegmentsViewModel> viewModelProvider) {
    return new TripSegmentListFragment_MembersInjector(errorLoggerProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(TripSegmentListFragment instance) {
    injectErrorLogger(instance, errorLoggerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The field is assigned from another class in this package, so the fragment must keep it at
   * least package-private for this write to compile.
   */
  public static void injectErrorLogger(TripSegmentListFragment instance, ErrorLogger errorLogger) {
    instance.errorLogger = errorLogger;
  }

  public static void injectViewModel(
      TripSegmentListFragment instance, TripSegmentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
