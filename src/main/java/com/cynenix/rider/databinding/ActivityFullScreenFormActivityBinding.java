/*
 * Declares the typed view handles and the Style property for the full-screen form layout, plus
 * static factories that inflate that layout or bind an existing view to it. Each factory without a
 * component argument forwards to its deprecated sibling with the default binding component. That
 * sibling calls the library's inflateInternal or bind with
 * R.layout.activity_full_screen_form_activity and casts the result to this type. Subclasses must
 * implement setStyle, and getStyle returns the protected mStyle they store.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

@SuppressWarnings("unchecked")
public abstract class ActivityFullScreenFormActivityBinding extends ViewDataBinding {
    /**
     * Annotated nullable, so callers must check it before use.
     */
    @Nullable
        public final com.cynenix.ui.Banner bMessageBanner;
    @NonNull
        public final com.cynenix.ui.CustomToolbar mtToolbar;
    @NonNull
        public final com.cynenix.ui.NonSwipeableViewPager vpForm;
    /**
     * Written by the subclass's setStyle and read back by getStyle.
     */
    @Bindable
        protected com.cynenix.configuration.model.Style mStyle;

    /**
     * The view arguments arrive already cast from the subclass's mapped bindings array;
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected ActivityFullScreenFormActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynenix.ui.Banner bMessageBanner
        , com.cynenix.ui.CustomToolbar mtToolbar
        , com.cynenix.ui.NonSwipeableViewPager vpForm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bMessageBanner = bMessageBanner;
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
    public static ActivityFullScreenFormActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * As with LayoutInflater, attachToRoot true adds the inflated view to root, and false uses
     * root only for layout parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityFullScreenFormActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFullScreenFormActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_screen_form_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFullScreenFormActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the returned root view is attached nowhere and the caller
     * must add it.
     */
    @NonNull
    @Deprecated
    public static ActivityFullScreenFormActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityFullScreenFormActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_screen_form_activity, null, false, component);
    }
    @NonNull
    public static ActivityFullScreenFormActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for the view against this layout id and casts it to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityFullScreenFormActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityFullScreenFormActivityBinding)bind(component, view, R.layout.activity_full_screen_form_activity);
    }
}
