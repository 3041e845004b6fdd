/*
 * Declares the binding surface for the encryption-setup failure layout: the single
 * FullScreenGlyphMessageView plus the FontProvider and Style variables, leaving it to subclasses
 * how their setters apply them. Every static inflate and bind method routes to the data binding
 * library with R.layout.activity_encryption_setup_fail. The non-deprecated overloads fill in the
 * default binding component.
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
import com.cynenix.ui.font.FontProvider;

/**
 * Binding for the encryption-setup failure screen, one full-screen glyph message with a retry
 * button, with bindable Style and FontProvider variables.
 */
public abstract class ActivityEncryptionSetupFailBinding extends ViewDataBinding {
  @NonNull
  public final FullScreenGlyphMessageView fsgmvEncryptionRetry;

  /**
   * Read back by getFontProvider, and written only through the subclass's setFontProvider.
   */
  @Bindable
  protected FontProvider mFontProvider;

  @Bindable
  protected Style mStyle;

  protected ActivityEncryptionSetupFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FullScreenGlyphMessageView fsgmvEncryptionRetry) {
    // _localFieldCount is the number of observable fields the subclass tracks; the impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fsgmvEncryptionRetry = fsgmvEncryptionRetry;
  }

  /**
   * Abstract so that the subclass decides whether a new provider marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setFontProvider(@Nullable FontProvider fontProvider);

  @Nullable
  public FontProvider getFontProvider() {
    return mFontProvider;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityEncryptionSetupFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component. With attachToRoot true, the inflated view is
    // added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEncryptionSetupFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class.
    return ViewDataBinding.<ActivityEncryptionSetupFailBinding>inflateInternal(inflater, R.layout.activity_encryption_setup_fail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEncryptionSetupFailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEncryptionSetupFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEncryptionSetupFailBinding>inflateInternal(inflater, R.layout.activity_encryption_setup_fail, null, false, component);
  }

  public static ActivityEncryptionSetupFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEncryptionSetupFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_encryption_setup_fail. bind(component,
    // view, layoutId) builds the binding for that layout.
    return (ActivityEncryptionSetupFailBinding)bind(component, view, R.layout.activity_encryption_setup_fail);
  }
}
