/*
 * Binds a Style to the reduced-fare id screen by coloring its root RelativeLayout and toolbar. The
 * constructor maps eleven views, passes ten of them to the superclass and keeps the root locally,
 * then schedules a full bind. setStyle records a new style and a dirty bit; executeBindings takes
 * and clears the bits under the lock, reads white and black from the style's colors, and applies
 * them. The remaining views are exposed for callers but get no values here.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

public class ActivityReducedFareIdBindingImpl extends ActivityReducedFareIdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Eight views are found by id into slots 3 to 10; slots 0 to 2 (root, toolbar,
        // LinearLayout) come from binding tags, so the array has 11 slots.
        sViewsWithIds.put(R.id.view_gradient_separator, 3);
        sViewsWithIds.put(com.via.via.R.id.b_message_banner, 4);
        sViewsWithIds.put(R.id.sv_reduced_fare, 5);
        sViewsWithIds.put(com.via.via.R.id.htl_reduced_fare, 6);
        sViewsWithIds.put(com.via.via.R.id.tv_reduced_fare_id_desc, 7);
        sViewsWithIds.put(com.via.via.R.id.tv_reduced_fare_id_subdesc, 8);
        sViewsWithIds.put(com.via.via.R.id.btn_delete_action, 9);
        sViewsWithIds.put(com.via.via.R.id.btn_add_action, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReducedFareIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReducedFareIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked per parameter: for example the add button is slot 10 and the delete
        // button slot 9, the reverse of their parameter order.
        super(bindingComponent, root, 0
            , (com.cynenix.ui.Banner) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (com.cynenix.ui.HorizontalTextInputLayout) bindings[6]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Tags on the three tag-mapped views are reset once mapping is done; setRootTag then ties
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.mtToolbar.setTag(null);
        this.vgReducedFare.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 so the first pass colors the root and toolbar even before any style is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 is enough because executeBindings checks bits 0x1
                // and 0x2 together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is routed to setStyle; any other id is reported as not set.
        if (9 == variableId) {
            setStyle((com.cynenix.configuration.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.cynenix.configuration.model.Style Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Example: a pending 0x2 plus this bit gives 0x3, still one pass in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so edits inside the current Style need another setStyle to
        // show.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked block keep a concurrent setStyle from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String styleWhite = null;
        com.cynenix.configuration.model.Colors stylecolors = null;
        java.lang.String styleBlack = null;

        // If style or its colors are null, both color strings stay null and the nulls still reach
        // the setters below.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read style.colors
                    if (style != null) {
                        stylecolors = style.getColors();
                    }


                    if (stylecolors != null) {
                        // read style.colors.white
                        styleWhite = stylecolors.getWhite();
                        // read style.colors.black
                        styleBlack = stylecolors.getBlack();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // White goes to the root and toolbar backgrounds, black to the toolbar text.
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView0, styleWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, styleWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, styleBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
