/*
 * Concrete binding for the short text article layout that fills 9 slots from the view tree and
 * passes six of them to the parent constructor. One of the six is wrapped as a nested
 * LayoutArticleHeadBinding, and two LinearLayouts are kept privately. As in
 * SettingLayoutBindingImpl, nothing is bound, so the dirty flag is set on construction and cleared
 * by executeBindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evdavo.whitepeachplanet.R;

public class ShortTextArticleBindingImpl extends ShortTextArticleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 have no entry here; they are read into mboundView0 and mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.L4, 2);
        sViewsWithIds.put(R.id.F5, 3);
        sViewsWithIds.put(R.id.Em, 4);
        sViewsWithIds.put(R.id.ft, 5);
        sViewsWithIds.put(R.id.Dd, 6);
        sViewsWithIds.put(R.id.l0, 7);
        sViewsWithIds.put(R.id.vs, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ShortTextArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots cover indices 0 to 8: the two LinearLayouts plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShortTextArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.L4) is wrapped with LayoutArticleHeadBinding.bind only when it was found.
        // If it is null, the parent gets a null head binding instead of bind being called on null.
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.MultiArticleBottomView) bindings[7]
            , bindings[2] != null ? LayoutArticleHeadBinding.bind((View) bindings[2]) : null
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[3]
            , (com.evdavo.whitepeachplanet.view.NineImageLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is cleared like the root; both stay private because the parent has no field for
        // them.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as no field is observed.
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
