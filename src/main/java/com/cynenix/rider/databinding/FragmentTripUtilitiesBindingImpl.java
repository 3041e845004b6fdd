/*
 * Binds the trip utilities screen's views to a Style, coloring the toolbar text, the subtitle text
 * and the container background from the style's colors. The constructor sorts the inflated views
 * into a seven-slot array, passes them to the superclass and marks the whole binding dirty.
 * setStyle stores the style and sets its own dirty bit. executeBindings later reads and clears the
 * bits and, when any bit is set, pushes the three colors through CustomDataBindersKt. The setters
 * and the binding pass share the long mDirtyFlags, and apart from its field initializer every
 * access to it happens inside synchronized(this).
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.configuration.model.Colors;
import com.cynenix.configuration.model.Style;
import com.cynenix.rider.binding.CustomDataBindersKt;
import com.cynenix.ui.CustomToolbar;
import com.via.via.R;

public class FragmentTripUtilitiesBindingImpl extends FragmentTripUtilitiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views found by id are listed here, at slots 3 to 6. Slots 0 to 2 are the root, the
        // toolbar and the subtitle, whose tags the constructor clears, so the indices read there
        // must match both sets.
        sViewsWithIds.put(R.id.vg_trip_utilities_scrollable, 3);
        sViewsWithIds.put(R.id.iv_trip_utilities_image, 4);
        sViewsWithIds.put(R.id.tv_trip_utilities_title, 5);
        sViewsWithIds.put(R.id.rv_trip_utilities_links, 6);
    }

    public FragmentTripUtilitiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, one slot for each index from 0 to 6 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTripUtilitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has
        // anything to handle. Each cast takes a view from the array by the slot it was mapped to,
        // so a wrong index fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (CustomToolbar) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            );
        // The tags only served to locate these views while mapping, so they are reset to null once
        // the views are held in fields.
        this.mtToolbar.setTag(null);
        this.tvTripUtilitiesSubtitle.setTag(null);
        this.vgTripUtilities.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass applies colors even if no style is ever set. With no
        // style, all three binders receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR because 0x2 is the catch-all bit.
                // Together with the style bit it makes up the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, either the style bit 0x1 or the full-invalidation bit 0x2, means a
            // binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated id of the "style" variable
        if (9 == variableId) {
            // A variable that is not a Style makes this cast throw ClassCastException instead of
            // returning false.
            setStyle((Style) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable Style style) {
        this.mStyle = style;
        synchronized(this) {
            // The style field is written before this bit is set, so a pass that sees 0x1 also
            // finds the new style.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 9, the same id that setVariable routes here, and then
        // schedules a rebind.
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
        // The flags are copied and cleared under the lock. A setStyle that arrives during this
        // pass then sets a fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Style style = mStyle;
        String styleColorsMidGray = null;
        Colors styleColors = null;
        String styleColorsWhite2 = null;
        String styleColorsBlack = null;

        // 0x3 covers both the style bit and the full-invalidation bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the colors are read and applied.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null style, or a style whose colors are null, leaves all three strings null.
                // Those nulls are what the binders receive.
                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }

                if (styleColors != null) {
                    // read style.colors.midGray
                    styleColorsMidGray = styleColors.getMidGray();
                    // read style.colors.white2
                    styleColorsWhite2 = styleColors.getWhite2();
                    // read style.colors.black
                    styleColorsBlack = styleColors.getBlack();
                }
        }
        // All three views are updated together because no flag tracks one color apart from the
        // others.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomDataBindersKt.setTextColor(this.mtToolbar, styleColorsBlack);
            CustomDataBindersKt.setTextColor(this.tvTripUtilitiesSubtitle, styleColorsMidGray);
            CustomDataBindersKt.setBackground(this.vgTripUtilities, styleColorsWhite2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
