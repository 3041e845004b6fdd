/*
 * Concrete binding for one how-to step that shows a number badge and a label, each kept in a
 * private view. Three setters store the label, number and style, each setting its own dirty bit
 * (0x1, 0x2, 0x4) before requesting a rebind, and invalidateAll sets the full-refresh bit 0x8.
 * executeBindings takes and clears the flags under the object lock and runs only the blocks whose
 * mask meets them, so a change to one variable updates only the views that use it.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

/**
 * Binds one how-to step: the step number in white on a primary-coloured badge, then its label.
 */
public class CustomViewHowtoStepBindingImpl extends CustomViewHowtoStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both lookup tables are null because all three views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the step-number badge, which receives the number text, the primary background and
     * white text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Slot 2, the step label, which receives the label text in black.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CustomViewHowtoStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomViewHowtoStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass; all three are held privately in this class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        // Tags are cleared on all three views, and setRootTag then stores this binding on the
        // root.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; every mask in executeBindings includes it, so the
                // next pass sets both texts and all colours.
                mDirtyFlags = 0x8L;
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
        // Ids 7, 8 and 9 map to label, number and style, and any other id returns false; a
        // non-null value of the wrong type fails its cast with ClassCastException.
        if (7 == variableId) {
            setStepLabel((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setStepNumber((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setStyle((com.cynenix.configuration.model.Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStepLabel(@Nullable java.lang.String StepLabel) {
        this.mStepLabel = StepLabel;
        synchronized(this) {
            // Each variable has its own bit (label 0x1, number 0x2, style 0x4), so a pass touches
            // only the views that depend on what changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setStepNumber(@Nullable java.lang.String StepNumber) {
        this.mStepNumber = StepNumber;
        synchronized(this) {
            // The number bit 0x2 feeds only the 0xa mask, which sets the badge text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setStyle(@Nullable com.cynenix.configuration.model.Style Style) {
        this.mStyle = Style;
        synchronized(this) {
            // The style bit 0x4 feeds only the 0xc mask, which covers the colours of both text
            // views.
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Cleared while still holding the lock, so any setter that runs during the pass sets a
            // fresh bit and results in another pass.
            mDirtyFlags = 0;
        }
        java.lang.String styleColorsBlack = null;
        java.lang.String styleColorsPrimary = null;
        java.lang.String styleColorsWhite = null;
        com.cynenix.configuration.model.Colors styleColors = null;
        com.cynenix.configuration.model.Style style = mStyle;
        java.lang.String stepLabel = mStepLabel;
        // Worked case: setStepLabel alone leaves the flags at 0x1, so the label block (mask 0x9)
        // runs while the number block (0xa) and the colour reads and colour block (0xc) do not,
        // and only mboundView2's text changes.
        java.lang.String stepNumber = mStepNumber;

        // 0xc is style 0x4 plus full refresh 0x8; a null style or null colours leave all three
        // colour strings null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }

                if (styleColors != null) {
                    // read style.colors.black
                    styleColorsBlack = styleColors.getBlack();
                    // read style.colors.primary
                    styleColorsPrimary = styleColors.getPrimary();
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stepLabel);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
        // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stepNumber);
        }
        // Runs on a style change or a full refresh and passes the colours as read, null included.
        if ((dirtyFlags & 0xcL) != 0) {
        // api target 1

            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mboundView1, styleColorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mboundView1, styleColorsWhite);
            // The label uses black, in contrast with the badge's white-on-primary.
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mboundView2, styleColorsBlack);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepLabel
        flag 1 (0x2L): stepNumber
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
