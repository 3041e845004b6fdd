/*
 * Declares the typed handle over the account management layout. It exposes the toolbar and the
 * RecyclerView as final fields and holds a bindable Style that a concrete subclass turns into view
 * colours. Every static inflate and bind method reaches ViewDataBinding with
 * R.layout.fragment_account_management; the shorter overloads pass DataBindingUtil's default
 * component. Callers change the colours through setStyle, which subclasses must implement so that
 * the change reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.CustomToolbar;

/**
 * Binding for the account tab: toolbar and the list of account rows, plus a bindable Style
 * variable.
 */
public abstract class FragmentAccountManagementBinding extends ViewDataBinding {
  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final RecyclerView rvAccountManagement;

  /**
   * Only the subclass setter writes this. getStyle returns it as is, so it stays null until
   * setStyle is called.
   */
  @Bindable
  protected Style mStyle;

  /**
   * The subclass has already found both views; this constructor only stores them, so the fields
   * stay the same for the life of the binding.
   */
  protected FragmentAccountManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomToolbar mtToolbar,
      RecyclerView rvAccountManagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtToolbar = mtToolbar;
    this.rvAccountManagement = rvAccountManagement;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both entry points
    // inflate the same layout in the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root comes back unattached, though a non-null root can
    // still supply its layout parameters.
    return ViewDataBinding.<FragmentAccountManagementBinding>inflateInternal(inflater, R.layout.fragment_account_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountManagementBinding>inflateInternal(inflater, R.layout.fragment_account_management, null, false, component);
  }

  public static FragmentAccountManagementBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against the account management layout id and casts
    // the result to this type.
    return (FragmentAccountManagementBinding)bind(component, view, R.layout.fragment_account_management);
  }
}
