/*
 * Concrete subclass of ActivityTopicBinding. Its constructor has mapBindings walk the inflated
 * hierarchy once and fill a seven-slot array, where slot 0 is the root and slots 1 to 6 come from
 * the ids in sViewsWithIds; it then casts each slot into the parent's fields. The layout has no
 * variables or observed fields, so setVariable, onFieldChange and executeBindings do nothing
 * beyond flag bookkeeping. mDirtyFlags is read and written under the instance lock.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityTopicBindingImpl extends ActivityTopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ji, 1);
        sViewsWithIds.put(R.id.ib, 2);
        sViewsWithIds.put(R.id.p3, 3);
        sViewsWithIds.put(R.id.Ve, 4);
        sViewsWithIds.put(R.id.fh, 5);
        sViewsWithIds.put(R.id.Qe, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is slot 0 for the root plus the six ids registered in the static block.
        // sIncludes is null, so the view found for slot 1 is wrapped by LayoutTitle2Binding.bind
        // in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent's parameters: 3 EditText, 2 LinearLayout, 6 and 4
        // RecyclerViews, 5 SmartRefreshLayout. When slot 1 is empty, title receives null.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[5]
            , bindings[1] != null ? LayoutTitle2Binding.bind((View) bindings[1]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. During construction this overwrites the all-ones initial
                // value, so after the constructor mDirtyFlags is 1 until executeBindings sets it
                // to 0.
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
        // Returns true for any variableId without storing the value.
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
