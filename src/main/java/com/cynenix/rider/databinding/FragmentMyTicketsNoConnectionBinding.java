/*
 * Declares the typed handle over the no-connection my tickets layout, which holds a single
 * full-screen glyph message view, plus a bindable Style applied by a subclass. The static inflate
 * and bind methods all resolve R.layout.fragment_my_tickets_no_connection through ViewDataBinding.
 * The shorter overloads add DataBindingUtil's default component.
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

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.FullScreenGlyphMessageView;

/**
 * Binding for my tickets with no connection, one full-screen glyph message, plus a bindable Style
 * variable.
 */
public abstract class FragmentMyTicketsNoConnectionBinding extends ViewDataBinding {
  /**
   * In the subclass this view is also the layout's root, because it fills slot 0.
   */
  @NonNull
  public final FullScreenGlyphMessageView fsgmvNotConnected;

  /**
   * Only the subclass setter writes it; it is null until setStyle is called.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Stores the one view the subclass mapped; the field is final for the life of the binding.
   */
  protected FragmentMyTicketsNoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullScreenGlyphMessageView fsgmvNotConnected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fsgmvNotConnected = fsgmvNotConnected;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentMyTicketsNoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTicketsNoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentMyTicketsNoConnectionBinding>inflateInternal(inflater, R.layout.fragment_my_tickets_no_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTicketsNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTicketsNoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTicketsNoConnectionBinding>inflateInternal(inflater, R.layout.fragment_my_tickets_no_connection, null, false, component);
  }

  public static FragmentMyTicketsNoConnectionBinding bind(@NonNull View view) {
    // Passes the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTicketsNoConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against the no-connection layout id and casts the
    // result to this type.
    return (FragmentMyTicketsNoConnectionBinding)bind(component, view, R.layout.fragment_my_tickets_no_connection);
  }
}
