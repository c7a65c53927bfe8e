/*
 * Concrete binding for R.layout.fragment_new_main that finds seven views by id and keeps a dirty
 * flag; the layout has no variables and no observed fields. Construction maps the views, tags the
 * root and requests a rebind. executeBindings only clears the flag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class FragmentNewMainBindingImpl extends FragmentNewMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots of the array that mapBindings fills. R.id.ee goes to slot 1 (pblTop),
        // R.id.t7 to 2 (ivLeftMenu), R.id.fi to 3 (stateAiChat), R.id.Rf to 4 (refreshLayout),
        // R.id.m to 5 (aiChatRecycler) and R.id.l to 6 (aiChatBottomView). Slot 0 holds the root,
        // clRoot.
        sViewsWithIds.put(R.id.ee, 1);
        sViewsWithIds.put(R.id.t7, 2);
        sViewsWithIds.put(R.id.fi, 3);
        sViewsWithIds.put(R.id.Rf, 4);
        sViewsWithIds.put(R.id.m, 5);
        sViewsWithIds.put(R.id.l, 6);
    }

    public FragmentNewMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at 0 plus the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.AiChatBottomView) bindings[6]
            , (com.evdavo.whitepeachplanet.view.aichat.MainAiChatView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.drake.statelayout.StateLayout) bindings[3]
            );
        // Clears the root's inflation tag before setRootTag stores this binding on it, so the
        // binding can be found from the root view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every id is accepted and nothing is stored, since no variable in this layout drives the
        // views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
