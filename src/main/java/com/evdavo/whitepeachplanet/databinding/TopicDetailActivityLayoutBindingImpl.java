/*
 * Connects the topic detail screen layout to the fields of its parent binding type. That layout
 * has an app bar, collapsing toolbar, refresh and state layouts, a tab indicator and a pager. One
 * pass of mapBindings over the inflated tree yields 26 views: the private constructor casts 25 of
 * them into the parent constructor, keeps the root LinearLayout itself, clears every tag and
 * records the binding on the root. The dirty-flag word, locked on the instance, ties
 * invalidateAll, hasPendingBindings and executeBindings together; no variable or expression is
 * bound, so a rebind changes no view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TopicDetailActivityLayoutBindingImpl extends TopicDetailActivityLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TopicDetailActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 25 feed the parent, so the count 26 must cover every
        // index read below, 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TopicDetailActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not view type. For example,
        // bindings[18] must be the app's SwitchLayout and bindings[19] a MagicIndicator; a view of
        // another class at either index throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (com.drake.statelayout.StateLayout) bindings[17]
            , (com.evdavo.whitepeachplanet.view.SwitchLayout) bindings[18]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.viewpager2.widget.ViewPager2) bindings[25]
            );
        // Clearing the tags mapBindings relied on frees each view's tag for other code once lookup
        // is done.
        this.appBarLayout.setTag(null);
        this.articleNumTv.setTag(null);
        this.backImg.setTag(null);
        this.clMask.setTag(null);
        this.collapsingToolbarLayout.setTag(null);
        this.describeTv.setTag(null);
        this.followBtn.setTag(null);
        this.fullLayout.setTag(null);
        this.headGroup.setTag(null);
        this.ivClose.setTag(null);
        this.ivPublishAdd.setTag(null);
        this.ivPublishArticle.setTag(null);
        this.ivPublishDynamic.setTag(null);
        this.moreImage.setTag(null);
        this.scanNumTv.setTag(null);
        this.smart.setTag(null);
        this.stateLayout.setTag(null);
        this.switchLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.titleDescribeTv.setTag(null);
        this.titleFollowBtn.setTag(null);
        this.topicImageView.setTag(null);
        this.tvArticle.setTag(null);
        this.tvDynamic.setTag(null);
        this.viewPager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing the binding on the root lets later lookups on that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables: after this call
                // hasPendingBindings returns true until executeBindings resets the word to 0.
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
        switch (localFieldId) {
        }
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
