/*
 * Colours the expired reset-password screen from the style. The root layout and toolbar get the
 * white colour, the toolbar text and the instructions get the black one, and the resend button
 * gets white text. setStyle stores the style, marks bit 0x1 and asks for a rebind, and
 * invalidateAll marks 0x2. executeBindings reads and clears the bits under the lock and runs every
 * setter when either bit is set. The constructor ends with invalidateAll, so the first pass
 * happens even if no style is ever set, and every setter then gets null.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

/**
 * Binds the expired-link screen: white page and toolbar, black instructions, white text on the
 * resend button.
 */
public class ActivityExpiredResetPasswordTokenBindingImpl extends ActivityExpiredResetPasswordTokenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityExpiredResetPasswordTokenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views come out of the layout. The id map is null, so each one is found by its
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityExpiredResetPasswordTokenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from argument order: bindings[3] is the resend button and
        // bindings[2] is the instructions. Swapping them would colour the wrong view.
        super(bindingComponent, root, 0
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags once the views are found. setRootTag then stores this binding on root so
        // it can be found from that view later.
        this.mboundView0.setTag(null);
        this.mtToolbar.setTag(null);
        this.tvResendLinkButton.setTag(null);
        this.tvResetPasswordInstructions.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with just the full-refresh bit, which the 0x3 mask
                // in executeBindings still matches.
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
        // Only id 9 is accepted, the same id that setStyle passes to notifyPropertyChanged.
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
            // Sets the style bit. A null style is stored like any other and results in null
            // colours on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock, so bits set by a concurrent setStyle
            // start a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleColorsBlack = null;
        java.lang.String styleColorsWhite = null;
        com.cynenix.configuration.model.Colors styleColors = null;
        com.cynenix.configuration.model.Style style = mStyle;

        // Example: flags of 0x1 from setStyle give 0x1 & 0x3 = 0x1, so the colours are read again.
        if ((dirtyFlags & 0x3L) != 0) {

                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }

                if (styleColors != null) {
                    // read style.colors.black
                    styleColorsBlack = styleColors.getBlack();
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView0, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, styleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvResetPasswordInstructions, styleColorsBlack);
            // Text on the resend button uses the white colour, the same value as the page
            // background.
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvResendLinkButton, styleColorsWhite);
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
