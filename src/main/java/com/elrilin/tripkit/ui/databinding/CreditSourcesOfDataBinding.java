/*
 * Exposes the credit-sources layout as a data-binding object holding one text view and an optional
 * view model. Every inflate overload ends in inflateInternal with the credit_sources_of_data
 * layout, and the bind overloads wrap a view already inflated from it; the shorter forms supply
 * the default binding component.
 */
package com.elrilin.tripkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrilin.tripkit.ui.R;
import com.elrilin.tripkit.ui.creditsources.CreditSourcesOfDataViewModel;

public abstract class CreditSourcesOfDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView creditSourcesView;

  /**
   * Holds the view model last handed to setViewModel; it is null until a setter stores one, and
   * getViewModel returns the stored reference as is.
   */
  @Bindable
  protected CreditSourcesOfDataViewModel mViewModel;

  /**
   * The text view comes from the data-binding runtime, while the other three arguments pass
   * straight through to ViewDataBinding.
   */
  protected CreditSourcesOfDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView creditSourcesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creditSourcesView = creditSourcesView;
  }

  /**
   * Abstract, so storing mViewModel and refreshing the bound views are left to the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable CreditSourcesOfDataViewModel viewModel);

  @Nullable
  public CreditSourcesOfDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreditSourcesOfDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditSourcesOfDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreditSourcesOfDataBinding>inflateInternal(inflater, R.layout.credit_sources_of_data, root, attachToRoot, component);
  }

  @NonNull
  public static CreditSourcesOfDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditSourcesOfDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned binding's root
    // view to a hierarchy itself.
    return ViewDataBinding.<CreditSourcesOfDataBinding>inflateInternal(inflater, R.layout.credit_sources_of_data, null, false, component);
  }

  @NonNull
  public static CreditSourcesOfDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditSourcesOfDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the credit_sources_of_data id so the binding created for the view matches this type,
    // which the cast assumes.
    return (CreditSourcesOfDataBinding)bind(component, view, R.layout.credit_sources_of_data);
  }
}
