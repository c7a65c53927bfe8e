/*
 * Concrete binding for the article video detail layout. mapBindings walks the inflated tree once,
 * using binding tags and view ids, and fills a 24-slot array. The constructor casts those slots
 * into the parent's fields. The one included layout, comments_layout, becomes a nested binding and
 * is the only observed field. Its changes set dirty bit 0x1, and a full invalidation sets 0x2.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to that
 * nested binding, so the two refresh together. The layout declares no variables, so setVariable
 * accepts any id without storing anything.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewArticleVideoDetailBindingImpl extends ViewArticleVideoDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count also passed to mapBindings, covering slots 0 through 23.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        // The view in slot 1, layoutComment, holds one include of comments_layout, and that
        // include's binding is stored in slot 2, which becomes viewComments.
        sIncludes.setIncludes(1, new String[] {"comments_layout"},
            new int[] {2}, new int[] {com.evdavo.whitepeachplanet.R.layout.comments_layout});
        // Views that have an id but no binding tag are found by id and placed in the slot given
        // here; slots 0 to 2 come from tags and the include instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.fl_content, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.video_view, 4);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.view_cover_main, 5);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ll_icon, 6);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.iv_title, 7);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.iv_add_follow, 8);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.iv_like_icon, 9);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.tv_like_icon, 10);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.iv_comment_icon, 11);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.tv_comment_icon, 12);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.iv_collection_icon, 13);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.tv_collection_icon, 14);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.tv_name, 15);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ll_astrologer, 16);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.tv_name_content, 17);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.view_write_comments, 18);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.tv_write_comments, 19);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.iv_back, 20);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.group_video_action, 21);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.pay_lock_view, 22);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.article_state_layout, 23);
    }

    /**
     * Builds the slot array from root first, then delegates to the private constructor that reads
     * from it.
     */
    public ViewArticleVideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast in the parent's parameter order, for example slot 23 to articleStateLayout
     * and slot 0, the root, to clVideo; the 1 is the observed-field count matching the single case
     * in onFieldChange.
     */
    private ViewArticleVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.evdavo.whitepeachplanet.view.InterceptClickFragment) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (com.evdavo.whitepeachplanet.view.RounderImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evdavo.whitepeachplanet.view.compose.UserTagView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evdavo.whitepeachplanet.view.PayLockView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (xyz.doikki.videoplayer.player.VideoView) bindings[4]
            , (com.evdavo.whitepeachplanet.databinding.CommentsLayoutBinding) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[18]
            );
        // The binding tags on the root and on the comment container were only needed by the lookup
        // in mapBindings and are cleared here.
        this.clVideo.setTag(null);
        this.layoutComment.setTag(null);
        // Registers the nested comments binding with this one, which is why local field 0 in
        // onFieldChange reports its changes.
        setContainedBinding(this.viewComments);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2 rather than OR-ing it in, then also invalidates the nested comments binding,
     * so the next pass refreshes both; requestRebind defers the actual work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        viewComments.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if the nested comments binding
     * still has its own, so the comments section is counted too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewComments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is reported as handled and the value is
     * dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the owner on so the nested comments binding uses the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewComments.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the nested comments binding, is observed; any other index reports no
     * change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewComments((com.evdavo.whitepeachplanet.databinding.CommentsLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-object change; a change to a single property of the nested
     * binding returns false and leaves the flags as they were.
     */
    private boolean onChangeViewComments(com.evdavo.whitepeachplanet.databinding.CommentsLayoutBinding ViewComments, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            // Uses the same lock as every other flag access, so this OR cannot interleave with the
            // reset in executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears all dirty bits before the work, then runs the pending bindings of the nested comments
     * layout; this layout has no expressions of its own to apply.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewComments);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
