/*
 * Concrete binding for an upgrade tour slide. It colors the action button text with the style's
 * primary color and the bottom bar background with the style's white color. setStyle and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears those bits under the lock, reads both colors from style.getColors() and hands them to
 * CustomDataBindersKt. The constructor maps five views, with the bottom bar as the root in slot 0.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.via.via.R;

public class CustomViewRaToMa1UpgradeTourSlideBindingImpl extends CustomViewRaToMa1UpgradeTourSlideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the title, body and separator are found by id. Slots 0 and 1, the bottom bar and
        // the button, take bound values and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ra1_to_ma1_upgrade_tour_slide_title, 2);
        sViewsWithIds.put(R.id.ra1_to_ma1_upgrade_tour_slide_body, 3);
        sViewsWithIds.put(com.cynenix.rider.R.id.component_separator, 4);
    }

    public CustomViewRaToMa1UpgradeTourSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, which covers the highest id mapping at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomViewRaToMa1UpgradeTourSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the two views that receive bound values.
        this.ra1ToMa1UpgradeTourSlideActionButton.setTag(null);
        this.ra1ToMa1UpgradeTourSlideBottom.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, replacing the all-ones field initializer, so the first pass runs
        // while style is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // This is the same id setStyle passes to notifyPropertyChanged; any other id returns
        // false.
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
            // OR-ing keeps a pending 0x2 from invalidateAll, though either bit alone passes the
            // 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change made inside a Style object reaches the
        // views only when setStyle is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // With this copy, the rest of the method runs without the lock while a new setStyle
            // queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stylecolorsWhite = null;
        com.cynenix.configuration.model.Style style = mStyle;
        com.cynenix.configuration.model.Colors stylecolors = null;
        java.lang.String stylecolorsPrimary = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    // read style.colors
                    stylecolors = style.getColors();
                }


                // With a null style or null colors, both strings stay null and are passed on as
                // null.
                if (stylecolors != null) {
                    // read style.colors.primary
                    stylecolorsPrimary = stylecolors.getPrimary();
                    // read style.colors.white
                    stylecolorsWhite = stylecolors.getWhite();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.ra1ToMa1UpgradeTourSlideActionButton, stylecolorsPrimary);
            // The bottom bar gets a background color rather than a text color, taken from the
            // white entry.
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.ra1ToMa1UpgradeTourSlideBottom, stylecolorsWhite);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
