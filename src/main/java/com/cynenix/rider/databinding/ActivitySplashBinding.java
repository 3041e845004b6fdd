/*
 * Declares the view handles and the bindable style for the splash layout, plus the static ways to
 * inflate it or attach to an existing view. The eleven view fields are final and filled once by
 * the constructor from views a subclass has already located. setStyle is abstract, so storing the
 * style and scheduling a rebind is the subclass's job. Each overload without a component argument
 * passes the default data binding component to its deprecated counterpart, which names the
 * activity_splash layout resource.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.HorizontalScrollingImageView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final TextView tvAgencyTagline;

  @NonNull
  public final TextView tvSkipButton;

  /**
   * Declared as an ImageView despite the tv prefix; the subclass casts its slot to ImageView.
   */
  @NonNull
  public final ImageView tvSplashPoweredByLabel;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final LinearLayout vgButtonAndAnimationContainer;

  @NonNull
  public final HorizontalScrollingImageView vgSplashIllustration;

  @NonNull
  public final LinearLayout vgWelcomeContainer;

  @NonNull
  public final RelativeLayout vgWelcomeContent;

  /**
   * Written only through the subclass's setStyle and returned unchanged by getStyle.
   */
  @Bindable
  protected Style mStyle;

  /**
   * Parameters are positional, and the subclass passes views in exactly this order;
   * _localFieldCount counts observable fields the subclass tracks.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCreateAccount, Button btnSignIn, ImageView ivSplashLogo, TextView tvAgencyTagline,
      TextView tvSkipButton, ImageView tvSplashPoweredByLabel, TextView tvWelcome,
      LinearLayout vgButtonAndAnimationContainer, HorizontalScrollingImageView vgSplashIllustration,
      LinearLayout vgWelcomeContainer, RelativeLayout vgWelcomeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateAccount = btnCreateAccount;
    this.btnSignIn = btnSignIn;
    this.ivSplashLogo = ivSplashLogo;
    this.tvAgencyTagline = tvAgencyTagline;
    this.tvSkipButton = tvSkipButton;
    this.tvSplashPoweredByLabel = tvSplashPoweredByLabel;
    this.tvWelcome = tvWelcome;
    this.vgButtonAndAnimationContainer = vgButtonAndAnimationContainer;
    this.vgSplashIllustration = vgSplashIllustration;
    this.vgWelcomeContainer = vgWelcomeContainer;
    this.vgWelcomeContent = vgWelcomeContent;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    // Null until a style is set.
    return mStyle;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_splash and returns its binding, typed as this class.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding is found by layout id; the cast relies on activity_splash mapping to this class.
    return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
