/*
 * Typed handle for the web view layout, exposing its toolbar and WebView as final fields and
 * holding a bindable style. Static inflate and bind overloads supply this layout's id and hand off
 * to the ViewDataBinding helpers. Overloads without a component fill in the library's default one.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.CustomToolbar;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final CustomToolbar mtToolbar;
    @NonNull
    public final WebView webView;

    @Bindable
    protected Style mStyle;

    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomToolbar mtToolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mtToolbar = mtToolbar;
        this.webView = webView;
    }
    public abstract void setStyle(@Nullable Style style);

    public Style getStyle() {
        return mStyle;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; the parent and attach flag pass through as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the inflated layout is attached to root is left to the caller's attachToRoot.
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the caller places the returned root itself.
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
    }
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree rather than inflating one, casting the library's result to
        // this type.
        return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
    }
}
