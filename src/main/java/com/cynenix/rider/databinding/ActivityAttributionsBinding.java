/*
 * Abstract binding for the attributions layout. It holds the toolbar and body text views and the
 * Style variable, and leaves setStyle to a subclass. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_attributions. Unless a component
 * is given, they use DataBindingUtil's default component.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for the attributions screen: toolbar and attributions text, plus a bindable Style
 * variable.
 */
public abstract class ActivityAttributionsBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final TextView tvAttributionsBody;

  @Bindable
  protected Style mStyle;

  /**
   * The views arrive already resolved; this constructor only passes the field count to
   * ViewDataBinding and stores them.
   */
  protected ActivityAttributionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar mtToolbar,
      TextView tvAttributionsBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtToolbar = mtToolbar;
    this.tvAttributionsBody = tvAttributionsBody;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityAttributionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttributionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttributionsBinding>inflateInternal(inflater, R.layout.activity_attributions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttributionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttributionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttributionsBinding>inflateInternal(inflater, R.layout.activity_attributions, null, false, component);
  }

  /**
   * Looks up the binding for R.layout.activity_attributions on the view and casts it to this type.
   */
  public static ActivityAttributionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttributionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAttributionsBinding)bind(component, view, R.layout.activity_attributions);
  }
}
