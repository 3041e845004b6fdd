/*
 * Colours the no-connection glyph message from the Style and makes its primary action text bold.
 * The constructor maps a single slot, which is the root itself, clears its tag and calls
 * invalidateAll, leaving the flags at 0x2. setStyle adds bit 0x1 and requests a rebind.
 * executeBindings swaps the flags out under the lock and applies the colours when either bit is
 * set, but it applies the bold typeface only when the full-refresh bit 0x2 is set.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

/**
 * Binds my tickets with no connection: the glyph message coloured from the style.
 */
public class FragmentMyTicketsNoConnectionBindingImpl extends FragmentMyTicketsNoConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means the lone view is found by its binding tag, not by id.
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMyTicketsNoConnectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the glyph message view is the root, so there is no separate mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMyTicketsNoConnectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes fsgmvNotConnected, so in this binding the root and the message view are
        // the same object.
        super(bindingComponent, root, 0
            , (com.cynenix.ui.FullScreenGlyphMessageView) bindings[0]
            );
        this.fsgmvNotConnected.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit alone, which is also the only bit that reapplies the
                // bold typeface.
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
        // Only id 9 is routed, to setStyle; other ids return false.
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
            // ORs in 0x1 and leaves 0x2 alone, so a pending full refresh still brings the bold
            // typeface with it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so the method returns false for every change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setStyle during this pass sets
            // its bit again and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String styleColorsPrimary = null;
        java.lang.String styleColorsWhite = null;
        java.lang.String styleColorsWhite2 = null;
        com.cynenix.configuration.model.Colors styleColors = null;
        com.cynenix.configuration.model.Style style = mStyle;

        if ((dirtyFlags & 0x3L) != 0) {

                // If the style or its colours are null, all three strings stay null and those
                // nulls still go to the binders.
                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }

                if (styleColors != null) {
                    // read style.colors.primary
                    styleColorsPrimary = styleColors.getPrimary();
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                    // read style.colors.white2
                    styleColorsWhite2 = styleColors.getWhite2();
                }
        }
        // Primary fills the background and also colours the action button text; white is used for
        // the title and white2 for the description.
        if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageBackgroundColor(this.fsgmvNotConnected, styleColorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageTitleTextColor(this.fsgmvNotConnected, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageDescriptionTextColor(this.fsgmvNotConnected, styleColorsWhite2);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTextColor(this.fsgmvNotConnected, styleColorsPrimary);
        }
        // This runs only when bit 0x2 is set. Example: setStyle alone gives 0x1, and 0x1 & 0x2 = 0
        // skips it; after invalidateAll, 0x2 & 0x2 = 0x2 applies it.
        if ((dirtyFlags & 0x2L) != 0) {
        // api target 1

            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTypefaceStyle(this.fsgmvNotConnected, "bold");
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
