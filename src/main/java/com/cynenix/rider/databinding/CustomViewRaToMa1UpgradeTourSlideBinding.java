/*
 * Declares the typed handle for one slide of the upgrade tour layout. Its title, body, separator,
 * bottom bar and action button are exposed as final fields, and a Style supplies their colors. The
 * static inflate overloads inflate custom_view_ra_to_ma1_upgrade_tour_slide through
 * ViewDataBinding.inflateInternal, with or without a parent. The bind overloads wrap a view that
 * was already inflated from that layout. setStyle is abstract, so applying a new style is left to
 * the concrete binding.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;

public abstract class CustomViewRaToMa1UpgradeTourSlideBinding extends ViewDataBinding {
  /**
   * Filled once by the constructor and never null afterwards, so callers can set text or click
   * listeners on these views right after inflating.
   */
  @NonNull
  public final View componentSeparator;

  @NonNull
  public final Button ra1ToMa1UpgradeTourSlideActionButton;

  @NonNull
  public final TextView ra1ToMa1UpgradeTourSlideBody;

  /**
   * The style colors the background of this bottom bar, not its children.
   */
  @NonNull
  public final LinearLayout ra1ToMa1UpgradeTourSlideBottom;

  @NonNull
  public final TextView ra1ToMa1UpgradeTourSlideTitle;

  /**
   * getStyle returns this as last stored, so it is null until a style is set.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Views arrive in field order and are assigned before any binding pass, because the subclass
   * invalidates only after this constructor returns.
   */
  protected CustomViewRaToMa1UpgradeTourSlideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View componentSeparator, Button ra1ToMa1UpgradeTourSlideActionButton,
      TextView ra1ToMa1UpgradeTourSlideBody, LinearLayout ra1ToMa1UpgradeTourSlideBottom,
      TextView ra1ToMa1UpgradeTourSlideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentSeparator = componentSeparator;
    this.ra1ToMa1UpgradeTourSlideActionButton = ra1ToMa1UpgradeTourSlideActionButton;
    this.ra1ToMa1UpgradeTourSlideBody = ra1ToMa1UpgradeTourSlideBody;
    this.ra1ToMa1UpgradeTourSlideBottom = ra1ToMa1UpgradeTourSlideBottom;
    this.ra1ToMa1UpgradeTourSlideTitle = ra1ToMa1UpgradeTourSlideTitle;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  /**
   * Default-component overload: root supplies the layout params, and attachToRoot decides whether
   * the inflated view is added to it.
   */
  @NonNull
  public static CustomViewRaToMa1UpgradeTourSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomViewRaToMa1UpgradeTourSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomViewRaToMa1UpgradeTourSlideBinding>inflateInternal(inflater, R.layout.custom_view_ra_to_ma1_upgrade_tour_slide, root, attachToRoot, component);
  }

  @NonNull
  public static CustomViewRaToMa1UpgradeTourSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomViewRaToMa1UpgradeTourSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomViewRaToMa1UpgradeTourSlideBinding>inflateInternal(inflater, R.layout.custom_view_ra_to_ma1_upgrade_tour_slide, null, false, component);
  }

  public static CustomViewRaToMa1UpgradeTourSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the cast holds only when the view was inflated from this slide
   * layout.
   */
  @Deprecated
  public static CustomViewRaToMa1UpgradeTourSlideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CustomViewRaToMa1UpgradeTourSlideBinding)bind(component, view, R.layout.custom_view_ra_to_ma1_upgrade_tour_slide);
  }
}
