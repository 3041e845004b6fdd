/*
 * Declares the view handles and the bindable style for the security-settings layout, plus the
 * static entry points that inflate or bind that layout. The view fields are final and set once by
 * the constructor from views a subclass has already located. setStyle is abstract, so the subclass
 * decides how a change is recorded and rebound. Each inflate or bind overload without a component
 * argument passes the default data binding component to its deprecated counterpart, which names
 * the activity_security_settings layout resource.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.Banner;
import com.cynenix.ui.CustomToolbar;
import com.cynenix.ui.customtoggle.TextViewWithCustomToggle;

public abstract class ActivitySecuritySettingsBinding extends ViewDataBinding {
  @NonNull
  public final Banner bMessageBanner;

  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final LinearLayout rlChangePasswordSecuritySettings;

  @NonNull
  public final LinearLayout rlSecurePurchasesSecuritySettings;

  @NonNull
  public final LinearLayout rlTouchIdSecuritySettings;

  @NonNull
  public final TextView tvChangePasswordSecuritySettings;

  @NonNull
  public final TextViewWithCustomToggle vgSecurePurchaseCell;

  @NonNull
  public final TextViewWithCustomToggle vgUseTouchIdCell;

  @Bindable
  protected Style mStyle;

  /**
   * Parameters are positional, so their order must match the arguments the subclass passes.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivitySecuritySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bMessageBanner, CustomToolbar mtToolbar, LinearLayout rlChangePasswordSecuritySettings,
      LinearLayout rlSecurePurchasesSecuritySettings, LinearLayout rlTouchIdSecuritySettings,
      TextView tvChangePasswordSecuritySettings, TextViewWithCustomToggle vgSecurePurchaseCell,
      TextViewWithCustomToggle vgUseTouchIdCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bMessageBanner = bMessageBanner;
    this.mtToolbar = mtToolbar;
    this.rlChangePasswordSecuritySettings = rlChangePasswordSecuritySettings;
    this.rlSecurePurchasesSecuritySettings = rlSecurePurchasesSecuritySettings;
    this.rlTouchIdSecuritySettings = rlTouchIdSecuritySettings;
    this.tvChangePasswordSecuritySettings = tvChangePasswordSecuritySettings;
    this.vgSecurePurchaseCell = vgSecurePurchaseCell;
    this.vgUseTouchIdCell = vgUseTouchIdCell;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    // Returns whatever value was last stored; null before any setStyle call.
    return mStyle;
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent layout parameters, and attachToRoot decides whether the new view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout resource and returns its binding, typed as this class.
    return ViewDataBinding.<ActivitySecuritySettingsBinding>inflateInternal(inflater, R.layout.activity_security_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivitySecuritySettingsBinding>inflateInternal(inflater, R.layout.activity_security_settings, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecuritySettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // bind looks up the binding for this view by layout id; the cast relies on that layout mapping
    // to this class.
    return (ActivitySecuritySettingsBinding)bind(bindingComponent, view, R.layout.activity_security_settings);
  }
}
