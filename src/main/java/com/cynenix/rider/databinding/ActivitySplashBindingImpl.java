/*
 * Colours the splash screen from a Style object. The constructor maps the inflated tree into an
 * eleven-slot array, passes the views to the superclass, clears the tags on the six bound views
 * and requests a full bind. setStyle and invalidateAll record bits in mDirtyFlags and ask for a
 * rebind. executeBindings takes and clears those bits under the object lock, reads the white and
 * primary colours, and applies them to the two buttons, three text views and the root container
 * through the shared binder helpers.
 */
package com.cynenix.rider.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.via.via.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * No included layouts, so mapBindings gets null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id only take slots 6 to 10; slots 0 to 5 are the tagged views that
        // receive colours.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vg_welcome_container, 6);
        sViewsWithIds.put(R.id.iv_splash_logo, 7);
        // This id comes from another R class; only its integer key matters.
        sViewsWithIds.put(com.cynenix.rider.R.id.vg_button_and_animation_container, 8);
        sViewsWithIds.put(R.id.vg_splash_illustration, 9);
        sViewsWithIds.put(R.id.tv_splash_powered_by_label, 10);
    }

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10; the illustration and logo sit among the id-only slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, passed last as vgWelcomeContent. The order must match
        // the superclass parameter list.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.cynenix.ui.HorizontalScrollingImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.btnCreateAccount.setTag(null);
        this.btnSignIn.setTag(null);
        this.tvAgencyTagline.setTag(null);
        this.tvSkipButton.setTag(null);
        this.tvWelcome.setTag(null);
        // The root's tag is cleared along with the other bound views before setRootTag associates
        // it with this binding.
        this.vgWelcomeContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending style bit, yet 0x2 still passes the 0x3 test, so a
                // full bind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; other ids leave the binding unchanged and return false.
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
            // Synchronized so the bit is not lost while executeBindings is copying and clearing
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
            // Taking and clearing in one locked step means a later setStyle sets a new bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynenix.configuration.model.Style style = mStyle;
        com.cynenix.configuration.model.Colors styleColors = null;
        java.lang.String styleColorsWhite = null;
        java.lang.String styleColorsPrimary = null;

        // Both flags lead to the same work. For example, 0x1 from setStyle and 0x2 from
        // invalidateAll each give a nonzero result with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null style or null colors leaves both strings null, and null is then passed to
                // every helper.
                if (style != null) {
                    // read style.colors
                    styleColors = style.getColors();
                }


                if (styleColors != null) {
                    // read style.colors.white
                    styleColorsWhite = styleColors.getWhite();
                    // read style.colors.primary
                    styleColorsPrimary = styleColors.getPrimary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two buttons use inverted colours: create account has a white background with
            // primary text, and sign in has a primary background with white text.
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.btnCreateAccount, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.btnCreateAccount, styleColorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.btnSignIn, styleColorsPrimary);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.btnSignIn, styleColorsWhite);
            // All welcome text is white, shown over the primary background set on the root at the
            // end.
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvAgencyTagline, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvSkipButton, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setTextColor(this.tvWelcome, styleColorsWhite);
            com.cynenix.rider.binding.CustomDataBindersKt.setBackground(this.vgWelcomeContent, styleColorsPrimary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): style
        flag 1 (0x2L): null
    flag mapping end*/
}
