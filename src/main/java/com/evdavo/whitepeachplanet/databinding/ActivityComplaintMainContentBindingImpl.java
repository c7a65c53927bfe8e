/*
 * Maps a 10-slot view tree into ActivityComplaintMainContentBinding. Slot 0 is the root
 * LinearLayout, slot 1 the included title, and slots 2 to 9 are views found through the id table
 * below. The slot numbers do not follow field order: for example, llAll comes from slot 2 and
 * content from slot 4. The title is the single observed field, local id 0, and the dirty flags,
 * lifecycle and rebind calls all forward to it as well.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ActivityComplaintMainContentBindingImpl extends ActivityComplaintMainContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching the count given to mapBindings. The "layout_title" include inside
        // slot 0 fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{com.evdavo.whitepeachplanet.R.layout.D4});
        // Each id maps to one slot, and a missing id leaves its slot null, which the constructor
        // then stores as a null field.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 becomes llAll, while content takes slot 4 and name slot 3. Changing a slot number
        // here means changing the matching cast in the constructor.
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.e9, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Fc, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.q2, 4);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.a5, 5);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.zn, 6);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ze, 7);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.sn, 8);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.rb, 9);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit 0x1: title changed, bit 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public ActivityComplaintMainContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Runs mapBindings with 10 slots and passes the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityComplaintMainContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field id 0 for the title binding. Each cast throws
        // ClassCastException if its slot holds a different view type.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.rootLayout.setTag(null);
        // Makes this binding the container of title, so title's rebind requests go through this
        // one.
        setContainedBinding(this.title);
        setRootTag(root);
        // Turns the all-ones start value into 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1. Invalidating title before requestRebind
                // lets one scheduled pass refresh both.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x1 after a title change, until
            // executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding receives the same owner as this one.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0 returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding Title, int fieldId) {
        // Field id 0 sets 0x1 and returns true so that a rebind is requested. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting before the work keeps a change made during the pass from being lost. The
            // pass only runs title's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
}
