/*
 * Holds the views of the ticket hub layout and its Style variable, and offers the ways to get one.
 * The inflate overloads build a new view tree from R.layout.fragment_ticket_hub_list, and the bind
 * overloads wrap a tree already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to the matching overload that takes one, so every path ends
 * in inflateInternal or the base bind. The subclass writes mStyle through setStyle, and getStyle
 * only reads it back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;

/**
 * Binding for the ticket hub: the list of tickets, retrievals and purchase history, plus a
 * bindable Style variable.
 */
public abstract class FragmentTicketHubListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTicketHubList;

  /**
   * Only the subclass's setStyle writes this, and that call also marks the bindings dirty.
   * getStyle returns it as last set, which is null until then.
   */
  @Bindable
  protected Style mStyle;

  protected FragmentTicketHubListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTicketHubList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTicketHubList = rvTicketHubList;
  }

  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentTicketHubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketHubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTicketHubListBinding>inflateInternal(inflater, R.layout.fragment_ticket_hub_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTicketHubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTicketHubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is never attached and root layout params are not resolved, so the
    // caller adds the returned root view itself.
    return ViewDataBinding.<FragmentTicketHubListBinding>inflateInternal(inflater, R.layout.fragment_ticket_hub_list, null, false, component);
  }

  public static FragmentTicketHubListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketHubListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_ticket_hub_list tree.
    return (FragmentTicketHubListBinding)bind(component, view, R.layout.fragment_ticket_hub_list);
  }
}
