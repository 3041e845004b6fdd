/*
 * Declares the binding for the fragment-container layout: four non-null views assigned once by the
 * constructor, and a Style variable whose setter a subclass supplies. Callers get an instance from
 * one of the inflate overloads or from bind. All of these reach the data binding library with
 * R.layout.activity_fragment_container, and the non-deprecated ones fill in the default component.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.Banner;
import com.cynenix.ui.CustomToolbar;

/**
 * Binding for the fragment-container layout: toolbar, message banner and the container the screens
 * put their fragment in, plus a bindable Style variable.
 */
public abstract class ActivityFragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final Banner bMessageBanner;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final RelativeLayout vgActivityFragmentContainer;

  /**
   * Exposed through getStyle and written by a subclass's setStyle.
   */
  @Bindable
  protected Style mStyle;

  protected ActivityFragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bMessageBanner,
      FrameLayout flContainer,
      CustomToolbar mtToolbar,
      RelativeLayout vgActivityFragmentContainer) {
    // _localFieldCount tells the base class how many observable fields the subclass listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.bMessageBanner = bMessageBanner;
    this.flContainer = flContainer;
    this.mtToolbar = mtToolbar;
    this.vgActivityFragmentContainer = vgActivityFragmentContainer;
  }

  /**
   * Abstract so that each subclass picks its own dirty bit and rebind behaviour for a new style.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated layout is added to root as
    // a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.activity_fragment_container, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityFragmentContainerBinding>inflateInternal(inflater, R.layout.activity_fragment_container, null, false, component);
  }

  public static ActivityFragmentContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFragmentContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // bind builds the binding for a view that is already inflated. The cast holds only if the view
    // came from activity_fragment_container.
    return (ActivityFragmentContainerBinding)bind(component, view, R.layout.activity_fragment_container);
  }
}
