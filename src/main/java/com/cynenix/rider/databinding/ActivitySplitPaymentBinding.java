/*
 * Holds typed references to the eight views of the split payment layout and the Style that colors
 * them, and offers static ways to obtain such a binding. The inflate overloads build a new view
 * tree from R.layout.activity_split_payment, while the bind overloads wrap a tree that already
 * exists. Each overload without a component argument passes DataBindingUtil's default component to
 * the one that takes it. Storing a style goes through the abstract setStyle, which the subclass
 * implements to mark the views for recoloring, and getStyle only reads the field back.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.rider.payment.ui.PaymentSelectionCell;
import com.cynenix.ui.CustomToolbar;
import com.cynenix.ui.HorizontalTextInputLayout;

public abstract class ActivitySplitPaymentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnSplitPaymentSet;

  @NonNull
  public final HorizontalTextInputLayout etFirstSplitAmountView;

  @NonNull
  public final HorizontalTextInputLayout etSecondSplitAmountView;

  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final TextView tvSplitPaymentPriceTotal;

  @NonNull
  public final TextView tvSplitPaymentSetText;

  @NonNull
  public final PaymentSelectionCell vgFirstPaymentSelection;

  @NonNull
  public final PaymentSelectionCell vgSecondPaymentSelection;

  @Bindable
  protected Style mStyle;

  /**
   * Receives views the subclass has already located in the inflated tree. The int is the count of
   * observable fields being tracked, and the subclass passes 0.
   */
  protected ActivitySplitPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnSplitPaymentSet, HorizontalTextInputLayout etFirstSplitAmountView,
      HorizontalTextInputLayout etSecondSplitAmountView, CustomToolbar mtToolbar,
      TextView tvSplitPaymentPriceTotal, TextView tvSplitPaymentSetText,
      PaymentSelectionCell vgFirstPaymentSelection, PaymentSelectionCell vgSecondPaymentSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSplitPaymentSet = btnSplitPaymentSet;
    this.etFirstSplitAmountView = etFirstSplitAmountView;
    this.etSecondSplitAmountView = etSecondSplitAmountView;
    this.mtToolbar = mtToolbar;
    this.tvSplitPaymentPriceTotal = tvSplitPaymentPriceTotal;
    this.tvSplitPaymentSetText = tvSplitPaymentSetText;
    this.vgFirstPaymentSelection = vgFirstPaymentSelection;
    this.vgSecondPaymentSelection = vgSecondPaymentSelection;
  }

  /**
   * Implementations store the style and schedule a repaint rather than painting at once.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivitySplitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the one below. With attachToRoot false, root only
   * supplies layout parameters and the new tree is not added to it.
   */
  @NonNull
  @Deprecated
  public static ActivitySplitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplitPaymentBinding>inflateInternal(inflater, R.layout.activity_split_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplitPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root view has no parent layout parameters until it is
   * added to some container.
   */
  @NonNull
  @Deprecated
  public static ActivitySplitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplitPaymentBinding>inflateInternal(inflater, R.layout.activity_split_payment, null, false, component);
  }

  public static ActivitySplitPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from this layout instead of creating one. The result of the
   * lookup is cast to this binding type.
   */
  @Deprecated
  public static ActivitySplitPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplitPaymentBinding)bind(component, view, R.layout.activity_split_payment);
  }
}
