/*
 * Declares the typed handle for the how-to step layout, which carries three bindable values: a
 * step number, a step label and a Style. It exposes no view fields, so callers change what the
 * layout shows only through the setters. Those setters are abstract, which leaves them to the
 * concrete class for that layout. The static inflate and bind methods all resolve to
 * custom_view_howto_step.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;

public abstract class CustomViewHowtoStepBinding extends ViewDataBinding {
  /**
   * getStepNumber returns this field as it stands, so it is null until a value is set.
   */
  @Bindable
  protected String mStepNumber;

  @Bindable
  protected String mStepLabel;

  @Bindable
  protected Style mStyle;

  /**
   * Takes no views, so this type gives callers no direct view fields, only the three bindable
   * values.
   */
  protected CustomViewHowtoStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setStepNumber(@Nullable String stepNumber);

  @Nullable
  public String getStepNumber() {
    return mStepNumber;
  }

  public abstract void setStepLabel(@Nullable String stepLabel);

  @Nullable
  public String getStepLabel() {
    return mStepLabel;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static CustomViewHowtoStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomViewHowtoStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates custom_view_howto_step and casts the binding created for it to this
    // type.
    return ViewDataBinding.<CustomViewHowtoStepBinding>inflateInternal(inflater, R.layout.custom_view_howto_step, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static CustomViewHowtoStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomViewHowtoStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomViewHowtoStepBinding>inflateInternal(inflater, R.layout.custom_view_howto_step, null, false, component);
  }

  /**
   * The view must be the root of custom_view_howto_step for the lookup by that layout id to match.
   */
  public static CustomViewHowtoStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomViewHowtoStepBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomViewHowtoStepBinding)bind(component, view, R.layout.custom_view_howto_step);
  }
}
