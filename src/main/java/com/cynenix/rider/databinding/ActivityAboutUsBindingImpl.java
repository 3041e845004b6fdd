/*
 * Implements the about-us binding. It maps the inflated views into fields and tracks changed
 * inputs in a bit mask. On each rebind it copies the current Style's white and black colors onto
 * the root layout and the toolbar. setStyle and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the mask under the lock, and it applies colors only if
 * bit 0x1 (style) or 0x2 (full invalidation) was set.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.binding.CustomDataBindersKt;
import com.via.via.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the recycler and the attributions button are listed by id, at indices 2 and 3.
        // Index 1, the toolbar, is not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vg_about_details, 2);
        sViewsWithIds.put(R.id.attributions_button, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots because the layout yields four views, indices 0 to 3, which the private
        // constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable object is tracked, so onFieldChange never
        // has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the two views this binding writes colors to. setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.mtToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which still passes the 0x3 test in executeBindings, so every
                // color binding runs on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable this binding accepts, routed to setStyle. Any other id returns
        // false and changes nothing.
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
            // Sets the style bit under the same lock executeBindings uses, so a change made while
            // a rebind is in progress is not cleared unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the mask and resets it under the lock, so bits set after this point
        // trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleColorsWhite = null;
        java.lang.String styleColorsBlack = null;
        com.cynenix.configuration.model.Colors styleColors = null;
        com.cynenix.configuration.model.Style style = mStyle;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null style, or a style with null colors, leaves both color strings null, and
                // those nulls are still passed to the binders below.
                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }


                if (styleColors != null) {
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                    // read style.colors.black
                    styleColorsBlack = styleColors.getBlack();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The root and the toolbar both take white as their background, and the toolbar text
            // takes black.
            CustomDataBindersKt.setBackground(this.mboundView0, styleColorsWhite);
            CustomDataBindersKt.setBackground(this.mtToolbar, styleColorsWhite);
            CustomDataBindersKt.setTextColor(this.mtToolbar, styleColorsBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
