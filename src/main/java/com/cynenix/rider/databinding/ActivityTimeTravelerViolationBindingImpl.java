/*
 * Binds the glyph message layout so that the background, title, description and action button of
 * its one bound view take their colors from the Style's colors. The constructor maps a single
 * slot, clears that view's tag and calls invalidateAll. setStyle or setVariable(9, ...) marks bit
 * 1 and requests a rebind, and executeBindings applies the pending work. Bit 2, set only by
 * invalidateAll, also makes the action button's typeface bold. That step therefore runs on the
 * first pass and on later full rebinds, but not on a plain style change.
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

public class ActivityTimeTravelerViolationBindingImpl extends ActivityTimeTravelerViolationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings fills its single slot from the layout tag
        // alone.
        sViewsWithIds = null;
    }

    // bit 0x1: style changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ActivityTimeTravelerViolationBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One slot, where index 0 holds the glyph message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityTimeTravelerViolationBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FullScreenGlyphMessageView) bindings[0]
            );
        // Clears the tag mapBindings used to find the view. The later invalidateAll sets the
        // full-rebind bit so that both the colors and the bold typeface are applied in the first
        // pass.
        this.fsgmvTimeTraveler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites pending bits with 2. The value still passes the 0x3 check, so colors are
        // reread, and it also passes the 0x2 check.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending until executeBindings clears all of them at once.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 9 and routes it to setStyle. Any other id returns false without touching
        // the binding.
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
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for id 9 hear of the change now, but the view changes only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the same lock that setStyle uses, so bits set
        // concurrently survive into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String colorsWhite = null;
        java.lang.String colorsWhite2 = null;
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String colorsPrimary = null;
        com.cynenix.configuration.model.Colors style1Colors = null;

        // Example: a setStyle after the first pass leaves the flags at 1. Since 1 & 0x3 = 1, the
        // colors are reread, but 1 & 0x2 = 0, so the typeface step below is skipped. A null style
        // leaves all three strings null for the setters.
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

            // Primary is used twice, for the background and for the action button's text. White
            // colors the title and white2 the description.
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageBackgroundColor(this.fsgmvTimeTraveler, colorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageTitleTextColor(this.fsgmvTimeTraveler, colorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageDescriptionTextColor(this.fsgmvTimeTraveler, colorsWhite2);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTextColor(this.fsgmvTimeTraveler, colorsPrimary);
        }
        // The typeface depends on no variable, so it is applied only when the full-rebind bit is
        // set.
        if ((dirtyFlags & 0x2L) != 0) {

            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTypefaceStyle(this.fsgmvTimeTraveler, "bold");
        }
    }
}
