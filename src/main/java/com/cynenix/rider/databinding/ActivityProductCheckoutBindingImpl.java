/*
 * Finds fourteen checkout views once, then recolors them from the Style's white and black colors.
 * The root and slots 1 to 8 are found by binding tag, and five more views come from the id table.
 * setStyle raises bit 0x1 and requests a rebind. executeBindings reads and clears the flags under
 * the lock, and if either the style bit or the initial full-refresh bit is set, it pushes both
 * colors to every styled view.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.via.via.R;

public class ActivityProductCheckoutBindingImpl extends ActivityProductCheckoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids take slots 9 to 13, after the tagged slots 0 to 8; the views found here are
        // exposed as fields but get no styling.
        sViewsWithIds.put(R.id.vg_product_items_list, 9);
        sViewsWithIds.put(R.id.b_message_banner, 10);
        sViewsWithIds.put(R.id.vg_product_checkout_alert_message, 11);
        sViewsWithIds.put(R.id.btn_product_checkout, 12);
        sViewsWithIds.put(com.cynenix.rider.R.id.btn_product_checkout_frame_layout, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityProductCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, one past the highest index used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityProductCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so bindings[10]
        // is the banner and bindings[1] the toolbar; a wrong index would hand the wrong view to a
        // field or fail the cast.
        super(bindingComponent, root, 0
            , (com.cynenix.ui.Banner) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (com.cynenix.rider.payment.ui.PaymentSelectionCell) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // The root layout has no public field, so it is kept privately for executeBindings to set
        // its background.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on the nine tag-found views after mapBindings has read them.
        this.mboundView0.setTag(null);
        this.mtToolbar.setTag(null);
        this.tvCheckoutPriceTotal.setTag(null);
        this.tvCheckoutTotalTickets.setTag(null);
        this.tvProductCheckout.setTag(null);
        this.tvProductCheckoutAlertMessage.setTag(null);
        this.tvProductConfirm.setTag(null);
        this.vPaymentSeparator.setTag(null);
        this.vgPaymentSelectionCheckout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces one full pass even with no style set: 0x2 & 0x3 != 0, so the colors
                // are applied, as null values if no style is present.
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
        // Style is the only variable here; any other id returns false.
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
            // on the next one.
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
            // Taking and zeroing the flags together lets changes made after this point raise fresh
            // bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String mStyleColorsWhite = null;
        java.lang.String mStyleColorsBlack = null;

        // Both color strings stay null unless the style and its colors are present, and the nulls
        // are still passed on to the setters.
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

            // White sets the backgrounds of the root, toolbar, alert message and payment cell and
            // the text of the totals and buttons; black is used only for the toolbar text.
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView0, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, mStyleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvCheckoutPriceTotal, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvCheckoutTotalTickets, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvProductCheckout, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.tvProductCheckoutAlertMessage, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvProductConfirm, mStyleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.vgPaymentSelectionCheckout, mStyleColorsWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
