/*
 * Connects the add-SmartBenefits layout to a Style. mapBindings collects the layout's 14 views
 * into slots. The constructor hands them to the base binding's fields. executeBindings then
 * colours them from style.colors. Each change sets a bit in mDirtyFlags and requests a rebind. The
 * next executeBindings takes the bits under the lock, clears them and reapplies the colours.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

/**
 * Binds the add-SmartBenefits screen: white page and toolbar, black headings and help text.
 */
public class ActivityAddSmartBenefitsBindingImpl extends ActivityAddSmartBenefitsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to the slots the constructor reads, e.g. R.id.btn_screen_action lands in
        // slot 12 and is passed on as the Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_add_smart_benefits, 6);
        sViewsWithIds.put(R.id.et_smart_benefits_number, 7);
        sViewsWithIds.put(R.id.smartbenefits_ex_one, 8);
        sViewsWithIds.put(R.id.smartbenefits_ex_two, 9);
        sViewsWithIds.put(R.id.smartbenefits_ex_three, 10);
        sViewsWithIds.put(R.id.smartbenefits_ex_four, 11);
        sViewsWithIds.put(R.id.btn_screen_action, 12);
        sViewsWithIds.put(R.id.b_message_banner, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAddSmartBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, covering indexes 0 to 13 as read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddSmartBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.cynenix.ui.Banner) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.cynenix.ui.ClickableTextLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ScrollView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Tags are cleared only on the root, the container and the views coloured in
        // executeBindings; the id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView2.setTag(null);
        this.mtToolbar.setTag(null);
        this.raPaymentSmartbenefitsBodyText.setTag(null);
        this.raPaymentSmartbenefitsBodyTitle.setTag(null);
        this.raPaymentSmartbenefitsSubText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than the style bit. It is still inside the 0x3 mask, so the
                // next pass reapplies the colours whether or not a style was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, e.g. 0x2 right after construction or 0x1 after setStyle,
        // until executeBindings clears them.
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
        // Only variable id 9 is accepted, the same id setStyle passes to notifyPropertyChanged.
        // Any other id returns false and changes nothing. A value that isn't a Style throws
        // ClassCastException.
        if (9 == variableId) {
            setStyle((com.cynenix.configuration.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.cynenix.configuration.model.Style Style) {
        // There is no equality check, so setting the same style again still schedules a rebind.
        this.mStyle = Style;
        synchronized(this) {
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
            // Taking and clearing the bits under the lock means a setStyle arriving mid-pass sets
            // a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String styleColorsBlack = null;
        java.lang.String styleColorsWhite = null;
        com.cynenix.configuration.model.Colors styleColors = null;
        com.cynenix.configuration.model.Style style = mStyle;

        // Either bit passes the mask, e.g. 0x1 & 0x3 = 1. With a null style or null colors, the
        // colour strings stay null and are still passed to the binders below.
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
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView2, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.raPaymentSmartbenefitsBodyTitle, styleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.raPaymentSmartbenefitsBodyText, styleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.raPaymentSmartbenefitsSubText, styleColorsBlack);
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
