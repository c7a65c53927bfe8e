/*
 * Gives code typed access to the views of one inflated layout. The static id table tells
 * mapBindings which array slot each view with an id lands in. The private constructor casts those
 * slots into the superclass fields and wraps the title and line include roots in their own
 * bindings, and then setRootTag and invalidateAll finish setup. No variables or observables are
 * bound, so the dirty flag only moves from its all-ones start, to 0x1 on invalidateAll, to zero
 * when executeBindings runs.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class ActivityGroupInfoBindingImpl extends ActivityGroupInfoBinding {

    /**
     * Null because no include is bound through this table; the include roots at slots 2 to 5 are
     * bound directly in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ji, 2);
        sViewsWithIds.put(R.id.e9, 6);
        sViewsWithIds.put(R.id.ca, 7);
        sViewsWithIds.put(R.id.D6, 8);
        sViewsWithIds.put(R.id.ya, 9);
        sViewsWithIds.put(R.id.Dm, 10);
        sViewsWithIds.put(R.id.wa, 11);
        sViewsWithIds.put(R.id.Bm, 12);
        sViewsWithIds.put(R.id.ja, 13);
        sViewsWithIds.put(R.id.Zl, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView11;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView12;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView13;

    public ActivityGroupInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, one past the highest slot index 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots absent from the inflated tree come back null; the title slot is checked before
     * LayoutTitle2Binding.bind, so a missing view yields a null title rather than a failed bind.
     */
    private ActivityGroupInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , bindings[2] != null ? com.evdavo.whitepeachplanet.databinding.LayoutTitle2Binding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags of the root and inner layout drops the binding tags that mapBindings
        // read, so the view tag is left empty for other uses.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 3 to 5 each hold an included line view root; each gets its own LineBinding when
        // present and null otherwise.
        Object mboundView11Root = bindings[3];
        if (mboundView11Root != null){
            this.mboundView11 = com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) mboundView11Root);
        } else {
            this.mboundView11 = null;
        }
        Object mboundView12Root = bindings[4];
        if (mboundView12Root != null){
            this.mboundView12 = com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) mboundView12Root);
        } else {
            this.mboundView12 = null;
        }
        Object mboundView13Root = bindings[5];
        if (mboundView13Root != null){
            this.mboundView13 = com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) mboundView13Root);
        } else {
            this.mboundView13 = null;
        }
        // The root is tagged first so the binding can be found again from the view, and
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting flag 0 alone is enough because it is the only flag this binding defines.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings first clears the flags.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * The value is ignored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, since there are no expressions to write into views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
