/*
 * Binds a LinearLayout root to a tab indicator, a ViewPager2 and the nested LayoutTitleBinding of
 * an included layout. The constructor resolves four slots through mapBindings and registers title
 * as a contained binding. The layout has no variables, so rebinding only clears mDirtyFlags and
 * then runs title's bindings. Bit 0 of the flags records a change reported by title and bit 1
 * records a full invalidation.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

 public class ActivityMyArticleBindingImpl extends ActivityMyArticleBinding  {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the root, slot 1 the include, slots 2 and 3 the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The "layout_title" include under the root fills slot 1, inflated from R.layout.D4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.evdavo.whitepeachplanet.R.layout.D4});
        // R.id.Gh goes to slot 2 (cast to MagicIndicator) and R.id.Rq to slot 3 (cast to
        // ViewPager2). The casts below depend on these indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Gh, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Rq, 3);
    }
    
    private final android.widget.LinearLayout mboundView0;
    
    public ActivityMyArticleBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root ) {
        // The 4 here must match the slot count of sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // One observed local field, slot 0, is used by title. Arguments follow the superclass
        // order: tabLayout, then title, then viewPager.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links title so its field changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.title);
        setRootTag(root);
        // Sets the dirty flags and schedules the first rebind from within the constructor.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 1. Bit 0 stays for title
                // changes.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so both rebind together.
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
        // Pending work in title keeps this binding pending as well.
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
        // Gives title the same lifecycle owner as this binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing here reads a variable, so clearing the flags is all this binding's own
            // rebind does.
            mDirtyFlags = 0;
        }
        // Then runs title's pending bindings.
        executeBindingsOn(title);
    }
    
    /**
     * Only fieldId 0 marks bit 0 and returns true. Other ids return false and change nothing.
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
        // Local field 0 is the title slot. Any other id returns false.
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
