/*
 * Collects the views of layout R.layout.h4 in one tree walk. Slots 2 through 13 come from a static
 * id map, and slots 0 and 1 come from tags. Slot 2 is wrapped in a LineBinding for the included
 * layout, and the root ConstraintLayout is kept in a private field because the parent has no field
 * for it. No variables are bound, so the rebind cycle only sets and clears a dirty flag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ItemPhaseInfo3BindingImpl extends ItemPhaseInfo3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map starts at slot 2 because slot 0, the root, and slot 1, llAll, are found by their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.H8, 2);
        sViewsWithIds.put(R.id.S7, 3);
        sViewsWithIds.put(R.id.dp, 4);
        sViewsWithIds.put(R.id.gp, 5);
        sViewsWithIds.put(R.id.q7, 6);
        sViewsWithIds.put(R.id.Pn, 7);
        sViewsWithIds.put(R.id.Ik, 8);
        sViewsWithIds.put(R.id.ea, 9);
        sViewsWithIds.put(R.id.Rl, 10);
        sViewsWithIds.put(R.id.O3, 11);
        sViewsWithIds.put(R.id.S9, 12);
        sViewsWithIds.put(R.id.Tn, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPhaseInfo3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 14 covers slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPhaseInfo3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes a LineBinding when mapBindings found that view and null otherwise. The
        // other arguments follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.ShortTextBottomView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , bindings[2] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the tag that mapBindings used to locate llAll.
        this.llAll.setTag(null);
        // The root ConstraintLayout is kept here because the parent exposes no field for slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag in the same way as llAll.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so it can be found from the view.
        setRootTag(root);
        // Sets the dirty flag to 0x1 and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes happen under the same lock that hasPendingBindings and executeBindings
                // use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from construction until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and accepts every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so this returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bind pass only resets the flag and updates no view.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initial all-ones value is overwritten with 0x1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
