/*
 * Binds a Style to a purchase-history screen made of a root RelativeLayout, a CustomToolbar and a
 * RecyclerView. The constructor maps the inflated views into a three-slot array, passes the list
 * and toolbar to the superclass, and schedules a first bind. setStyle stores the style and sets a
 * dirty bit; executeBindings later reads and clears the bits and pushes the style's white and
 * black colors onto the root and toolbar. After construction, every read and write of mDirtyFlags
 * is inside synchronized(this), so setters and the rebind can run on different threads without
 * losing bits.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.via.via.R;

public class ActivityPurchaseHistoryBindingImpl extends ActivityPurchaseHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by resource id, into slot 2. Slots 0 (root) and 1 (toolbar) are
        // filled by mapBindings from the views' binding tags, which is why the size passed below
        // is 3.
        sViewsWithIds.put(R.id.list_purchase_history, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPurchaseHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            );
        // The root and toolbar carry binding tags used only for mapping; they are reset to null
        // here, and setRootTag then records this binding on the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mtToolbar.setTag(null);
        setRootTag(root);
        // Forces a first full bind: flag 0x2 alone passes the 0x3 mask in executeBindings, so the
        // colors are applied even if setStyle is never called, with null values in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1, which is harmless because
                // executeBindings tests both bits with one mask.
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
        // 9 is the variable id this binding treats as style; any other id returns false so the
        // caller knows the value was not taken.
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
            // If a full invalidation is still pending, the flags become 0x3, and one pass still
            // handles both.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable style property are told first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so nothing inside a Style is observed; changing
        // its colors in place does not repaint until setStyle or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked block, so a setStyle arriving mid-bind sets
            // a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String styleWhite = null;
        com.cynenix.configuration.model.Colors stylecolors = null;
        java.lang.String styleBlack = null;

        // A null style or null colors leaves styleWhite and styleBlack null, and those nulls are
        // still handed to the setters below.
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

            // White becomes the background of the root and toolbar; black becomes the toolbar's
            // text color.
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
