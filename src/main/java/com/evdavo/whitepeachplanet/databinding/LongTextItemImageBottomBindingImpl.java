/*
 * Concrete binding for long_text_item_image_bottom that maps the layout's views into the parent
 * class's fields and keeps a dirty flag, but binds no variables, so each rebind only clears that
 * flag. Construction runs mapBindings once to fill a twelve-slot array, casts each slot to its
 * field type, wraps the head include in LayoutArticleHeadBinding, tags the root and schedules the
 * first pass with invalidateAll.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class LongTextItemImageBottomBindingImpl extends LongTextItemImageBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 holds the root ConstraintLayout,
        // which is why 12 slots cover these 11 ids.
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.item_content_layout, 2);
        sViewsWithIds.put(R.id.item_title_tv, 3);
        sViewsWithIds.put(R.id.item_content_tv, 4);
        sViewsWithIds.put(R.id.tv_full, 5);
        sViewsWithIds.put(R.id.view_voice, 6);
        sViewsWithIds.put(R.id.image_recycler_view, 7);
        sViewsWithIds.put(R.id.ll_image_count, 8);
        sViewsWithIds.put(R.id.tv_image_count, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1 marks all bits dirty before construction ends; invalidateAll sets 1, executeBindings sets
     * 0.
     */
    private long mDirtyFlags = -1L;

    public LongTextItemImageBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LongTextItemImageBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bottomLayout comes from
        // slot 10, imageRecyclerView from slot 7, and so on, so adding a view means updating both
        // the id map and this list.
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.MultiArticleBottomView) bindings[10]
            , (bindings[1] != null) ? com.evdavo.whitepeachplanet.databinding.LayoutArticleHeadBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            , (com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the library reads to recognise the root during mapping.
        this.mboundView0.setTag(null);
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
        // Pending while the flag is nonzero, i.e. after invalidateAll and before executeBindings.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
