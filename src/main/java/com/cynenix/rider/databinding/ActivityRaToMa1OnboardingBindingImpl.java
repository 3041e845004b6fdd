/*
 * Paints the onboarding layout's root ConstraintLayout with the style's primary color. The
 * constructor resolves four views into an array, hands them to the superclass and schedules a full
 * bind. setStyle stores a new Style and sets a dirty bit, and executeBindings consumes the bits
 * under the object lock and applies the color. Only the root has its tag cleared, as it is the one
 * view that receives a value.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

public class ActivityRaToMa1OnboardingBindingImpl extends ActivityRaToMa1OnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are found by resource id; slot 0, the root ConstraintLayout, is not listed
        // and comes from its binding tag, giving the array size of 4 below.
        sViewsWithIds.put(R.id.ra1_to_ma1_upgrade_tour_slide_image, 1);
        sViewsWithIds.put(com.via.via.R.id.tour_pager, 2);
        sViewsWithIds.put(com.via.via.R.id.onboarding_tab_dots, 3);
    }

    public ActivityRaToMa1OnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRaToMa1OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parameters by type, not by index order: tab dots from 3, root from 0,
        // image from 1, pager from 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.ra1ToMa1UpgradeTourSlideConstraint.setTag(null);
        setRootTag(root);
        // Flags become 0x2, which passes the 0x3 mask, so the first pass applies the color even
        // before setStyle is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 9 is accepted as style; other ids return false untouched.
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
            // Bit 0x1 marks the style as changed; combined with a pending 0x2 it still yields a
            // single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, editing the current Style in place is not seen; call
        // setStyle again to repaint.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a concurrent setStyle leaves a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String stylePrimary = null;
        com.cynenix.configuration.model.Colors stylecolors = null;

        // When style or its colors are null, stylePrimary stays null and is still passed to
        // setBackground.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read style.colors
                    if (style != null) {
                        stylecolors = style.getColors();
                    }


                    if (stylecolors != null) {
                        // read style.colors.primary
                        stylePrimary = stylecolors.getPrimary();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.ra1ToMa1UpgradeTourSlideConstraint, stylePrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
