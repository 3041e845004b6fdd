/*
 * Exposes the one glyph message view of the activity_toms_lock layout and keeps the Style used to
 * paint it. Callers obtain an instance through inflate, which creates the views, or bind, which
 * attaches to views already present. Every overload without a component forwards the default
 * component from DataBindingUtil. The subclass supplies setStyle, which stores the value and
 * schedules a repaint, while getStyle reads the stored field.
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

public abstract class ActivityTomsLockBinding extends ViewDataBinding {
  @NonNull
  public final FullScreenGlyphMessageView fsgmvToms;

  @Bindable
  protected Style mStyle;

  /**
   * Receives the glyph message view found in the inflated tree, plus the number of observable
   * fields the subclass watches.
   */
  protected ActivityTomsLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullScreenGlyphMessageView fsgmvToms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fsgmvToms = fsgmvToms;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityTomsLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the new tree is added to root at once. Otherwise root only provides
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityTomsLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTomsLockBinding>inflateInternal(inflater, R.layout.activity_toms_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTomsLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root view is not attached anywhere yet.
   */
  @NonNull
  @Deprecated
  public static ActivityTomsLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTomsLockBinding>inflateInternal(inflater, R.layout.activity_toms_lock, null, false, component);
  }

  public static ActivityTomsLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view tree inflated from this layout and casts the binding found for it to this
   * type.
   */
  @Deprecated
  public static ActivityTomsLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTomsLockBinding)bind(component, view, R.layout.activity_toms_lock);
  }
}
