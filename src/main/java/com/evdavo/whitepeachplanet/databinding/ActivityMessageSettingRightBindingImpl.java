/*
 * Binds a view tree rooted in a ConstraintLayout to typed fields: a radio group, three radio
 * buttons, a text view, a plain view and the nested LayoutTitleBinding of an included layout. The
 * constructor finds all eight views in one pass of mapBindings, then registers title so
 * invalidations and rebinds reach it too. The layout has no variables, so the only state is
 * mDirtyFlags: bit 0 marks a change reported by title and bit 1 marks a full invalidation.
 * executeBindings clears the flags and hands off to title.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

 public class ActivityMessageSettingRightBindingImpl extends ActivityMessageSettingRightBinding  {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root, slot 1 the included title layout, and slots 2 to 7 the
        // views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include tagged "layout_title" inside the root (slot 0) fills slot 1 and is inflated
        // from R.layout.D4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.evdavo.whitepeachplanet.R.layout.D4});
        // Maps each view id to its slot, and the constructor casts slots by these same indexes, so
        // moving an id here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ur, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Rm, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.sf, 4);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Wm, 5);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Xm, 6);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ym, 7);
    }
    
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    public ActivityMessageSettingRightBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root ) {
        // The count 8 must match the slot count given to sIncludes, or the slots from 1 to 7 would
        // not line up with the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSettingRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // A local field count of 1 reserves one observed slot, number 0, for title. Arguments
        // follow the superclass parameter order, not slot order, so the radio group comes from
        // bindings[4] first.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[4]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        // Registers title as a contained binding, so its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.title);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so views are bound without any
        // explicit call.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here, which replaces the initial all-ones value. Bit 0 is set
                // only by onChangeTitle.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so its views rebind along with this one.
        title.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in title counts as pending here, even when this binding's own flags are
        // zero.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // the layout has no variables to set
        return true;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested title binding observes with the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag under the lock. No view here reads a variable, so there is nothing
            // else to set.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of title as part of this pass.
        executeBindingsOn(title);
    }
    
    /**
     * fieldId 0 sets bit 0 and returns true to ask for a rebind. Any other id returns false and
     * leaves the flags as they were.
     */
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title slot, is observed, which matches the count of 1 passed to
        // the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
