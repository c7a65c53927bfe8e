/*
 * Concrete binding for activity_publish_dynamic that maps the layout's twenty views into an array
 * by slot and passes them to the abstract base in the base's parameter order. The two included
 * layouts are turned into nested bindings by calling their own bind methods on the found views,
 * not through IncludedLayouts. Because of that they are not observed local fields: the local field
 * count is 0, no contained binding is registered, and invalidateAll does not reach them. The
 * layout declares no variables, so the dirty flag only tracks whether a rebind was requested.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityPublishDynamicBindingImpl extends ActivityPublishDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the included layouts are found by id and bound directly in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns each id a fixed slot, 1 to 19; slot 0 is left for the root rl_all. For example,
        // R.id.input maps to slot 9, and the constructor passes bindings[9] as the input argument.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ll_commont, 2);
        sViewsWithIds.put(R.id.nsv_view, 3);
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.long_text_title_layout, 5);
        sViewsWithIds.put(R.id.word_num_text_view, 6);
        sViewsWithIds.put(R.id.long_text_title_edit_text, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.input, 9);
        sViewsWithIds.put(R.id.input_word_num_tv, 10);
        sViewsWithIds.put(R.id.publish_content, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.ll_group, 13);
        sViewsWithIds.put(R.id.iv_image, 14);
        sViewsWithIds.put(R.id.tv_group, 15);
        sViewsWithIds.put(R.id.ll_close, 16);
        sViewsWithIds.put(R.id.iv_group_go, 17);
        sViewsWithIds.put(R.id.cv_tag, 18);
        sViewsWithIds.put(R.id.bottom_container_view, 19);
    }

    public ActivityPublishDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Allocates 20 slots, one for the root plus the 19 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityPublishDynamicBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each argument is cast from its slot in base-constructor order; for example, bindings[19]
        // is the bottom container and bindings[0] becomes rlAll.
        super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) bindings[19]
        , (androidx.compose.ui.platform.ComposeView) bindings[18]
        , (com.evdavo.whitepeachplanet.view.RichEditText) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[16]
        , bindings[2] != null ? com.evdavo.whitepeachplanet.databinding.ViewTopCommentBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.EditText) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (com.evdavo.whitepeachplanet.view.publish.PublishContentView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , bindings[1] != null ? com.evdavo.whitepeachplanet.databinding.LayoutTitle2Binding.bind((android.view.View) bindings[1]) : null
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[6]
        );
        this.mDirtyFlags = -1;
        // Clears the root's tag, then setRootTag links this binding to the root view so it can be
        // found from that view later.
        this.rlAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 stands for the whole layout; only this binding is marked, since the nested
            // bindings are not contained ones.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags mean executeBindings has not yet run since the last invalidation.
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
        // There are no observed local fields, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so resetting the flags to 0 completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
