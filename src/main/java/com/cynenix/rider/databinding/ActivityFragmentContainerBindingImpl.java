/*
 * Binds a screen made of a root RelativeLayout, a toolbar, a frame container and a message banner
 * to a Style. It paints the toolbar and the root background with the style's white color and the
 * toolbar text with its black color. The constructor maps the inflated views into a four-slot
 * array, hands them to the superclass and calls invalidateAll so the first pass binds everything.
 * setStyle and invalidateAll only set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits in one locked step and applies the
 * colors when either bit is set.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynenix.rider.R;

public class ActivityFragmentContainerBindingImpl extends ActivityFragmentContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views are found by id: slot 2 gets the container and slot 3 the banner, while
        // slots 0 and 1 are resolved through the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(com.via.via.R.id.b_message_banner, 3);
    }

    public ActivityFragmentContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must cover every index used by the constructor below, 0 to 3; a larger
        // index in the id table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFragmentContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynenix.ui.Banner) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the binding tags that were used to locate these views during mapping.
        this.mtToolbar.setTag(null);
        this.vgActivityFragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and replaces whatever bits were set; executeBindings
                // treats it like a style change because its mask 0x3 includes it.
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
        // Only variable id 9 is accepted, as the style; any other id leaves the binding unchanged
        // and returns false.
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
            // Setting bit 0x1 under the lock keeps it from being lost if executeBindings swaps the
            // flags to zero on another thread.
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
        // localize variables for thread safety
        // style
        com.cynenix.configuration.model.Style mStyle = this.mStyle;
        // style.colors
        com.cynenix.configuration.model.Colors styleColors = null;
        // style.colors.white
        java.lang.String styleColorsWhite = null;
        // style.colors.black
        java.lang.String styleColorsBlack = null;

        // Example: after construction the flags are 0x2, and a later setStyle makes them 0x3;
        // either value ANDed with 0x3 is nonzero, so the colors are read. A null style or null
        // colors leaves both strings null, and the binders below receive null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mStyle != null) {
                    // read style.colors
                    styleColors = mStyle.getColors();
                }


                if (styleColors != null) {
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                    // read style.colors.black
                    styleColorsBlack = styleColors.getBlack();
                }
        }
        // The same mask guards the view updates, so a pass with no dirty bit leaves the colors
        // already applied as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, styleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.vgActivityFragmentContainer, styleColorsWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
