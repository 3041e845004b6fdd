/*
 * Declares the promo code screen's four exposed views and its bindable Style, plus static helpers
 * that inflate or bind R.layout.activity_promo_codes and return the concrete subclass. The
 * overloads without a component pass the default DataBindingComponent to the deprecated overloads,
 * which do the work.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.Banner;
import com.cynenix.ui.CustomToolbar;
import com.cynenix.ui.HorizontalTextInputLayout;

public abstract class ActivityPromoCodesBinding extends ViewDataBinding {
  @NonNull
  public final Banner bMessageBanner;

  @NonNull
  public final Button btnScreenAction;

  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final HorizontalTextInputLayout tvPromoCodeField;

  @Bindable
  protected Style mStyle;

  /**
   * The views arrive already found and cast, and they are stored in final fields that are never
   * replaced.
   */
  protected ActivityPromoCodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bMessageBanner, Button btnScreenAction, CustomToolbar mtToolbar,
      HorizontalTextInputLayout tvPromoCodeField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bMessageBanner = bMessageBanner;
    this.btnScreenAction = btnScreenAction;
    this.mtToolbar = mtToolbar;
    this.tvPromoCodeField = tvPromoCodeField;
  }

  public abstract void setStyle(@Nullable Style style);

  /**
   * Returns the value setStyle stored last, or null if no style has been set.
   */
  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoCodesBinding>inflateInternal(inflater, R.layout.activity_promo_codes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPromoCodesBinding>inflateInternal(inflater, R.layout.activity_promo_codes, null, false, component);
  }

  public static ActivityPromoCodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromoCodesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, so the view must come from activity_promo_codes.
    return (ActivityPromoCodesBinding)bind(component, view, R.layout.activity_promo_codes);
  }
}
