/*
 * Declares the typed view holder for the activity_next_time_arrival layout, exposing its action
 * button, toolbar and title as final fields that a subclass constructor fills from the inflated
 * views. The Style variable is stored here, with an abstract setter so the subclass can schedule a
 * rebind. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.activity_next_time_arrival, and the short forms supply the default component.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.CustomToolbar;

/**
 * Binding for the next-arrival screen: toolbar, stop title and action button, plus a bindable
 * Style variable.
 */
public abstract class ActivityNextTimeArrivalBinding extends ViewDataBinding {
  /**
   * Located by its view id (slot 3 in the subclass) rather than by a binding tag.
   */
  @NonNull
  public final Button btnScreenAction;

  /**
   * Located through its binding tag in slot 1; it is the one child view that the subclass colours.
   */
  @NonNull
  public final CustomToolbar mtToolbar;

  /**
   * Located by its view id in slot 2; no style value is applied to it.
   */
  @NonNull
  public final TextView searchResultTitle;

  /**
   * Read by the subclass's binding pass; getStyle returns it unchanged.
   */
  @Bindable
  protected Style mStyle;

  protected ActivityNextTimeArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnScreenAction,
      CustomToolbar mtToolbar,
      TextView searchResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScreenAction = btnScreenAction;
    this.mtToolbar = mtToolbar;
    this.searchResultTitle = searchResultTitle;
  }

  /**
   * Abstract so the concrete class can store the value and mark its bindings dirty together.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityNextTimeArrivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNextTimeArrivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses R.layout.activity_next_time_arrival; root and attachToRoot follow the usual
    // LayoutInflater rules.
    return ViewDataBinding.<ActivityNextTimeArrivalBinding>inflateInternal(inflater, R.layout.activity_next_time_arrival, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNextTimeArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNextTimeArrivalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached until the caller adds it.
    return ViewDataBinding.<ActivityNextTimeArrivalBinding>inflateInternal(inflater, R.layout.activity_next_time_arrival, null, false, component);
  }

  public static ActivityNextTimeArrivalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNextTimeArrivalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the binding made for view to this layout before the cast to this type.
    return (ActivityNextTimeArrivalBinding)bind(component, view, R.layout.activity_next_time_arrival);
  }
}
