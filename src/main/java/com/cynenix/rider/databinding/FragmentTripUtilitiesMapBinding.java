/*
 * Declares the binding type for the trip utilities map layout. It exposes the layout's
 * RouteInputView and offers static ways to get a binding, either by inflating the layout or by
 * attaching to a view that already exists. The non-deprecated inflate and bind overloads add the
 * default component from DataBindingUtil and forward to their deprecated counterparts. Those
 * counterparts hand the fixed layout id to ViewDataBinding, which builds the concrete subclass.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;
import com.elrilin.tripkit.ui.routeinput.RouteInputView;

public abstract class FragmentTripUtilitiesMapBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete binding mapped, and non-null by
   * contract.
   */
  @NonNull
  public final RouteInputView tripUtilsRouteInputView;

  protected FragmentTripUtilitiesMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RouteInputView tripUtilsRouteInputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tripUtilsRouteInputView = tripUtilsRouteInputView;
  }

  @NonNull
  public static FragmentTripUtilitiesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers that never set up a component still get a
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripUtilitiesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root. Root then only supplies the
    // layout parameters.
    return ViewDataBinding.<FragmentTripUtilitiesMapBinding>inflateInternal(inflater, R.layout.fragment_trip_utilities_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripUtilitiesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripUtilitiesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is inflated with no parent and stays unattached until
    // the caller adds it.
    return ViewDataBinding.<FragmentTripUtilitiesMapBinding>inflateInternal(inflater, R.layout.fragment_trip_utilities_map, null, false, component);
  }

  public static FragmentTripUtilitiesMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripUtilitiesMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the given view.
    return (FragmentTripUtilitiesMapBinding)bind(component, view, R.layout.fragment_trip_utilities_map);
  }
}
