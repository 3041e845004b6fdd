/*
 * Applies Style colors to the promo code screen's root layout and toolbar only. The root and
 * toolbar are found by binding tag, while the banner, action button and input field come from the
 * id table, which makes a 5-slot array. setStyle raises bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, and if either the style bit or the
 * initial refresh bit is set, it applies white backgrounds and black toolbar text.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.via.via.R;

public class ActivityPromoCodesBindingImpl extends ActivityPromoCodesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 4 follow the tagged slots 0 and 1; these three views are exposed but not
        // styled here.
        sViewsWithIds.put(R.id.b_message_banner, 2);
        sViewsWithIds.put(R.id.btn_screen_action, 3);
        sViewsWithIds.put(R.id.tv_promo_code_field, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPromoCodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPromoCodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynenix.ui.Banner) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (com.cynenix.ui.HorizontalTextInputLayout) bindings[4]
            );
        // bindings[0] is the root RelativeLayout, kept privately so its background can be set.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mtToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces one full pass: 0x2 & 0x3 != 0 even when no style was set, so null
                // colors are pushed then.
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
            // Set under the lock that executeBindings uses, so a style set during a pass is bound
            // on the next pass.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String mStyleColorsWhite = null;
        java.lang.String mStyleColorsBlack = null;

        // A missing style or missing colors leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read style.colors
                    com.cynenix.configuration.model.Colors styleColors = style.getColors();


                    if (styleColors != null) {
                        // read style.colors.white
                        mStyleColorsWhite = styleColors.getWhite();
                        // read style.colors.black
                        mStyleColorsBlack = styleColors.getBlack();
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root and toolbar both take white as their background, and black is used only for
            // the toolbar text.
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView0, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, mStyleColorsBlack);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
