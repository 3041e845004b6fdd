/*
 * Holds the views of the trip-utilities layout and its Style variable, and offers the ways to get
 * one. The inflate overloads create the view tree from R.layout.fragment_trip_utilities, and the
 * bind overloads wrap a tree already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on to those that take one. The constructor receives each
 * view already found by the subclass and keeps it in a final field, so callers reach the toolbar,
 * image, texts, list and containers directly. The subclass implements setStyle and owns every
 * write to mStyle.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Binding for the trip-utilities tab: toolbar, header image, title and subtitle, and the list of
 * links, plus a bindable Style variable.
 */
public abstract class FragmentTripUtilitiesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTripUtilitiesImage;

  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final RecyclerView rvTripUtilitiesLinks;

  @NonNull
  public final TextView tvTripUtilitiesSubtitle;

  @NonNull
  public final TextView tvTripUtilitiesTitle;

  @NonNull
  public final LinearLayout vgTripUtilities;

  @NonNull
  public final LinearLayout vgTripUtilitiesScrollable;

  /**
   * Null until setStyle is called; getStyle reads it with no lock.
   */
  @Bindable
  protected Style mStyle;

  /**
   * The view parameters follow the alphabetical order of the field names, and the subclass must
   * pass them in that order. Swapping the two TextViews or the two LinearLayouts would still
   * compile but store the wrong views.
   */
  protected FragmentTripUtilitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTripUtilitiesImage,
      CustomToolbar mtToolbar,
      RecyclerView rvTripUtilitiesLinks,
      TextView tvTripUtilitiesSubtitle,
      TextView tvTripUtilitiesTitle,
      LinearLayout vgTripUtilities,
      LinearLayout vgTripUtilitiesScrollable) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTripUtilitiesImage = ivTripUtilitiesImage;
    this.mtToolbar = mtToolbar;
    this.rvTripUtilitiesLinks = rvTripUtilitiesLinks;
    this.tvTripUtilitiesSubtitle = tvTripUtilitiesSubtitle;
    this.tvTripUtilitiesTitle = tvTripUtilitiesTitle;
    this.vgTripUtilities = vgTripUtilities;
    this.vgTripUtilitiesScrollable = vgTripUtilitiesScrollable;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentTripUtilitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; in both cases root supplies the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripUtilitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripUtilitiesBinding>inflateInternal(inflater, R.layout.fragment_trip_utilities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripUtilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTripUtilitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, root layout params are not resolved and the view is not attached; the caller
    // adds it.
    return ViewDataBinding.<FragmentTripUtilitiesBinding>inflateInternal(inflater, R.layout.fragment_trip_utilities, null, false, component);
  }

  public static FragmentTripUtilitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripUtilitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_trip_utilities tree.
    return (FragmentTripUtilitiesBinding)bind(component, view, R.layout.fragment_trip_utilities);
  }
}
