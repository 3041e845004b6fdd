/*
 * Concrete binding for the map layout. It holds the root FrameLayout and the RouteInputView but
 * binds no variables, so its dirty-flag cycle only records that a pass is owed and then clears it.
 * The constructor maps two slots, the root at 0 and the route input at 1, marks the binding dirty
 * and requests a rebind. executeBindings then only resets the flags under the lock, which ends the
 * pending state that hasPendingBindings reports.
 */
package com.cynenix.rider.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrilin.tripkit.ui.routeinput.RouteInputView;
import com.via.via.R;

public class FragmentTripUtilitiesMapBindingImpl extends FragmentTripUtilitiesMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the route input is found by id. Slot 0 is the root, whose tag the constructor
        // clears.
        sViewsWithIds.put(R.id.trip_utils_routeInputView, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentTripUtilitiesMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array and matches indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTripUtilitiesMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RouteInputView) bindings[1]
            );
        // The root is kept in a private field because the superclass exposes only the route input.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so full invalidation and the pending state are the same
                // bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, since only
            // invalidateAll sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated. Clearing the flags under the lock is all that a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
