/*
 * Holds the single full-screen glyph message view of the activity_time_traveler_violation layout,
 * together with the Style used to color it. The inflate overloads create a new tree and the bind
 * overloads wrap an existing one, each passing DataBindingUtil's default component on when none is
 * given. setStyle is left to the subclass, which schedules the recoloring, and getStyle returns
 * whatever was stored last.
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

public abstract class ActivityTimeTravelerViolationBinding extends ViewDataBinding {
  @NonNull
  public final FullScreenGlyphMessageView fsgmvTimeTraveler;

  @Bindable
  protected Style mStyle;

  /**
   * The glyph message view arrives already found in the tree. The int counts the observable fields
   * being tracked.
   */
  protected ActivityTimeTravelerViolationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FullScreenGlyphMessageView fsgmvTimeTraveler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fsgmvTimeTraveler = fsgmvTimeTraveler;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityTimeTravelerViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new tree is added to root. With false, root only lends its
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityTimeTravelerViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeTravelerViolationBinding>inflateInternal(inflater, R.layout.activity_time_traveler_violation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeTravelerViolationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the tree with no parent, so the caller must add the root view to a container itself.
   */
  @NonNull
  @Deprecated
  public static ActivityTimeTravelerViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeTravelerViolationBinding>inflateInternal(inflater, R.layout.activity_time_traveler_violation, null, false, component);
  }

  public static ActivityTimeTravelerViolationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout rather than creating one, and casts the result
   * to this type.
   */
  @Deprecated
  public static ActivityTimeTravelerViolationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTimeTravelerViolationBinding)bind(component, view, R.layout.activity_time_traveler_violation);
  }
}
