/*
 * Declares the typed view handle for the about-us layout. It exposes three child views as final
 * fields plus a bindable Style variable. Callers get an instance through the inflate or bind
 * overloads. All of them resolve to R.layout.activity_about_us, and they use the default binding
 * component unless one is passed. The concrete subclass supplies setStyle and the work of applying
 * it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.CustomToolbar;

/**
 * The view fields are assigned once in the constructor, so a binding always points at the views of
 * the tree it was created from.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final Button attributionsButton;

  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final RecyclerView vgAboutDetails;

  /**
   * getStyle reads this field, and the subclass's setStyle writes it, which also marks the binding
   * for a rebind.
   */
  @Bindable
  protected Style mStyle;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button attributionsButton, CustomToolbar mtToolbar, RecyclerView vgAboutDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributionsButton = attributionsButton;
    this.mtToolbar = mtToolbar;
    this.vgAboutDetails = vgAboutDetails;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. With attachToRoot true, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Marked deprecated, yet every inflate overload with a parent ends here.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given and attachToRoot is false, so the inflated view is returned detached.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, bindingComponent);
  }

  /**
   * Use this for a view tree that is already inflated from this layout.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from activity_about_us.
    return (ActivityAboutUsBinding)bind(bindingComponent, view, R.layout.activity_about_us);
  }
}
