/*
 * Binds the cash-barcode screen to one Style. The screen holds a toolbar, a title, a secondary
 * text and, inside a LinearLayout, a nested cash-barcode binding and three nested step bindings.
 * The Style reaches each nested binding through its setStyle, while the step bindings also get
 * fixed numbers 1 to 3 and labels from string resources. mDirtyFlags uses three bits: 0x1 for
 * changes reported by the cash-barcode child, 0x2 for the style and 0x4 for a full rebind.
 * executeBindings tests them with different masks, so a style change does not reload the strings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to all four nested
 * bindings, and executeBindings ends by flushing them.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

public class ActivityIncommBarcodeBindingImpl extends ActivityIncommBarcodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, the same count passed to mapBindings. The includes are children of slot 2,
        // the LinearLayout. In array order, the cash-barcode layout becomes slot 5 and the three
        // step layouts become slots 6, 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"custom_view_cash_barcode", "custom_view_howto_step", "custom_view_howto_step", "custom_view_howto_step"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.custom_view_cash_barcode,
                R.layout.custom_view_howto_step,
                R.layout.custom_view_howto_step,
                R.layout.custom_view_howto_step});
        sViewsWithIds = new SparseIntArray();
        // Only the banner is found by id, at slot 9; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(com.via.via.R.id.b_message_banner, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.cynenix.rider.databinding.CustomViewHowtoStepBinding mboundView21;
    @NonNull
    private final com.cynenix.rider.databinding.CustomViewHowtoStepBinding mboundView22;
    @NonNull
    private final com.cynenix.rider.databinding.CustomViewHowtoStepBinding mboundView23;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityIncommBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count below 10 would put slot 9 and some include slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIncommBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable field, id 0, which onFieldChange maps to
        // cvCashBarcode.
        super(bindingComponent, root, 1
            , (com.cynenix.ui.Banner) bindings[9]
            , (com.cynenix.rider.databinding.CustomViewCashBarcodeBinding) bindings[5]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each step binding is registered as contained so its rebind requests pass through this
        // binding.
        this.mboundView21 = (com.cynenix.rider.databinding.CustomViewHowtoStepBinding) bindings[6];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.cynenix.rider.databinding.CustomViewHowtoStepBinding) bindings[7];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.cynenix.rider.databinding.CustomViewHowtoStepBinding) bindings[8];
        setContainedBinding(this.mboundView23);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mtToolbar.setTag(null);
        this.tvIncommLocateRetailerTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. The nested bindings keep separate flags, so each
                // must be invalidated as well for a complete redraw.
                mDirtyFlags = 0x4L;
        }
        cvCashBarcode.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any nested binding counts as pending here. They are checked in
        // order, cvCashBarcode first, and the first true ends the search.
        if (cvCashBarcode.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is accepted as the style; any other id returns false and changes nothing.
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
            // The style uses bit 0x2 here because bit 0x1 is taken by cvCashBarcode.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same owner, so anything they observe through a lifecycle
        // follows this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cvCashBarcode.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCvCashBarcode((com.cynenix.rider.databinding.CustomViewCashBarcodeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCvCashBarcode(com.cynenix.rider.databinding.CustomViewCashBarcodeBinding CvCashBarcode, int fieldId) {
        // Only field id 0 of the nested binding sets bit 0x1 and returns true to report the change
        // as relevant; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // The step number strings are constants and the labels start null; both are applied only
        // when the full-rebind bit 0x4 is set.
        java.lang.String mboundView23AndroidStringRaPaymentCashBarcodeHowToStep3Label1 = null;
        java.lang.String mboundView21AndroidStringRaPaymentCashBarcodeHowToStep1Label1 = null;
        java.lang.String mboundView22AndroidStringRaPaymentCashBarcodeHowToStep2Label1 = null;
        String mboundView23StepNumbermStepNumber = "3";
        String mboundView21StepNumbermStepNumber = "1";
        String mboundView22StepNumbermStepNumber = "2";
        // localize variables for thread safety
        // style
        com.cynenix.configuration.model.Style mStyle = this.mStyle;
        // style.colors
        com.cynenix.configuration.model.Colors styleColors = null;
        // style.colors.midGray
        java.lang.String styleColorsMidGray = null;
        // style.colors.white
        java.lang.String styleColorsWhite = null;
        // style.colors.black
        java.lang.String styleColorsBlack = null;

        // String resources are read only on a full rebind, never on a plain style change.
        if ((dirtyFlags & 0x4L) != 0) {

                mboundView23AndroidStringRaPaymentCashBarcodeHowToStep3Label1 = getRoot().getResources().getString(R.string.ra_payment_cash_barcode_how_to_step3_label);
                mboundView21AndroidStringRaPaymentCashBarcodeHowToStep1Label1 = getRoot().getResources().getString(R.string.ra_payment_cash_barcode_how_to_step1_label);
                mboundView22AndroidStringRaPaymentCashBarcodeHowToStep2Label1 = getRoot().getResources().getString(R.string.ra_payment_cash_barcode_how_to_step2_label);
        }
        // Mask 0x6 matches the style bit and the full-rebind bit. Example: after setStyle alone
        // the flags are 0x2, so 0x2 & 0x6 is nonzero and colors are applied, but 0x2 & 0x4 is zero
        // and the labels are skipped. A null style or null colors passes null colors to the views
        // and a null style to every nested binding.
        if ((dirtyFlags & 0x6L) != 0) {



                if (mStyle != null) {
                    // read style.colors
                    styleColors = mStyle.getColors();
                }


                if (styleColors != null) {
                    // read style.colors.midGray
                    styleColorsMidGray = styleColors.getMidGray();
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                    // read style.colors.black
                    styleColorsBlack = styleColors.getBlack();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The nested bindings receive the style through their setters; their own views are
            // updated by the executeBindingsOn calls at the end.
            this.cvCashBarcode.setStyle(mStyle);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView0, styleColorsWhite);
            this.mboundView21.setStyle(mStyle);
            this.mboundView22.setStyle(mStyle);
            this.mboundView23.setStyle(mStyle);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mboundView4, styleColorsMidGray);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, styleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvIncommLocateRetailerTitle, styleColorsBlack);
        }
        // On a full rebind each step gets its label and its fixed number, 1, 2 or 3, in include
        // order.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView21.setStepLabel(mboundView21AndroidStringRaPaymentCashBarcodeHowToStep1Label1);
            this.mboundView21.setStepNumber(mboundView21StepNumbermStepNumber);
            this.mboundView22.setStepLabel(mboundView22AndroidStringRaPaymentCashBarcodeHowToStep2Label1);
            this.mboundView22.setStepNumber(mboundView22StepNumbermStepNumber);
            this.mboundView23.setStepLabel(mboundView23AndroidStringRaPaymentCashBarcodeHowToStep3Label1);
            this.mboundView23.setStepNumber(mboundView23StepNumbermStepNumber);
        }
        // Flushing the nested bindings last lets them apply, in this same pass, the style and step
        // values set above.
        executeBindingsOn(cvCashBarcode);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cvCashBarcode
        flag 1 (0x2L): style
        flag 2 (0x4L): null
    flag mapping end*/
}
