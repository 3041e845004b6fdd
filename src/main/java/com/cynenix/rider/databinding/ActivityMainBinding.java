/*
 * Declares the typed view holder for the activity_main layout. A subclass constructor hands in the
 * container and tab bar, which are kept as final fields. The Style variable is stored here, but
 * its setter is left to the subclass so that it can also schedule a rebind. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_main,
 * and the short forms supply DataBindingUtil's default component.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.rider.navigation.ui.CynenixTabLayout;

/**
 * Binding for the home screen: the container of the tab pages above the tab bar, plus a bindable
 * Style variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Non-null because the subclass takes it from the bindings array built out of the inflated
   * layout.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CynenixTabLayout tlNavigation;

  @Bindable
  protected Style mStyle;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      CynenixTabLayout tlNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tlNavigation = tlNavigation;
  }

  /**
   * Abstract so the concrete class can store the value and also mark its bindings dirty; getStyle
   * below only returns the stored field and triggers nothing.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so that the binding made for view belongs to activity_main; the
    // result is then cast to this abstract type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
