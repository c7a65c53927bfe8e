/*
 * Fills the fields of ActivityAstrolabeNewMainBinding from an 8-slot view map and adopts the
 * included title as local field 0. Dirty bits in mDirtyFlags, guarded by synchronized(this), are
 * set by invalidateAll and onChangeTitle and read by hasPendingBindings. executeBindings clears
 * them and then runs the title's pending bindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAstrolabeNewMainBindingImpl extends ActivityAstrolabeNewMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 7; slot 2 receives the layout_title_astrolabe include, which sits under the
        // view in slot 1 and is inflated from R.layout.F4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_title_astrolabe"},
            new int[]{2},
            new int[]{com.evdavo.whitepeachplanet.R.layout.F4});
        // Views found by id take slots 3 to 7, after the root (0), the tagged ConstraintLayout (1)
        // and the include (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.v2, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.l, 4);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.F3, 5);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.g5, 6);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.a8, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * The 8 passed to mapBindings must match IncludedLayouts(8).
     */
    public ActivityAstrolabeNewMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAstrolabeNewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the local field count, used for the title as local field 0. Slots are cast in
        // the parent's parameter order, e.g. slot 4 to AstrolabeMainView and the root, slot 0, to
        // StateLayout.
        super(bindingComponent, root, 1
            , (com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeMainView) bindings[4]
            , (com.evdavo.whitepeachplanet.view.CoordinatorNestedScrollView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (com.evdavo.whitepeachplanet.view.UserAstrolabeIntroView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.drake.statelayout.StateLayout) bindings[0]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleAstrolabeBinding) bindings[2]
            );
        // The parent class has no field for slot 1, so it is kept here.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.stateLayout.setTag(null);
        // Makes this binding the title's container, so rebinds the title requests go through this
        // binding.
        setContainedBinding(this.title);
        setRootTag(root);
        // Runs after every field is set, because it uses title; it replaces the all-ones initial
        // flags with 0x2.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 instead of OR-ing, then invalidates the title and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding's flags are nonzero or the title still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleAstrolabeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For fieldId 0, flag 0 is ORed in (0x2 becomes 0x3) and the method returns true; other
     * fieldIds return false.
     */
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleAstrolabeBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing before the title runs keeps changes raised during that run pending.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
