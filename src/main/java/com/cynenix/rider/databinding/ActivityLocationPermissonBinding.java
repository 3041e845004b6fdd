/*
 * Declares the binding for the location-permission layout: one full-screen glyph message view and
 * a Style property. Static factories inflate R.layout.activity_location_permisson or bind an
 * existing view to it, and the overloads without a component pass the default binding component to
 * their deprecated siblings. Those siblings call the library's inflateInternal or bind and cast
 * the result to this type. Subclasses implement setStyle, and getStyle returns the stored mStyle.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

@SuppressWarnings("unchecked")
public abstract class ActivityLocationPermissonBinding extends ViewDataBinding {
    /**
     * Annotated non-null, so it is expected to be present whenever this binding exists.
     */
    @NonNull
        public final com.cynenix.ui.FullScreenGlyphMessageView fsgmvLocationPermission;
    /**
     * Written by the subclass's setStyle and read back by getStyle.
     */
    @Bindable
        protected com.cynenix.configuration.model.Style mStyle;

    /**
     * The view argument arrives already cast by the subclass; _localFieldCount is the number of
     * observable fields it tracks.
     */
    protected ActivityLocationPermissonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynenix.ui.FullScreenGlyphMessageView fsgmvLocationPermission
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fsgmvLocationPermission = fsgmvLocationPermission;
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
    public static ActivityLocationPermissonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the inflated view to root, and false uses root only for layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityLocationPermissonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLocationPermissonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_permisson, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLocationPermissonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the caller must attach the returned root itself.
     */
    @NonNull
    @Deprecated
    public static ActivityLocationPermissonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLocationPermissonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_location_permisson, null, false, component);
    }
    @NonNull
    public static ActivityLocationPermissonBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for the view against this layout id and casts it to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityLocationPermissonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityLocationPermissonBinding)bind(component, view, R.layout.activity_location_permisson);
    }
}
