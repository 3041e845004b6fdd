/*
 * Declares the typed view holder for the activity_ra_to_ma1_onboarding layout: four final view
 * references (tab dots, a ConstraintLayout, an image and a ViewPager) plus a bindable Style.
 * Callers obtain an instance through the static inflate or bind factories, each of which ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id. The concrete subclass supplies
 * setStyle, looks up the views and applies the colors; here getStyle only returns what the
 * subclass last stored.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cynenix.rider.R;

@SuppressWarnings("unused")
public abstract class ActivityRaToMa1OnboardingBinding extends ViewDataBinding {
  public final com.google.android.material.tabs.TabLayout onboardingTabDots;

  public final androidx.constraintlayout.widget.ConstraintLayout ra1ToMa1UpgradeTourSlideConstraint;

  public final android.widget.ImageView ra1ToMa1UpgradeTourSlideImage;

  public final androidx.viewpager.widget.ViewPager tourPager;

  @Bindable
  protected com.cynenix.configuration.model.Style mStyle;

  /**
   * Receives views already resolved by the subclass; _localFieldCount tells the superclass how
   * many observable fields to track.
   */
  protected ActivityRaToMa1OnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout onboardingTabDots,
      ConstraintLayout ra1ToMa1UpgradeTourSlideConstraint,
      ImageView ra1ToMa1UpgradeTourSlideImage, ViewPager tourPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingTabDots = onboardingTabDots;
    this.ra1ToMa1UpgradeTourSlideConstraint = ra1ToMa1UpgradeTourSlideConstraint;
    this.ra1ToMa1UpgradeTourSlideImage = ra1ToMa1UpgradeTourSlideImage;
    this.tourPager = tourPager;
  }

  /**
   * Implementations store the value in mStyle and schedule a rebind so the new colors reach the
   * views.
   */
  public abstract void setStyle(@Nullable com.cynenix.configuration.model.Style Style);

  @Nullable
  public com.cynenix.configuration.model.Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityRaToMa1OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the process-wide default component so callers need
    // not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaToMa1OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the returned root is not
    // added to it.
    return ViewDataBinding.<ActivityRaToMa1OnboardingBinding>inflateInternal(inflater, R.layout.activity_ra_to_ma1_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRaToMa1OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaToMa1OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root is inflated detached and without parent
    // layout params.
    return ViewDataBinding.<ActivityRaToMa1OnboardingBinding>inflateInternal(inflater, R.layout.activity_ra_to_ma1_onboarding, null, false, component);
  }

  @NonNull
  public static ActivityRaToMa1OnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRaToMa1OnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the layout id lets the library pick the matching
    // implementation, so the view must come from this layout.
    return (ActivityRaToMa1OnboardingBinding)bind(component, view, R.layout.activity_ra_to_ma1_onboarding);
  }
}
