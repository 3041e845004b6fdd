/*
 * Binds the retrieve-tickets screen to a Style object. The constructor maps the inflated view tree
 * into a seven-slot array, hands the views to the superclass fields, clears their lookup tags and
 * requests a full bind. setStyle and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the white and
 * black colours from the style, and pushes them onto the toolbar and two text views through the
 * shared binder helpers.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.via.via.R;

public class ActivityRetrieveTicketsBindingImpl extends ActivityRetrieveTicketsBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id. Each value is the
        // view's slot in the bindings array, after slots 0 to 3, which hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.b_message_banner, 4);
        sViewsWithIds.put(R.id.vg_retrieve_tickets, 5);
        sViewsWithIds.put(R.id.vg_retrieve_tickets_button, 6);
    }

    public ActivityRetrieveTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slots 0 through 6, matching the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRetrieveTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.cynenix.ui.Banner) bindings[4]
            , (com.cynenix.ui.CustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clearing the tags that mapBindings used to find these views frees each view's tag for
        // ordinary use.
        this.mtToolbar.setTag(null);
        this.tvRetrievableTicketsCount.setTag(null);
        this.tvRetrieveTickets.setTag(null);
        this.vgMainContainer.setTag(null);
        setRootTag(root);
        // Schedules a first full bind even when no style has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a pending style bit is dropped. executeBindings
                // tests both bits together, so either value still leads to the same full refresh.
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
        // 9 is the only variable id this binding accepts; any other id returns false.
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
            // Sets the style bit under the same lock that executeBindings uses to take and clear
            // the flags.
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
            // Copying and resetting inside one lock means a setStyle that lands during the bind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        com.cynenix.configuration.model.Colors styleColors = null;
        java.lang.String styleColorsWhite = null;
        java.lang.String styleColorsBlack = null;

        // Mask 0x3 covers both flags. For example, invalidateAll (0x2) followed by setStyle (0x1)
        // gives 0x3, and one pass handles both.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null style or null colors leaves both strings null, and null is then handed to
                // the binder helpers.
                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }


                if (styleColors != null) {
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                    // read style.colors.black
                    styleColorsBlack = styleColors.getBlack();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // White is the toolbar background and the text colour of both text views; black is the
            // toolbar text colour.
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.mtToolbar, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.mtToolbar, styleColorsBlack);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvRetrievableTicketsCount, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvRetrieveTickets, styleColorsWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
