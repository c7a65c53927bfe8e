/*
 * Fills the five view slots of this layout and keeps two nested bindings, for the included title
 * and comments layouts, in step with it. It tracks what needs rebinding in mDirtyFlags. The static
 * block tells mapBindings where each include and id view lands, the constructor casts those slots
 * into fields, and the overridden methods forward to both nested bindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.InterceptClickFragment;

public class ViewArticleNormalDetailBindingImpl extends ViewArticleNormalDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout and slot 1 the FrameLayout. Each hosts one include,
        // whose binding goes into slot 2 and slot 3, while slot 4 takes the view with id z, giving
        // five slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                5);
        sIncludes.setIncludes(
                0, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.D4});
        sIncludes.setIncludes(
                1, new String[]{"article_comment_layout"}, new int[]{3}, new int[]{R.layout.I1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z, 4);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;


    public ViewArticleNormalDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewArticleNormalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, one per nested binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2,
            (InterceptClickFragment) bindings[4]
            , (LayoutTitleBinding) bindings[2]
            , (ArticleCommentLayoutBinding) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.title);
        setContainedBinding(this.viewComments);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag with no field of its own, used to invalidate the whole binding;
                // the nested bindings are invalidated too, and a rebind is then scheduled.
                mDirtyFlags = 0x4L;
        }
        title.invalidateAll();
        viewComments.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        viewComments.setLifecycleOwner(lifecycleOwner);
    }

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
        if (viewComments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is viewComments and 1 is title, as in the flag mapping below; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewComments((ArticleCommentLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewComments(ArticleCommentLayoutBinding ViewComments, int fieldId) {
        // Only fieldId 0 counts. For example, a comments change with fieldId 0 turns flags 0x0
        // into 0x1, and hasPendingBindings then returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LayoutTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout has no expressions of its own, so rebinding just clears the flags and
            // runs any pending bindings in both nested bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(title);
        ViewDataBinding.executeBindingsOn(viewComments);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewComments
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
