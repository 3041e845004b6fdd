/*
 * Binds the full-screen form layout to a Style, painting the root RelativeLayout and toolbar
 * backgrounds with the style's white color and the toolbar text with its black color. The
 * superclass exposes only the banner, toolbar and pager, so this class keeps the root in its own
 * field. The constructor maps views into four slots, clears their tags and calls invalidateAll.
 * setStyle and invalidateAll set bits in mDirtyFlags under the lock and request a rebind, and
 * executeBindings later consumes those bits.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.via.via.R;

public class ActivityFullScreenFormActivityBindingImpl extends ActivityFullScreenFormActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager gets slot 2 and the banner slot 3 by id; the root and toolbar occupy slots 0
        // and 1 and come from binding tags.
        sViewsWithIds.put(R.id.vp_form, 2);
        sViewsWithIds.put(R.id.b_message_banner, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFullScreenFormActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3, which are all the indices the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFullScreenFormActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynenix.ui.Banner) bindings[3]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (com.cynenix.ui.NonSwipeableViewPager) bindings[2]
            );
        // Kept here so executeBindings can color the root, which has no public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mtToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and overwrites any pending bits; the mask 0x3 in
                // executeBindings includes it.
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
        // Id 9 is the only variable this binding accepts; other ids return false and change
        // nothing.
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
            // Marks the style bit under the lock so a concurrent executeBindings cannot clear it
            // unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a setStyle arriving mid-bind sets a fresh bit
        // for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // style
        com.cynenix.configuration.model.Style mStyle = this.mStyle;
        // style.colors
        com.cynenix.configuration.model.Colors styleColors = null;
        // style.colors.white
        java.lang.String styleColorsWhite = null;
        // style.colors.black
        java.lang.String styleColorsBlack = null;

        // Example: flags 0x1 after setStyle, or 0x2 after invalidateAll, both give a nonzero
        // result with 0x3. If the style or its colors are null, both color strings stay null and
        // null is passed to the binders.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mStyle != null) {
                    // read style.colors
                    styleColors = mStyle.getColors();
                }


                if (styleColors != null) {
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                    // read style.colors.black
                    styleColorsBlack = styleColors.getBlack();
                }
        }
        // With no bit set, nothing is reapplied and the views keep their previous colors.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView0, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, styleColorsBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
