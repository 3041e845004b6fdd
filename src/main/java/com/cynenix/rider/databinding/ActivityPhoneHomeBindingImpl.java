/*
 * Binds one full-screen glyph message view to a Style. Colors from style.colors go to its
 * background, title, description and both action buttons, while bold button typefaces, a refresh
 * glyph and the glyph font are applied only on a full refresh. setStyle records a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * runs only the blocks whose bits are set.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

public class ActivityPhoneHomeBindingImpl extends ActivityPhoneHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityPhoneHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one bound view and no included layouts or id-only views, so mapBindings
        // returns a one-slot array holding the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynenix.ui.FullScreenGlyphMessageView) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find the view; setRootTag then links
        // this binding to root so lookups from the view return it.
        this.fsgmvPhoneHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone reaches both blocks in
                // executeBindings: the fixed block tests mask 0x4 and the color block tests mask
                // 0x6.
                mDirtyFlags = 0x4L;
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
        // Only the two ids this layout declares are accepted; any other id returns false so the
        // caller knows the variable does not belong here.
        if (3 == variableId) {
            setFontProvider((com.cynenix.ui.font.FontProvider) variable);
        }
        else if (9 == variableId) {
            setStyle((com.cynenix.configuration.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFontProvider(@Nullable com.cynenix.ui.font.FontProvider FontProvider) {
        this.mFontProvider = FontProvider;
    }
    public void setStyle(@Nullable com.cynenix.configuration.model.Style Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Set under the same lock executeBindings uses to read and clear the flags, so a style
            // set during a pass raises a bit that the next pass picks up.
            mDirtyFlags |= 0x2L;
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
        synchronized(this) {
            // Copying and zeroing in one locked step means later changes raise fresh bits instead
            // of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String mStyleColorsPrimary = null;
        java.lang.String mStyleColorsWhite = null;
        java.lang.String mStyleColorsWhite2 = null;
        java.lang.String programmaticStringMdRefresh = null;

        if ((dirtyFlags & 0x4L) != 0) {



                    // read com.cynenix.ui.font.IconType.REFRESH_MD.getDefaultValue()
                    programmaticStringMdRefresh = com.cynenix.ui.font.IconType.REFRESH_MD.getDefaultValue();
        }
        // A null style or null colors leaves all three strings null, and those nulls are still
        // passed to the setters below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (style != null) {
                    // read style.colors
                    com.cynenix.configuration.model.Colors styleColors = style.getColors();


                    if (styleColors != null) {
                        // read style.colors.primary
                        mStyleColorsPrimary = styleColors.getPrimary();
                        // read style.colors.white
                        mStyleColorsWhite = styleColors.getWhite();
                        // read style.colors.white2
                        mStyleColorsWhite2 = styleColors.getWhite2();
                    }
                }
        }
        // Primary goes to the background and the primary button text, and white goes to the title
        // and the secondary button text and glyph; white2 goes to the description.
        if ((dirtyFlags & 0x6L) != 0) {

            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageBackgroundColor(this.fsgmvPhoneHome, mStyleColorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageTitleTextColor(this.fsgmvPhoneHome, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageDescriptionTextColor(this.fsgmvPhoneHome, mStyleColorsWhite2);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTextColor(this.fsgmvPhoneHome, mStyleColorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageSecondaryActionButtonTextColor(this.fsgmvPhoneHome, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageSecondaryActionButtonGlyphColor(this.fsgmvPhoneHome, mStyleColorsWhite);
        }
        // Runs only after invalidateAll; after a plain setStyle, dirty is 0x2 and 0x2 & 0x4 == 0,
        // so these fixed values are skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessagePrimaryActionButtonTypefaceStyle(this.fsgmvPhoneHome, "bold");
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageSecondaryActionButtonTypefaceStyle(this.fsgmvPhoneHome, "bold");
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageSecondaryActionButtonGlyphString(this.fsgmvPhoneHome, programmaticStringMdRefresh);
            com.cynenix.rider.binding.CustomDataBindersKt.setGlyphMessageSecondaryActionButtonGlyphTypeface(this.fsgmvPhoneHome, fsgmvPhoneHome.getResources().getString(R.string.cynenix_glyphs));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fontProvider
        flag 1 (0x2L): style
        flag 2 (0x4L): null
    flag mapping end*/
}
