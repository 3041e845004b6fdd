/*
 * Binds a Style's colour strings onto one full-screen glyph message view, using a two-bit dirty
 * mask to decide what to reapply. setStyle and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the mask under the lock, then pushes values through the
 * shared binder functions. Bit 0x1 marks a changed style. Bit 0x2 marks a full refresh, which also
 * reapplies the fixed bold button faces.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTurndownBindingImpl extends ActivityTurndownBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public ActivityTurndownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps to a single slot, the root glyph message view, with no included layouts
        // and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityTurndownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynenix.ui.FullScreenGlyphMessageView) bindings[0]
            );
        // Clears the marker tag used to find this view during mapping. It then registers this
        // binding on the root and schedules the first full pass.
        this.fsgmvTurndown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. The 0x3 test in executeBindings still catches
                // it, so colours and typefaces are both redone.
                mDirtyFlags = 2L;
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
        // 9 is the variable id of style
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
            // Marks only the style bit. On the next pass 0x1 & 0x3 is nonzero, so colours are
            // reapplied, while 0x1 & 0x2 is zero, so the typefaces are left as they are.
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
            // Copying and then zeroing under the lock means a setStyle arriving after this point
            // sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String stylePrimary = null;
        java.lang.String styleWhite = null;
        java.lang.String styleWhite2 = null;
        com.cynenix.configuration.model.Colors styleColors = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null style or null colours, every colour string stays null and is still
                // passed to the binders below.
                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }


                if (styleColors != null) {
                    // read style.colors.primary
                    stylePrimary = styleColors.getPrimary();
                    // read style.colors.white
                    styleWhite = styleColors.getWhite();
                    // read style.colors.white2
                    styleWhite2 = styleColors.getWhite2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageBackgroundColor(this.fsgmvTurndown, stylePrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageDescriptionTextColor(this.fsgmvTurndown, styleWhite2);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTextColor(this.fsgmvTurndown, stylePrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageSecondaryActionButtonTextColor(this.fsgmvTurndown, styleWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageTitleTextColor(this.fsgmvTurndown, styleWhite);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // These constant values depend on no variable, so they run only when the full-refresh
            // bit is set, as on the first pass.
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTypefaceStyle(this.fsgmvTurndown, "bold");
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageSecondaryActionButtonTypefaceStyle(this.fsgmvTurndown, "bold");
        }
    }
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
