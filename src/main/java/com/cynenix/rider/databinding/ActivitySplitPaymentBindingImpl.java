/*
 * Implements the split payment binding by locating the layout's views once and repainting them
 * from the current Style's colors. The constructor maps the tree into ten slots, clears the lookup
 * tags and calls invalidateAll, so a first color pass always follows. setStyle or setVariable(9,
 * ...) sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and applies white and black from style.colors. No observable fields are watched,
 * so changes made inside an already stored Style are not shown until setStyle or invalidateAll
 * runs again.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynenix.configuration.model.Style;
import com.cynenix.rider.payment.ui.PaymentSelectionCell;
import com.cynenix.ui.CustomToolbar;
import com.cynenix.ui.HorizontalTextInputLayout;
import com.via.via.R;

public class ActivitySplitPaymentBindingImpl extends ActivitySplitPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views with these ids are placed at slots 7 to 9 of the bindings array. This is how the
        // constructor finds the two amount inputs and the set button, none of which take a color.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_first_split_amount_view, 7);
        sViewsWithIds.put(R.id.et_second_split_amount_view, 8);
        sViewsWithIds.put(R.id.btn_split_payment_set, 9);
    }

    private final LinearLayout mboundView0;

    private final LinearLayout mboundView2;

    // bit 0x1: style changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    /**
     * Walks root once and collects its views into a 10-slot array indexed by binding slot, then
     * hands that array to the private constructor.
     */
    public ActivitySplitPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySplitPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slot order must match mapBindings: 9 is the button, 7 and 8 the inputs, 1 the
        // toolbar, 6 and 5 the two texts, and 3 and 4 the selection cells.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[9]
            , (HorizontalTextInputLayout) bindings[7]
            , (HorizontalTextInputLayout) bindings[8]
            , (CustomToolbar) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (PaymentSelectionCell) bindings[3]
            , (PaymentSelectionCell) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Views that take color expressions were found through a tag set in the layout, and each
        // of those tags is cleared here. Slots 7 to 9 were found by id and are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mtToolbar.setTag(null);
        this.tvSplitPaymentPriceTotal.setTag(null);
        this.tvSplitPaymentSetText.setTag(null);
        this.vgFirstPaymentSelection.setTag(null);
        this.vgSecondPaymentSelection.setTag(null);
        // Stores this binding on the root view. invalidateAll must come last so that colors are
        // applied even if setStyle is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, the full-rebind bit, which both mask checks in
            // executeBindings accept.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (flags 2) or after setStyle (bit 1) until executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted and routed to setStyle. Any other id returns false and leaves the
        // binding unchanged.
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
        // The field is written before the bit is set, so the pass this call schedules reads the
        // new value. notifyPropertyChanged informs listeners of id 9, and requestRebind defers the
        // repaint to a later executeBindings.
        this.mStyle = Style;
        synchronized(this) {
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
        // Copies and clears the flags in one locked step. A setStyle that arrives during this pass
        // therefore sets a bit again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String colorsBlack = null;
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String colorsWhite = null;
        com.cynenix.configuration.model.Colors style1Colors = null;

        // Mask 0x3 covers both the style bit and the full-rebind bit. For example, flags are 2
        // after construction and 3 after a following setStyle, and 3 & 3 = 3, so the colors are
        // read. A null style or null colors leaves both strings null, and those nulls are still
        // passed to the setters below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read style.colors
                    style1Colors = style.getColors();
                }


                if (style1Colors != null) {
                    // read style.colors.white
                    colorsWhite = style1Colors.getWhite();
                    // read style.colors.black
                    colorsBlack = style1Colors.getBlack();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // White is used for the backgrounds of the root layout, the toolbar and both selection
            // cells, and for the text of the two text views. Black is used only for the toolbar's
            // text.
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView0, colorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, colorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, colorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvSplitPaymentPriceTotal, colorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvSplitPaymentSetText, colorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.vgFirstPaymentSelection, colorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.vgSecondPaymentSelection, colorsWhite);
        }
    }
}
