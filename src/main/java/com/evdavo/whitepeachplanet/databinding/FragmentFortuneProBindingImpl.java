/*
 * Builds the concrete binding for R.layout.d3. A static table sends ten ids to slots 1 to 10, and
 * mapBindings fills an 11-slot array with the root in slot 0. The private constructor casts the
 * slots into the parent's fields. The dirty-flag methods mark, report and clear one pending pass
 * without updating any view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class FragmentFortuneProBindingImpl extends FragmentFortuneProBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids ad, f1 and ni take slots 1 to 3 here, as in the FortuneNew binding. Here a1 takes
        // slot 4, which moves Bb to slot 5 and the later ids one slot up.
        sViewsWithIds.put(R.id.ad, 1);
        sViewsWithIds.put(R.id.f1, 2);
        sViewsWithIds.put(R.id.ni, 3);
        sViewsWithIds.put(R.id.a1, 4);
        sViewsWithIds.put(R.id.Bb, 5);
        sViewsWithIds.put(R.id.Q5, 6);
        sViewsWithIds.put(R.id.T6, 7);
        sViewsWithIds.put(R.id.M7, 8);
        sViewsWithIds.put(R.id.R3, 9);
        sViewsWithIds.put(R.id.e2, 10);
    }

    public FragmentFortuneProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 counts the root slot plus ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFortuneProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes clRoot, so the layout root must be a ConstraintLayout. Slot 4 is
        // clTopTitle and slot 9 is the FortuneCardProView, and a different view type in the layout
        // makes the cast throw.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (com.evdavo.whitepeachplanet.ui.widget.FortuneCardProView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[3]
            );
        // Clears the root's tag, then setRootTag attaches this binding to the root for lookup by
        // DataBindingUtil.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Requests the first binding pass right after the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x1L bit is ever set, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and value while keeping none of them.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no rebind follows a field change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is the whole pass, and hasPendingBindings then returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
