/*
 * Builds the binding for one layout by collecting eight views in a single walk of the tree and
 * casting each array slot into the superclass fields. The constructor then tags the root and
 * requests a first rebind. No variables are declared and no fields are observed, so the dirty flag
 * is the only state. executeBindings does nothing beyond clearing it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class FragmentChatBindingImpl extends FragmentChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Seven ids fill slots 1 to 7; slot 0 is the root LinearLayout, so mapBindings is given a
        // size of eight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.H9, 1);
        sViewsWithIds.put(R.id.wi, 2);
        sViewsWithIds.put(R.id.fh, 3);
        sViewsWithIds.put(R.id.N0, 4);
        sViewsWithIds.put(R.id.nd, 5);
        sViewsWithIds.put(R.id.aq, 6);
        sViewsWithIds.put(R.id.vr, 7);
    }

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the id table above: for example, the RecyclerView sits at slot 4 and
        // the ConstraintLayout at slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.evdavo.whitepeachplanet.view.ChatBottomInputView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
        // The root here is llLinear, so its tag is the one cleared before setRootTag links the
        // root to this binding.
        this.llLinear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the flag under the lock shared with hasPendingBindings and
                // executeBindings, so calls from other threads see a consistent value.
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
        // No variables are declared for this layout, so nothing is stored for any id.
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
