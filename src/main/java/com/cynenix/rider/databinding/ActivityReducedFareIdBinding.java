/*
 * Declares the typed view holder for activity_reduced_fare_id: a message banner, add and delete
 * buttons, a HorizontalTextInputLayout, a toolbar, a scroll view, two description texts, a
 * LinearLayout container and a separator view, plus a bindable Style. The static inflate and bind
 * factories all resolve to ViewDataBinding with this one layout id, and the library returns the
 * concrete subclass that fills these fields. That subclass implements setStyle; getStyle here just
 * returns the stored value.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;
import com.cynenix.ui.Banner;
import com.cynenix.ui.CustomToolbar;
import com.cynenix.ui.HorizontalTextInputLayout;

@SuppressWarnings("unused")
public abstract class ActivityReducedFareIdBinding extends ViewDataBinding {
  public final com.cynenix.ui.Banner bMessageBanner;

  public final android.widget.Button btnAddAction;

  public final android.widget.Button btnDeleteAction;

  public final com.cynenix.ui.HorizontalTextInputLayout htlReducedFare;

  public final com.cynenix.ui.CustomToolbar mtToolbar;

  public final android.widget.ScrollView svReducedFare;

  public final android.widget.TextView tvReducedFareIdDesc;

  public final android.widget.TextView tvReducedFareIdSubdesc;

  public final android.widget.LinearLayout vgReducedFare;

  public final android.view.View viewGradientSeparator;

  /**
   * Observable property written by the subclass's setStyle before it notifies and requests a
   * rebind.
   */
  @Bindable
  protected com.cynenix.configuration.model.Style mStyle;

  /**
   * Ten views arrive already cast by the subclass; the order of these parameters, not the layout
   * order, decides which view lands in which field.
   */
  protected ActivityReducedFareIdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bMessageBanner, Button btnAddAction, Button btnDeleteAction,
      HorizontalTextInputLayout htlReducedFare, CustomToolbar mtToolbar,
      ScrollView svReducedFare, TextView tvReducedFareIdDesc,
      TextView tvReducedFareIdSubdesc, LinearLayout vgReducedFare, View viewGradientSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bMessageBanner = bMessageBanner;
    this.btnAddAction = btnAddAction;
    this.btnDeleteAction = btnDeleteAction;
    this.htlReducedFare = htlReducedFare;
    this.mtToolbar = mtToolbar;
    this.svReducedFare = svReducedFare;
    this.tvReducedFareIdDesc = tvReducedFareIdDesc;
    this.tvReducedFareIdSubdesc = tvReducedFareIdSubdesc;
    this.vgReducedFare = vgReducedFare;
    this.viewGradientSeparator = viewGradientSeparator;
  }

  /**
   * Implementations keep the value in mStyle and schedule executeBindings so the toolbar and root
   * colors follow it.
   */
  public abstract void setStyle(@Nullable com.cynenix.configuration.model.Style Style);

  @Nullable
  public com.cynenix.configuration.model.Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityReducedFareIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReducedFareIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the parent is used only for layout params.
    return ViewDataBinding.<ActivityReducedFareIdBinding>inflateInternal(inflater, R.layout.activity_reduced_fare_id, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReducedFareIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReducedFareIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no parent layout params until it is attached
    // elsewhere.
    return ViewDataBinding.<ActivityReducedFareIdBinding>inflateInternal(inflater, R.layout.activity_reduced_fare_id, null, false, component);
  }

  @NonNull
  public static ActivityReducedFareIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReducedFareIdBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_reduced_fare_id; the layout id selects the
    // implementation to cast to.
    return (ActivityReducedFareIdBinding)bind(component, view, R.layout.activity_reduced_fare_id);
  }
}
