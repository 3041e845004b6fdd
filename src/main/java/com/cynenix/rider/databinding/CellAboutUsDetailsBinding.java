/*
 * Typed handle for the about-us details cell layout, exposing its data and label TextViews as
 * final fields and holding a bindable style. Its static inflate and bind overloads supply the cell
 * layout's id and defer to ViewDataBinding helpers, using the library's default component when
 * none is given.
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

public abstract class CellAboutUsDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAboutUsDetailsData;
    @NonNull
    public final TextView tvAboutUsDetailsLabel;

    @Bindable
    protected Style mStyle;

    protected CellAboutUsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAboutUsDetailsData, TextView tvAboutUsDetailsLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAboutUsDetailsData = tvAboutUsDetailsData;
        this.tvAboutUsDetailsLabel = tvAboutUsDetailsLabel;
    }
    public abstract void setStyle(@Nullable Style style);

    public Style getStyle() {
        return mStyle;
    }

    @NonNull
    public static CellAboutUsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and attach flag through, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellAboutUsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The caller decides through attachToRoot whether the new cell is added to root.
        return ViewDataBinding.<CellAboutUsDetailsBinding>inflateInternal(inflater, R.layout.cell_about_us_details, root, attachToRoot, component);
    }
    @NonNull
    public static CellAboutUsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellAboutUsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving placement of the returned root to the
        // caller.
        return ViewDataBinding.<CellAboutUsDetailsBinding>inflateInternal(inflater, R.layout.cell_about_us_details, null, false, component);
    }
    @NonNull
    public static CellAboutUsDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CellAboutUsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a cell view that already exists, casting the library's binding for this layout
        // id to this type.
        return (CellAboutUsDetailsBinding)bind(component, view, R.layout.cell_about_us_details);
    }
}
