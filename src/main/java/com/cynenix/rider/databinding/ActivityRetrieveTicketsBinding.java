/*
 * Declares the typed view holder for activity_retrieve_tickets: a message banner, a toolbar, two
 * text views, a main RelativeLayout, a RecyclerView of tickets and a RelativeLayout used as a
 * button, plus a bindable Style. Static inflate and bind factories all pass this layout id to
 * ViewDataBinding, which produces the concrete subclass that resolves these views. The subclass
 * implements setStyle; getStyle returns whatever it last stored.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.rider.R;
import com.cynenix.ui.Banner;
import com.cynenix.ui.CustomToolbar;

@SuppressWarnings("unused")
public abstract class ActivityRetrieveTicketsBinding extends ViewDataBinding {
  public final com.cynenix.ui.Banner bMessageBanner;

  public final com.cynenix.ui.CustomToolbar mtToolbar;

  public final android.widget.TextView tvRetrievableTicketsCount;

  public final android.widget.TextView tvRetrieveTickets;

  public final android.widget.RelativeLayout vgMainContainer;

  public final androidx.recyclerview.widget.RecyclerView vgRetrieveTickets;

  public final android.widget.RelativeLayout vgRetrieveTicketsButton;

  /**
   * Observable style property; the subclass writes it and notifies observers when it changes.
   */
  @Bindable
  protected com.cynenix.configuration.model.Style mStyle;

  /**
   * Seven views arrive already resolved; _localFieldCount is how many observable fields the
   * superclass tracks.
   */
  protected ActivityRetrieveTicketsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bMessageBanner, CustomToolbar mtToolbar,
      TextView tvRetrievableTicketsCount, TextView tvRetrieveTickets,
      RelativeLayout vgMainContainer, RecyclerView vgRetrieveTickets,
      RelativeLayout vgRetrieveTicketsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bMessageBanner = bMessageBanner;
    this.mtToolbar = mtToolbar;
    this.tvRetrievableTicketsCount = tvRetrievableTicketsCount;
    this.tvRetrieveTickets = tvRetrieveTickets;
    this.vgMainContainer = vgMainContainer;
    this.vgRetrieveTickets = vgRetrieveTickets;
    this.vgRetrieveTicketsButton = vgRetrieveTicketsButton;
  }

  /**
   * Implementations store the style in mStyle and schedule a rebind so the views take its colors.
   */
  public abstract void setStyle(@Nullable com.cynenix.configuration.model.Style Style);

  @Nullable
  public com.cynenix.configuration.model.Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static ActivityRetrieveTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRetrieveTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent supplies layout params only and the root stays detached.
    return ViewDataBinding.<ActivityRetrieveTicketsBinding>inflateInternal(inflater, R.layout.activity_retrieve_tickets, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRetrieveTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRetrieveTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return ViewDataBinding.<ActivityRetrieveTicketsBinding>inflateInternal(inflater, R.layout.activity_retrieve_tickets, null, false, component);
  }

  @NonNull
  public static ActivityRetrieveTicketsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRetrieveTicketsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the layout id picks the implementation, so the view must
    // come from activity_retrieve_tickets.
    return (ActivityRetrieveTicketsBinding)bind(component, view, R.layout.activity_retrieve_tickets);
  }
}
