/*
 * Typed handle for the trip utilities link cell layout, exposing its arrow glyph and link
 * TextViews as final fields and holding a bindable style. The static inflate and bind overloads
 * supply this layout's id to the ViewDataBinding helpers. Those without a component pass the
 * library's default one.
 */
package com.cynenix.rider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.R;

public abstract class CellTripUtiltiesLinkBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGlyphArrow;
    @NonNull
    public final TextView tvTripUtilitiesLink;

    @Bindable
    protected Style mStyle;

    protected CellTripUtiltiesLinkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvGlyphArrow, TextView tvTripUtilitiesLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGlyphArrow = tvGlyphArrow;
        this.tvTripUtilitiesLink = tvTripUtilitiesLink;
    }
    public abstract void setStyle(@Nullable Style style);

    public Style getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellTripUtiltiesLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component, keeping the parent and attach flag as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellTripUtiltiesLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Whether the cell is attached to root follows the caller's attachToRoot.
        return ViewDataBinding.<CellTripUtiltiesLinkBinding>inflateInternal(inflater, R.layout.cell_trip_utilties_link, root, attachToRoot, component);
    }
    @NonNull
    public static CellTripUtiltiesLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellTripUtiltiesLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must place the returned root.
        return ViewDataBinding.<CellTripUtiltiesLinkBinding>inflateInternal(inflater, R.layout.cell_trip_utilties_link, null, false, component);
    }
    @NonNull
    public static CellTripUtiltiesLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellTripUtiltiesLinkBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing cell view instead of inflating one, casting the library's result to
        // this type.
        return (CellTripUtiltiesLinkBinding)bind(component, view, R.layout.cell_trip_utilties_link);
    }
}
