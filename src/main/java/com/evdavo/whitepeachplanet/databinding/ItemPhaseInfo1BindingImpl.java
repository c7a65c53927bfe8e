/*
 * Collects the views of layout R.layout.g4 with a single tree walk and hands them to the parent's
 * typed fields. A static id map assigns fifteen ids to slots 1 through 15, and the root takes slot
 * 0. The binding declares no variables and observes no fields, so its rebind cycle only sets and
 * clears a dirty flag under the object's lock.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ItemPhaseInfo1BindingImpl extends ItemPhaseInfo1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map keys are view ids and the values are array slots; the root is found by its tag,
        // so it is absent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.H9, 1);
        sViewsWithIds.put(R.id.S7, 2);
        sViewsWithIds.put(R.id.dp, 3);
        sViewsWithIds.put(R.id.Ik, 4);
        sViewsWithIds.put(R.id.ea, 5);
        sViewsWithIds.put(R.id.Rl, 6);
        sViewsWithIds.put(R.id.O3, 7);
        sViewsWithIds.put(R.id.or, 8);
        sViewsWithIds.put(R.id.fb, 9);
        sViewsWithIds.put(R.id.hb, 10);
        sViewsWithIds.put(R.id.H7, 11);
        sViewsWithIds.put(R.id.Io, 12);
        sViewsWithIds.put(R.id.v, 13);
        sViewsWithIds.put(R.id.Jo, 14);
        sViewsWithIds.put(R.id.gb, 15);
    }

    public ItemPhaseInfo1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 16 covers slot 0 and the fifteen mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemPhaseInfo1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot numbers; for example, the
        // arc score view is taken from slot 13 and the root LinearLayout from slot 0.
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.ArcScoreView) bindings[13]
            , (com.evdavo.whitepeachplanet.view.ShortTextBottomView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        // llAll is the root, so this clears the tag mapBindings read.
        this.llAll.setTag(null);
        // Stores this binding on the root for later lookup from the view.
        setRootTag(root);
        // The first rebind pass runs executeBindings because the flag is now 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the time of construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones value is replaced by 0x1 in the constructor before any read.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
