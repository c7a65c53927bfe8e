/*
 * Builds the concrete binding for the article comment layout. The public constructor walks the
 * inflated tree once with mapBindings into a 21-slot array, and the private one casts those slots
 * into the parent's fields. No variable or observed field is handled, so the dirty-flag methods
 * only record and clear whether a rebind is pending and never touch a view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class ArticleCommentLayoutBindingImpl extends ArticleCommentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 0 and 1 are
        // absent because the root and one LinearLayout are reached through their binding tags
        // instead of ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v4, 2);
        sViewsWithIds.put(R.id.fh, 3);
        sViewsWithIds.put(R.id.Hg, 4);
        sViewsWithIds.put(R.id.C3, 5);
        sViewsWithIds.put(R.id.ug, 6);
        sViewsWithIds.put(R.id.l1, 7);
        sViewsWithIds.put(R.id.fr, 8);
        sViewsWithIds.put(R.id.w4, 9);
        sViewsWithIds.put(R.id.x4, 10);
        sViewsWithIds.put(R.id.Zq, 11);
        sViewsWithIds.put(R.id.Yq, 12);
        sViewsWithIds.put(R.id.if__2, 13);
        sViewsWithIds.put(R.id.so, 14);
        sViewsWithIds.put(R.id.vk, 15);
        sViewsWithIds.put(R.id.T1, 16);
        sViewsWithIds.put(R.id.fg, 17);
        sViewsWithIds.put(R.id.hh, 18);
        sViewsWithIds.put(R.id.Z1, 19);
        sViewsWithIds.put(R.id.pd, 20);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ArticleCommentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, one more than the highest slot 20 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ArticleCommentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed; the casts follow the slot table, for
        // example slot 7 becomes clHeadGroup and slot 0, the root, becomes layoutCommentRoot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (android.widget.FrameLayout) bindings[5]
            , bindings[2] != null ? LayoutArticleDetailHeadBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evdavo.whitepeachplanet.view.PayButtonWidget) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.evdavo.whitepeachplanet.view.CustomFooter) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the binding tag on the two views reached by tag, now that their slots have been
        // read.
        this.layoutCommentRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Stores this binding on the root view so the runtime can return it again for the same
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; since executeBindings only clears the
        // flags, this just settles the pending state.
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
            // Any nonzero value, including the initial -1, counts as pending; the included head
            // binding is not consulted.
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
        // With no observed fields registered, no change can ever call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the work there is, as no expressions bind to any view.
            mDirtyFlags = 0;
        }
    }
}
