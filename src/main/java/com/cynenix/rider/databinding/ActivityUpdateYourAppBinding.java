/*
 * Declares the typed handle for the update-your-app layout: a public field for its glyph message
 * view, a bindable style slot, and static factories. Each inflate or bind overload without a
 * component forwards to its component-taking twin with the library's default component. Those
 * twins call the ViewDataBinding helpers with this layout's id and return the result typed as this
 * class.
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

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;
import com.cynenix.ui.FullScreenGlyphMessageView;

public abstract class ActivityUpdateYourAppBinding extends ViewDataBinding {
    @NonNull
    public final FullScreenGlyphMessageView fsgmvUpdateApp;

    @Bindable
    protected Style mStyle;

    protected ActivityUpdateYourAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FullScreenGlyphMessageView fsgmvUpdateApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fsgmvUpdateApp = fsgmvUpdateApp;
    }
    public abstract void setStyle(@Nullable Style style);

    public Style getStyle() {
        return mStyle;
    }

    @NonNull
    public static ActivityUpdateYourAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateYourAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller controls through attachToRoot whether the inflated layout joins root.
        return ViewDataBinding.<ActivityUpdateYourAppBinding>inflateInternal(inflater, R.layout.activity_update_your_app, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUpdateYourAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateYourAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return ViewDataBinding.<ActivityUpdateYourAppBinding>inflateInternal(inflater, R.layout.activity_update_your_app, null, false, component);
    }
    @NonNull
    public static ActivityUpdateYourAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateYourAppBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view tree instead of inflating one. The cast relies on the
        // library building this class for this layout id.
        return (ActivityUpdateYourAppBinding)bind(component, view, R.layout.activity_update_your_app);
    }
}
