/*
 * Declares the checkout screen's exposed views and its bindable Style, plus static entry points
 * that create a binding for R.layout.activity_product_checkout. Every inflate and bind overload
 * ends in a ViewDataBinding helper, and that helper yields the concrete subclass, which implements
 * setStyle and fills these final fields through the constructor. After construction only mStyle
 * changes.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.rider.payment.ui.PaymentSelectionCell;
import com.cynenix.ui.Banner;
import com.cynenix.ui.CustomToolbar;

/**
 * Subclasses must store the value in mStyle within setStyle, because getStyle only returns that
 * field.
 */
public abstract class ActivityProductCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final Banner bMessageBanner;

  @NonNull
  public final RelativeLayout btnProductCheckout;

  @NonNull
  public final FrameLayout btnProductCheckoutFrameLayout;

  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final TextView tvCheckoutPriceTotal;

  @NonNull
  public final TextView tvCheckoutTotalTickets;

  @NonNull
  public final TextView tvProductCheckout;

  @NonNull
  public final TextView tvProductCheckoutAlertMessage;

  @NonNull
  public final TextView tvProductConfirm;

  @NonNull
  public final FrameLayout vPaymentSeparator;

  @NonNull
  public final PaymentSelectionCell vgPaymentSelectionCheckout;

  @NonNull
  public final FrameLayout vgProductCheckoutAlertMessage;

  @NonNull
  public final RecyclerView vgProductItemsList;

  @Bindable
  protected Style mStyle;

  /**
   * _localFieldCount sizes the base class's table of observed fields; each view argument arrives
   * already found and cast by the subclass.
   */
  protected ActivityProductCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bMessageBanner, RelativeLayout btnProductCheckout,
      FrameLayout btnProductCheckoutFrameLayout, CustomToolbar mtToolbar,
      TextView tvCheckoutPriceTotal, TextView tvCheckoutTotalTickets, TextView tvProductCheckout,
      TextView tvProductCheckoutAlertMessage, TextView tvProductConfirm,
      FrameLayout vPaymentSeparator, PaymentSelectionCell vgPaymentSelectionCheckout,
      FrameLayout vgProductCheckoutAlertMessage, RecyclerView vgProductItemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bMessageBanner = bMessageBanner;
    this.btnProductCheckout = btnProductCheckout;
    this.btnProductCheckoutFrameLayout = btnProductCheckoutFrameLayout;
    this.mtToolbar = mtToolbar;
    this.tvCheckoutPriceTotal = tvCheckoutPriceTotal;
    this.tvCheckoutTotalTickets = tvCheckoutTotalTickets;
    this.tvProductCheckout = tvProductCheckout;
    this.tvProductCheckoutAlertMessage = tvProductCheckoutAlertMessage;
    this.tvProductConfirm = tvProductConfirm;
    this.vPaymentSeparator = vPaymentSeparator;
    this.vgPaymentSelectionCheckout = vgPaymentSelectionCheckout;
    this.vgProductCheckoutAlertMessage = vgProductCheckoutAlertMessage;
    this.vgProductItemsList = vgProductItemsList;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityProductCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root is not added to root, and root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityProductCheckoutBinding>inflateInternal(inflater, R.layout.activity_product_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityProductCheckoutBinding>inflateInternal(inflater, R.layout.activity_product_checkout, null, false, component);
  }

  public static ActivityProductCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductCheckoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_product_checkout, because the cast assumes the binding
    // found for it has this type.
    return (ActivityProductCheckoutBinding)bind(component, view, R.layout.activity_product_checkout);
  }
}
