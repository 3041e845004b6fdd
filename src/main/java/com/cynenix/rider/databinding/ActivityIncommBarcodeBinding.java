/*
 * Declares the typed handles for the barcode layout: an optional banner, a nested cash-barcode
 * binding, a toolbar and a title TextView, plus the Style property. Static factories inflate the
 * layout or bind an existing view. The overloads without a component forward to their deprecated
 * siblings with the default component, and those call inflateInternal or bind with
 * R.layout.activity_incomm_barcode and cast the result. Subclasses implement setStyle, and
 * getStyle returns the stored mStyle.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

@SuppressWarnings("unchecked")
public abstract class ActivityIncommBarcodeBinding extends ViewDataBinding {
    /**
     * Annotated nullable, so callers must check it before use.
     */
    @Nullable
        public final com.cynenix.ui.Banner bMessageBanner;
    /**
     * A nested binding rather than a view; its root view is part of this layout.
     */
    @NonNull
        public final com.cynenix.rider.databinding.CustomViewCashBarcodeBinding cvCashBarcode;
    @NonNull
        public final com.cynenix.ui.CustomToolbar mtToolbar;
    @NonNull
        public final android.widget.TextView tvIncommLocateRetailerTitle;
    /**
     * Written by the subclass's setStyle and read back by getStyle.
     */
    @Bindable
        protected com.cynenix.configuration.model.Style mStyle;

    /**
     * The arguments come already cast from the subclass's bindings array; _localFieldCount tells
     * the base class how many observable fields the subclass tracks.
     */
    protected ActivityIncommBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cynenix.ui.Banner bMessageBanner
        , com.cynenix.rider.databinding.CustomViewCashBarcodeBinding cvCashBarcode
        , com.cynenix.ui.CustomToolbar mtToolbar
        , android.widget.TextView tvIncommLocateRetailerTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bMessageBanner = bMessageBanner;
        this.cvCashBarcode = cvCashBarcode;
        // Registers this binding as the nested binding's container so its rebind requests are
        // routed through this one; it must follow the assignment because it reads the field.
        setContainedBinding(this.cvCashBarcode);
        this.mtToolbar = mtToolbar;
        this.tvIncommLocateRetailerTitle = tvIncommLocateRetailerTitle;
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
    public static ActivityIncommBarcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot true adds the inflated view to root, and false uses root only for layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static ActivityIncommBarcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityIncommBarcodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_incomm_barcode, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityIncommBarcodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and false, so the caller must attach the returned root itself.
     */
    @NonNull
    @Deprecated
    public static ActivityIncommBarcodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityIncommBarcodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_incomm_barcode, null, false, component);
    }
    @NonNull
    public static ActivityIncommBarcodeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding for the view against this layout id and casts it to this type.
     */
    @NonNull
    @Deprecated
    public static ActivityIncommBarcodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityIncommBarcodeBinding)bind(component, view, R.layout.activity_incomm_barcode);
    }
}
