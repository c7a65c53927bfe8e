/*
 * Implements the comment item binding. The constructor maps nineteen tagged views, passes eighteen
 * to the parent, keeps the root LinearLayout itself, then marks everything dirty. setData stores
 * the Comment, sets the data dirty bit, notifies observers and requests a rebind. executeBindings
 * only clears the dirty flags, so the views are not written from mData here. Every method that
 * touches mDirtyFlags holds the object's lock while doing so.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterArticleCommentBindingImpl extends AdapterArticleCommentBinding {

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

    public AdapterArticleCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 1 to 18 follow the parent's parameter order, 19 slots in
        // all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AdapterArticleCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.assistTextView.setTag(null);
        this.commentContentLayout.setTag(null);
        this.commentMoreLayout.setTag(null);
        this.content.setTag(null);
        this.ivDian.setTag(null);
        this.ivHead.setTag(null);
        this.ivMore.setTag(null);
        this.llComment.setTag(null);
        this.llContentMore.setTag(null);
        this.llDian.setTag(null);
        this.llReply.setTag(null);
        this.noMoreDataTextView.setTag(null);
        this.recyclerview.setTag(null);
        this.tvCommentMore.setTag(null);
        this.tvContentMore.setTag(null);
        this.tvLike.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        // The root LinearLayout has no field in the parent, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2, the rebind-everything bit; bit 0x1 belongs to mData and is set
                // by setData.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one handled. A value that is not a Comment makes the cast
        // throw ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setData((com.evdavo.whitepeachplanet.model.entity.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.Comment Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs rather than assigns, so a pending full-rebind bit 0x2 is kept; for example,
            // flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of id 1 that data changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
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
            // Resets all flags under the lock. A setData that races with this call sets a fresh
            // bit afterwards and requests another rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
