/*
 * Applies a Style's colours to the security-settings screen. The constructor maps the inflated
 * tree into a ten-slot array and passes eight views to the superclass. It also keeps the root
 * FrameLayout and the inner LinearLayout as private handles, clears their lookup tags and requests
 * a full bind. setStyle and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits under the object lock, reads five colour strings
 * from the style, and paints the container, toolbar, change-password label and both toggle cells
 * through the shared binder helpers.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

public class ActivitySecuritySettingsBindingImpl extends ActivitySecuritySettingsBinding {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id only get slots 7 to 9. Slots 0 to 6 hold the tagged views, including
        // the two kept privately here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_secure_purchases_security_settings, 7);
        sViewsWithIds.put(R.id.rl_touch_id_security_settings, 8);
        // The banner id is taken from another package's R class; only its integer value is used as
        // the key.
        sViewsWithIds.put(com.via.via.R.id.b_message_banner, 9);
    }
    /**
     * The root view at slot 0 has no setter call of its own; it is held so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The inner container at slot 1 receives the white background in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySecuritySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0 to 9; the highest slot is the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySecuritySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor: banner, toolbar, the three rows, the
        // label, then the two toggle cells.
        super(bindingComponent, root, 0
            , (com.cynenix.ui.Banner) bindings[9]
            , (com.cynenix.ui.CustomToolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.cynenix.ui.customtoggle.TextViewWithCustomToggle) bindings[3]
            , (com.cynenix.ui.customtoggle.TextViewWithCustomToggle) bindings[4]
            );
        // The root and inner container are cast here because the superclass has no fields for
        // them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mtToolbar.setTag(null);
        this.rlChangePasswordSecuritySettings.setTag(null);
        this.tvChangePasswordSecuritySettings.setTag(null);
        this.vgSecurePurchaseCell.setTag(null);
        this.vgUseTouchIdCell.setTag(null);
        // Associates the root view with this binding before the first bind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending style bit, but both bits fall inside the
                // 0x3 mask, so a full refresh follows either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled, the same id that setStyle reports through notifyPropertyChanged.
        if (9 == variableId) {
            setStyle((com.cynenix.configuration.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.cynenix.configuration.model.Style Style) {
        // The field is written before the lock; only the flag update is synchronized.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 9 are notified before the rebind is scheduled.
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
            // Snapshot and reset happen in one locked step, so a setStyle that arrives mid-bind
            // sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        com.cynenix.configuration.model.Colors styleColors = null;
        java.lang.String styleColorsMidGray = null;
        java.lang.String styleColorsLightGray2 = null;
        java.lang.String styleColorsWhite = null;
        java.lang.String styleColorsPrimary = null;
        java.lang.String styleColorsBlack = null;

        // Either flag selects the same work: 0x1 after setStyle and 0x2 after invalidateAll both
        // give a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }


                // With a null style or null colors, all five strings stay null, and null reaches
                // every helper call below.
                if (styleColors != null) {
                    // read style.colors.midGray
                    styleColorsMidGray = styleColors.getMidGray();
                    // read style.colors.lightGray2
                    styleColorsLightGray2 = styleColors.getLightGray2();
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                    // read style.colors.primary
                    styleColorsPrimary = styleColors.getPrimary();
                    // read style.colors.black
                    styleColorsBlack = styleColors.getBlack();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // White is the background of both the container and the toolbar; black is the text
            // colour of the toolbar and the change-password label.
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView1, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, styleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvChangePasswordSecuritySettings, styleColorsBlack);
            // Both toggle cells get the same scheme: black text, mid-gray subtext, primary as
            // active colour, light gray 2 as inactive colour, white as active icon colour and
            // mid-gray as inactive icon colour.
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.vgSecurePurchaseCell, styleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setSubtextColor(this.vgSecurePurchaseCell, styleColorsMidGray);
            com.cynenix.rider.binding.CustomDataBindersKt.setActiveColor(this.vgSecurePurchaseCell, styleColorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setInactiveColor(this.vgSecurePurchaseCell, styleColorsLightGray2);
            com.cynenix.rider.binding.CustomDataBindersKt.setActiveIconColor(this.vgSecurePurchaseCell, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setInactiveIconColor(this.vgSecurePurchaseCell, styleColorsMidGray);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.vgUseTouchIdCell, styleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setSubtextColor(this.vgUseTouchIdCell, styleColorsMidGray);
            com.cynenix.rider.binding.CustomDataBindersKt.setActiveColor(this.vgUseTouchIdCell, styleColorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setInactiveColor(this.vgUseTouchIdCell, styleColorsLightGray2);
            com.cynenix.rider.binding.CustomDataBindersKt.setActiveIconColor(this.vgUseTouchIdCell, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setInactiveIconColor(this.vgUseTouchIdCell, styleColorsMidGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
