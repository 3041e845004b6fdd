/*
 * Concrete binding for the cash barcode card that colors its five text views from the current
 * Style. setStyle and invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, reads the colors from style.getColors()
 * and passes each one to CustomDataBindersKt.setTextColor. The constructor maps the layout's views
 * into eleven slots, clears the tags used to find them and invalidates everything, so the first
 * pass runs.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.via.via.R;

public class CustomViewCashBarcodeBindingImpl extends CustomViewCashBarcodeBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing nested to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 6 to 10 for the views that take no bound values. Slot 0, the root
        // card, and the text views in slots 1 to 5 are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cash_barcode, 6);
        sViewsWithIds.put(com.cynenix.rider.R.id.v_vanilla_direct_logo, 7);
        sViewsWithIds.put(com.cynenix.rider.R.id.iv_vanilla_direct_icon, 8);
        sViewsWithIds.put(com.cynenix.rider.R.id.iv_vanilla_direct_logo, 9);
        sViewsWithIds.put(R.id.v_barcode_loading, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * The count 11 must exceed the highest slot used, which is 10, or the casts below would index
     * past the array.
     */
    public CustomViewCashBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomViewCashBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field expects, so the layout must keep those view
        // types at those positions. The local field count is 0 because no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views and leaves
        // the tags free for other use.
        this.mboundView0.setTag(null);
        this.tvBarcodeErrorGlyph.setTag(null);
        this.tvCashAvailableFunds.setTag(null);
        this.tvCashAvailableFundsTitle.setTag(null);
        this.tvCashBarcode.setTag(null);
        this.tvCashDepositRules.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view can
        // return it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with 0x2. The first executeBindings therefore applies colors even while style is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because executeBindings tests the
                // combined mask 0x3 and bit 0x2 alone passes it.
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
        // 9 is the same id that setStyle passes to notifyPropertyChanged. Any other id returns
        // false, so the caller knows the variable does not belong to this layout.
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
        // Stored before the dirty bit is set and the rebind requested, so the pass that follows
        // reads this style.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own bindable property before the view update is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setStyle that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stylecolorsError = null;
        java.lang.String stylecolorsMidGray = null;
        java.lang.String stylecolorsConfirmation = null;
        com.cynenix.configuration.model.Style style = mStyle;
        com.cynenix.configuration.model.Colors stylecolors = null;
        java.lang.String stylecolorsBlack = null;

        // After setStyle the flags are 0x1, and 0x1 & 0x3 = 1, so the colors are read. After
        // invalidateAll they are 0x2, giving 2. With no bit set, the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read style.colors
                    stylecolors = style.getColors();
                }


                // A null style or null colors leave all four strings null, and those nulls are
                // still passed to setTextColor below.
                if (stylecolors != null) {
                    // read style.colors.mid_gray
                    stylecolorsMidGray = stylecolors.getMidGray();
                    // read style.colors.error
                    stylecolorsError = stylecolors.getError();
                    // read style.colors.confirmation
                    stylecolorsConfirmation = stylecolors.getConfirmation();
                    // read style.colors.black
                    stylecolorsBlack = stylecolors.getBlack();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvBarcodeErrorGlyph, stylecolorsError);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvCashAvailableFunds, stylecolorsConfirmation);
            // Black is used for both the funds title and the barcode text, so one style change
            // recolors both.
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvCashAvailableFundsTitle, stylecolorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvCashBarcode, stylecolorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvCashDepositRules, stylecolorsMidGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
