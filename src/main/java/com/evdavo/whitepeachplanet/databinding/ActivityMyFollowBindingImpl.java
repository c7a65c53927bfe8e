/*
 * Binds a LinearLayout root to a back image, a tab indicator and a ViewPager2. The constructor
 * finds all four views in one mapBindings pass. There is no include, no variable and no observed
 * field, so the whole rebind cycle only sets and clears bit 0 of mDirtyFlags.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

 public class ActivityMyFollowBindingImpl extends ActivityMyFollowBinding  {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so mapBindings takes null here.
        sIncludes = null;
        // Slots 1 to 3 hold R.id.I, R.id.Gh and R.id.Rq, cast below as ImageView, MagicIndicator
        // and ViewPager2 in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.I, 1);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Gh, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Rq, 3);
    }
    
    private final android.widget.LinearLayout mboundView0;
    
    public ActivityMyFollowBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root ) {
        // Four slots: the root in slot 0 plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMyFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it replaces the initial all-ones value.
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
        // With no nested binding, only this binding's own flags are checked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // the layout has no variables to set
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. No view is updated, because the layout reads no variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
