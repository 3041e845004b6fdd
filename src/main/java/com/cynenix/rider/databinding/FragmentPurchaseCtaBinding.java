/*
 * Declares the typed handle over the buy-tickets call-to-action layout, which holds one button,
 * plus a bindable Style that a subclass turns into colours. All static inflate and bind methods
 * resolve R.layout.fragment_purchase_cta through ViewDataBinding. The shorter overloads add
 * DataBindingUtil's default component.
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

/**
 * Binding for the buy-tickets call to action, one button, plus a bindable Style variable.
 */
public abstract class FragmentPurchaseCtaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuyTicketsCta;

  /**
   * Only the subclass setter writes it; getStyle returns null until a style is set.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Stores the button the subclass mapped from slot 1; the field is final.
   */
  protected FragmentPurchaseCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyTicketsCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyTicketsCta = btnBuyTicketsCta;
  }

  /**
   * Implementations must record the style and request a rebind so that the colours follow.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentPurchaseCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and the view comes back
    // unattached.
    return ViewDataBinding.<FragmentPurchaseCtaBinding>inflateInternal(inflater, R.layout.fragment_purchase_cta, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseCtaBinding>inflateInternal(inflater, R.layout.fragment_purchase_cta, null, false, component);
  }

  public static FragmentPurchaseCtaBinding bind(@NonNull View view) {
    // Passes the default component, in line with inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseCtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against the call-to-action layout id and casts the
    // result to this type.
    return (FragmentPurchaseCtaBinding)bind(component, view, R.layout.fragment_purchase_cta);
  }
}
