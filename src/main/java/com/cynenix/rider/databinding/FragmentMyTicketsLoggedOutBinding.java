/*
 * Declares the typed handle over the logged-out my tickets layout. It exposes a message TextView
 * and three buttons for buying tickets, signing in and creating an account, plus a bindable Style
 * that a subclass applies as colours. The static inflate and bind methods all resolve
 * R.layout.fragment_my_tickets_logged_out through ViewDataBinding, and the shorter overloads
 * supply DataBindingUtil's default component. The button fields let the caller attach click
 * handling; this binding sets only colours.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;

/**
 * Binding for my tickets when logged out: a message, the buy-tickets button and the sign-in and
 * create-account buttons, plus a bindable Style variable.
 */
public abstract class FragmentMyTicketsLoggedOutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoggedOutBuyTickets;

  @NonNull
  public final Button btnLoggedOutCreateAccount;

  @NonNull
  public final Button btnLoggedOutSignIn;

  @NonNull
  public final TextView tvLoggedOutMessage;

  /**
   * Written only by the subclass setter and returned unchanged by getStyle. It is null until
   * setStyle is first called.
   */
  @Bindable
  protected Style mStyle;

  /**
   * The subclass passes the four views in the order of its own binding slots; this constructor
   * just stores them in final fields.
   */
  protected FragmentMyTicketsLoggedOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoggedOutBuyTickets,
      Button btnLoggedOutCreateAccount,
      Button btnLoggedOutSignIn,
      TextView tvLoggedOutMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoggedOutBuyTickets = btnLoggedOutBuyTickets;
    this.btnLoggedOutCreateAccount = btnLoggedOutCreateAccount;
    this.btnLoggedOutSignIn = btnLoggedOutSignIn;
    this.tvLoggedOutMessage = tvLoggedOutMessage;
  }

  /**
   * Subclasses must record the style, mark it dirty and request a rebind so that the new colours
   * reach the views.
   */
  public abstract void setStyle(@Nullable Style style);

  @Nullable
  public Style getStyle() {
    return mStyle;
  }

  @NonNull
  public static FragmentMyTicketsLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTicketsLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the root only supplies layout parameters, and the returned view
    // is left unattached.
    return ViewDataBinding.<FragmentMyTicketsLoggedOutBinding>inflateInternal(inflater, R.layout.fragment_my_tickets_logged_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyTicketsLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all; the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyTicketsLoggedOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyTicketsLoggedOutBinding>inflateInternal(inflater, R.layout.fragment_my_tickets_logged_out, null, false, component);
  }

  public static FragmentMyTicketsLoggedOutBinding bind(@NonNull View view) {
    // Uses the default component, in line with the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyTicketsLoggedOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against the logged-out layout id and casts the
    // result to this type.
    return (FragmentMyTicketsLoggedOutBinding)bind(component, view, R.layout.fragment_my_tickets_logged_out);
  }
}
