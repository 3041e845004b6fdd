/*
 * Declares the binding for the expired reset-password layout: three non-null views set once by the
 * constructor, and a Style variable whose setter the subclass supplies. Every static inflate and
 * bind method leads to the data binding library with
 * R.layout.activity_expired_reset_password_token. The non-deprecated overloads add the default
 * component.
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
 * Binding for the expired reset-password link screen: toolbar, instructions and the resend-link
 * button, plus a bindable Style variable.
 */
public abstract class ActivityExpiredResetPasswordTokenBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final TextView tvResendLinkButton;

  @NonNull
  public final TextView tvResetPasswordInstructions;

  /**
   * Only getStyle reads this field here; the subclass setter both stores it and schedules the
   * rebind.
   */
  @Bindable
  protected Style mStyle;

  protected ActivityExpiredResetPasswordTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar mtToolbar,
      TextView tvResendLinkButton,
      TextView tvResetPasswordInstructions) {
    // The view arguments arrive in the order toolbar, resend button, instructions, and the impl
    // must match that order when it casts its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.mtToolbar = mtToolbar;
    this.tvResendLinkButton = tvResendLinkButton;
    this.tvResetPasswordInstructions = tvResetPasswordInstructions;
  }

  /**
   * Abstract so that the subclass decides which dirty bit a new style sets.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityExpiredResetPasswordTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root as a child; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpiredResetPasswordTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExpiredResetPasswordTokenBinding>inflateInternal(inflater, R.layout.activity_expired_reset_password_token, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpiredResetPasswordTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated view has no container layout params and is attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpiredResetPasswordTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityExpiredResetPasswordTokenBinding>inflateInternal(inflater, R.layout.activity_expired_reset_password_token, null, false, component);
  }

  public static ActivityExpiredResetPasswordTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpiredResetPasswordTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_expired_reset_password_token, because the result is cast to
    // this type.
    return (ActivityExpiredResetPasswordTokenBinding)bind(component, view, R.layout.activity_expired_reset_password_token);
  }
}
