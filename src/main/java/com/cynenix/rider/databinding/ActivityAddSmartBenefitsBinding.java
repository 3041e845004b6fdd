/*
 * Declares the typed view handle for the layout that collects a SmartBenefits number. It exposes
 * each view as a final field: a message banner, an action button, a number entry field, a toolbar,
 * title and body texts, a clickable sub-text, four example text views and the enclosing scroll
 * view. It also holds a bindable Style. Every inflate and bind overload resolves to
 * R.layout.activity_add_smart_benefits and falls back to the default binding component when none
 * is passed. setStyle is left to a subclass.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.Banner;
import com.cynenix.ui.ClickableTextLayout;
import com.cynenix.ui.CustomToolbar;

/**
 * Each view field is set once in the constructor and never reassigned.
 */
public abstract class ActivityAddSmartBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final Banner bMessageBanner;

  @NonNull
  public final Button btnScreenAction;

  /**
   * The style is the only bindable variable, so the entered number must be read from this view
   * directly.
   */
  @NonNull
  public final EditText etSmartBenefitsNumber;

  @NonNull
  public final CustomToolbar mtToolbar;

  @NonNull
  public final TextView raPaymentSmartbenefitsBodyText;

  @NonNull
  public final TextView raPaymentSmartbenefitsBodyTitle;

  @NonNull
  public final ClickableTextLayout raPaymentSmartbenefitsSubText;

  @NonNull
  public final TextView smartbenefitsExFour;

  @NonNull
  public final TextView smartbenefitsExOne;

  @NonNull
  public final TextView smartbenefitsExThree;

  @NonNull
  public final TextView smartbenefitsExTwo;

  @NonNull
  public final ScrollView svAddSmartBenefits;

  /**
   * The style is read through getStyle and written only by the subclass's setStyle.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Takes the views by position and stores each one in its same-named field. The first three
   * arguments go straight to ViewDataBinding.
   */
  protected ActivityAddSmartBenefitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bMessageBanner, Button btnScreenAction,
      EditText etSmartBenefitsNumber, CustomToolbar mtToolbar,
      TextView raPaymentSmartbenefitsBodyText, TextView raPaymentSmartbenefitsBodyTitle,
      ClickableTextLayout raPaymentSmartbenefitsSubText, TextView smartbenefitsExFour,
      TextView smartbenefitsExOne, TextView smartbenefitsExThree, TextView smartbenefitsExTwo,
      ScrollView svAddSmartBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bMessageBanner = bMessageBanner;
    this.btnScreenAction = btnScreenAction;
    this.etSmartBenefitsNumber = etSmartBenefitsNumber;
    this.mtToolbar = mtToolbar;
    this.raPaymentSmartbenefitsBodyText = raPaymentSmartbenefitsBodyText;
    this.raPaymentSmartbenefitsBodyTitle = raPaymentSmartbenefitsBodyTitle;
    this.raPaymentSmartbenefitsSubText = raPaymentSmartbenefitsSubText;
    this.smartbenefitsExFour = smartbenefitsExFour;
    this.smartbenefitsExOne = smartbenefitsExOne;
    this.smartbenefitsExThree = smartbenefitsExThree;
    this.smartbenefitsExTwo = smartbenefitsExTwo;
    this.svAddSmartBenefits = svAddSmartBenefits;
  }

  /**
   * Abstract, so the concrete binding decides how the style is stored and which views it affects.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityAddSmartBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as passing DataBindingUtil's default component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSmartBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Marked deprecated, yet every inflate overload with a parent ends here.
    return ViewDataBinding.<ActivityAddSmartBenefitsBinding>inflateInternal(inflater, R.layout.activity_add_smart_benefits, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddSmartBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSmartBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityAddSmartBenefitsBinding>inflateInternal(inflater, R.layout.activity_add_smart_benefits, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAddSmartBenefitsBinding bind(@NonNull View view) {
    // Use this for a tree that is already inflated, such as one set as an activity's content.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSmartBenefitsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view came from activity_add_smart_benefits.
    return (ActivityAddSmartBenefitsBinding)bind(bindingComponent, view, R.layout.activity_add_smart_benefits);
  }
}
