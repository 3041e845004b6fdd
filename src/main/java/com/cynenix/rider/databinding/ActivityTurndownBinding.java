/*
 * Exposes the glyph message view of the activity_turndown layout together with the Style that
 * colors it. New view trees come from the inflate overloads and existing ones are wrapped by the
 * bind overloads. Each overload lacking a component passes DataBindingUtil's default component to
 * the one that takes it. Changing the style is done through setStyle, which is abstract here and
 * implemented elsewhere, and getStyle returns the stored field.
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

public abstract class ActivityTurndownBinding extends ViewDataBinding {
  @NonNull
  public final FullScreenGlyphMessageView fsgmvTurndown;

  @Bindable
  protected Style mStyle;

  /**
   * Receives the already located glyph message view and the count of observable fields tracked by
   * the implementation.
   */
  protected ActivityTurndownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullScreenGlyphMessageView fsgmvTurndown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fsgmvTurndown = fsgmvTurndown;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityTurndownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shared inflate path. attachToRoot false means root only supplies layout parameters and the
   * tree is not added to it.
   */
  @NonNull
  @Deprecated
  public static ActivityTurndownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTurndownBinding>inflateInternal(inflater, R.layout.activity_turndown, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTurndownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the caller to place the returned root view.
   */
  @NonNull
  @Deprecated
  public static ActivityTurndownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTurndownBinding>inflateInternal(inflater, R.layout.activity_turndown, null, false, component);
  }

  public static ActivityTurndownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps views already inflated from this layout and casts the binding found for them to this
   * type.
   */
  @Deprecated
  public static ActivityTurndownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTurndownBinding)bind(component, view, R.layout.activity_turndown);
  }
}
