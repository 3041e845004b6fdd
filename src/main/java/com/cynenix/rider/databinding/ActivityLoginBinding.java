/*
 * Declares the binding for the login layout: a toolbar, a FrameLayout held as vpForm and a Style
 * property. Static factories inflate R.layout.activity_login or bind an existing view to it. The
 * overloads without a component pass the default binding component to deprecated siblings, which
 * call inflateInternal or bind and cast the result. Subclasses implement setStyle, and getStyle
 * returns the stored mStyle.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

@SuppressWarnings("unchecked")
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
        public final com.cynenix.ui.CustomToolbar mtToolbar;
    /**
     * Typed as a FrameLayout, so only FrameLayout methods are available without a cast.
     */
    @NonNull
        public final android.widget.FrameLayout vpForm;
    /**
     * Written by the subclass's setStyle and read back by getStyle.
     */
    @Bindable
        protected com.cynenix.configuration.model.Style mStyle;

    /**
     * The views arrive already cast from the subclass's bindings array; _localFieldCount is the
     * number of observable fields it tracks.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynenix.ui.CustomToolbar mtToolbar
        , android.widget.FrameLayout vpForm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mtToolbar = mtToolbar;
        this.vpForm = vpForm;
    }
    public abstract void setStyle(@Nullable com.cynenix.configuration.model.Style style);
    @Nullable
    public com.cynenix.configuration.model.Style getStyle() {
        return mStyle;
    }
    /**
     * Uses the default binding component and otherwise behaves like the four-argument overload.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the inflated view to root, and false uses root only for layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the caller must attach the returned root itself.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLoginBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for the view against this layout id and casts it to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
