/*
 * Declares the typed handle for the cash barcode card layout. It exposes each view of that layout
 * as a final field and holds the Style the layout takes its colors from. Static inflate and bind
 * methods are the ways to obtain it. Every factory resolves to the layout
 * custom_view_cash_barcode, so the object returned is the binding created for that layout and cast
 * to this type. setStyle is abstract, which leaves the concrete class to decide how a new style
 * causes a rebind.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;

public abstract class CustomViewCashBarcodeBinding extends ViewDataBinding {
  /**
   * The constructor assigns each view once and none is null, so callers can use them straight
   * after inflate or bind without looking views up.
   */
  @NonNull
  public final ImageView ivCashBarcode;

  @NonNull
  public final ImageView ivVanillaDirectIcon;

  @NonNull
  public final ImageView ivVanillaDirectLogo;

  @NonNull
  public final TextView tvBarcodeErrorGlyph;

  @NonNull
  public final TextView tvCashAvailableFunds;

  @NonNull
  public final TextView tvCashAvailableFundsTitle;

  @NonNull
  public final TextView tvCashBarcode;

  @NonNull
  public final TextView tvCashDepositRules;

  @NonNull
  public final RelativeLayout vBarcodeLoading;

  @NonNull
  public final View vVanillaDirectLogo;

  /**
   * Read by getStyle and by the layout's color expressions; the subclass's setStyle stores it and
   * schedules the rebind that applies the new colors.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Views arrive in field order, not layout order, and _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected CustomViewCashBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCashBarcode, ImageView ivVanillaDirectIcon, ImageView ivVanillaDirectLogo,
      TextView tvBarcodeErrorGlyph, TextView tvCashAvailableFunds,
      TextView tvCashAvailableFundsTitle, TextView tvCashBarcode, TextView tvCashDepositRules,
      RelativeLayout vBarcodeLoading, View vVanillaDirectLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCashBarcode = ivCashBarcode;
    this.ivVanillaDirectIcon = ivVanillaDirectIcon;
    this.ivVanillaDirectLogo = ivVanillaDirectLogo;
    this.tvBarcodeErrorGlyph = tvBarcodeErrorGlyph;
    this.tvCashAvailableFunds = tvCashAvailableFunds;
    this.tvCashAvailableFundsTitle = tvCashAvailableFundsTitle;
    this.tvCashBarcode = tvCashBarcode;
    this.tvCashDepositRules = tvCashDepositRules;
    this.vBarcodeLoading = vBarcodeLoading;
    this.vVanillaDirectLogo = vVanillaDirectLogo;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * Uses the process-wide default DataBindingComponent; root may be null, and attachToRoot behaves
   * as in LayoutInflater.inflate.
   */
  @NonNull
  public static CustomViewCashBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomViewCashBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates custom_view_cash_barcode and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<CustomViewCashBarcodeBinding>inflateInternal(inflater, R.layout.custom_view_cash_barcode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static CustomViewCashBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomViewCashBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomViewCashBarcodeBinding>inflateInternal(inflater, R.layout.custom_view_cash_barcode, null, false, component);
  }

  /**
   * The view must be the root of custom_view_cash_barcode, because bind looks the binding up by
   * that layout id.
   */
  public static CustomViewCashBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomViewCashBarcodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomViewCashBarcodeBinding)bind(component, view, R.layout.custom_view_cash_barcode);
  }
}
