/*
 * Colours the buy-tickets call-to-action: the root FrameLayout gets the Style's white and the
 * button gets its primary colour as background. The constructor maps two slots, clears the views'
 * tags and calls invalidateAll, so the first pass runs under bit 0x2. setStyle adds bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and, when either
 * bit is set, pushes both colours.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

/**
 * Binds the buy-tickets call to action: a primary-coloured button on a white background.
 */
public class FragmentPurchaseCtaBindingImpl extends FragmentPurchaseCtaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means both views are found by binding tags rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPurchaseCtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root in slot 0 and the button in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseCtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears each mapped view's tag, leaving it free for other use.
        this.btnBuyTicketsCta.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which executeBindings handles like a style change because both bits
                // fall under the mask 0x3.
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
        // Only id 9 is mapped, to setStyle; any other id returns false.
        if (9 == variableId) {
            setStyle((com.cynenix.configuration.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.cynenix.configuration.model.Style Style) {
        this.mStyle = Style;
        synchronized(this) {
            // ORs in 0x1, so a pending full refresh is kept and one pass serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock keeps a concurrent setStyle from being lost;
            // its bit schedules the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String styleColorsPrimary = null;
        java.lang.String styleColorsWhite = null;
        com.cynenix.configuration.model.Colors styleColors = null;
        com.cynenix.configuration.model.Style style = mStyle;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null style or null colours, both strings stay null and are still passed
                // on.
                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }

                if (styleColors != null) {
                    // read style.colors.primary
                    styleColorsPrimary = styleColors.getPrimary();
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                }
        }
        // Example: just after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so the
        // colours are applied even before a style is set.
        if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView0, styleColorsWhite);
            // Only the button's background is set here; its text colour is left as the layout
            // defines it.
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.btnBuyTicketsCta, styleColorsPrimary);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
