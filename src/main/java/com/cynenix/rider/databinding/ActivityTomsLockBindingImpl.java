/*
 * Connects the activity_toms_lock layout's glyph message view to the current Style. The
 * constructor fills one binding slot, clears that view's tag and calls invalidateAll, so a first
 * pass is always pending. A style arrives through setStyle or setVariable(9, ...), which sets bit
 * 1 and asks for a rebind. executeBindings then copies and clears the flags, recolors the view
 * from primary, white and white2 whenever either bit is set, and sets the bold typeface only when
 * bit 2 is set.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.ui.FullScreenGlyphMessageView;

public class ActivityTomsLockBindingImpl extends ActivityTomsLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are found by id here. The single slot comes from the layout's binding tag.
        sViewsWithIds = null;
    }

    // bit 0x1: style changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityTomsLockBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One slot: index 0 receives the glyph message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityTomsLockBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (FullScreenGlyphMessageView) bindings[0]
            );
        // Clears the tag that located the view, stores the binding on root, and then invalidates
        // so the first pass applies everything.
        this.fsgmvToms.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit. It takes the place of any pending bits rather than being
            // combined with them.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags, for example with flags 2 right
            // after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only one handled. Other ids return false and change nothing.
        if (9 == variableId) {
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style Style) {
        // Stores the style before marking bit 1, so the scheduled pass reads it. The repaint
        // itself is deferred by requestRebind.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields, no field listener exists, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting happen together under the lock, so a style set during this pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String colorsWhite = null;
        java.lang.String colorsWhite2 = null;
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String colorsPrimary = null;
        com.cynenix.configuration.model.Colors style1Colors = null;

        // Example: with flags 3 (construction followed by setStyle), 3 & 0x3 is nonzero, so colors
        // are read and the typeface also runs. If the style or its colors are null, the three
        // strings stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read style.colors
                    style1Colors = style.getColors();
                }


                if (style1Colors != null) {
                    // read style.colors.primary
                    colorsPrimary = style1Colors.getPrimary();
                    // read style.colors.white
                    colorsWhite = style1Colors.getWhite();
                    // read style.colors.white2
                    colorsWhite2 = style1Colors.getWhite2();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Primary serves both the background and the action button's text, white the title,
            // and white2 the description.
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageBackgroundColor(this.fsgmvToms, colorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageTitleTextColor(this.fsgmvToms, colorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageDescriptionTextColor(this.fsgmvToms, colorsWhite2);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTextColor(this.fsgmvToms, colorsPrimary);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This constant does not depend on the style, so it runs only on a full rebind (bit
            // 2).
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTypefaceStyle(this.fsgmvToms, "bold");
        }
    }
}
