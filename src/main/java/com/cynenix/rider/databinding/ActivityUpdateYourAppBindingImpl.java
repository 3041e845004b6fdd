/*
 * Applies a Style's colours to the update screen's glyph message view: background, title,
 * description and primary button text colours, plus a bold primary button face. Changes are
 * recorded as bits under a lock and applied later in executeBindings, which reads the style once
 * per pass. Bit 0x1 follows the style, and bit 0x2 forces a full refresh.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUpdateYourAppBindingImpl extends ActivityUpdateYourAppBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * All bits set means the binding reports pending bindings until the first pass runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityUpdateYourAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, the root, which is the glyph message view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateYourAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynenix.ui.FullScreenGlyphMessageView) bindings[0]
            );
        this.fsgmvUpdateApp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets bit 0x2 only. Because the colour block tests 0x3, a full
                // refresh still reapplies colours.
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
        // Returns false for any other id and leaves the binding untouched, which lets a caller
        // tell that this layout has no such variable.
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
            mDirtyFlags |= 0x1L;
        }
        // Announces the change for id 9 to property listeners before asking the base class to
        // schedule the pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was built with zero local fields, so
        // this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String stylePrimary = null;
        java.lang.String styleWhite = null;
        java.lang.String styleWhite2 = null;
        com.cynenix.configuration.model.Colors styleColors = null;

        // Example: after setStyle alone, dirtyFlags is 0x1, so this test passes and the four
        // colours are set. The 0x2 test below fails, so the bold face is not set again.
        if ((dirtyFlags & 0x3L) != 0) {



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

            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageBackgroundColor(this.fsgmvUpdateApp, stylePrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageTitleTextColor(this.fsgmvUpdateApp, styleWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageDescriptionTextColor(this.fsgmvUpdateApp, styleWhite2);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTextColor(this.fsgmvUpdateApp, stylePrimary);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the primary button's face is fixed here; this layout sets no secondary button
            // face.
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTypefaceStyle(this.fsgmvUpdateApp, "bold");
        }
    }
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
