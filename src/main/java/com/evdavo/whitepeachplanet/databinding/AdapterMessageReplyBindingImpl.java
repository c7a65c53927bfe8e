/*
 * Drives AdapterMessageReplyBinding for its layout, and of its seven views it writes only
 * tvMessageName, which gets the bean's sender name. The public constructor maps seven views into
 * an array and hands them all to the superclass, with the root going in as clRoot. setData or
 * setVariable stores the bean, sets a dirty bit and asks for a rebind. executeBindings then takes
 * and clears the bits under the lock and writes data.getSenderName(). The dirty-flag field is the
 * state shared between the setters and that pass.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class AdapterMessageReplyBindingImpl extends AdapterMessageReplyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 the tagged name view, so the five views found by id take
        // slots 2 to 6; this is why mapBindings is sized 7.
        sViewsWithIds.put(R.id.D6, 2);
        sViewsWithIds.put(R.id.cn, 3);
        sViewsWithIds.put(R.id.Im, 4);
        sViewsWithIds.put(R.id.Pm, 5);
        sViewsWithIds.put(R.id.Sm, 6);
    }

    public AdapterMessageReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterMessageReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes clRoot, 2 ivHead, 4 tvMessageContent, 1 tvMessageName, 5
        // tvMessageReceive, 6 tvMessageReplay and 3 tvMessageTime, matching the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The root is kept only as clRoot, so its tag is cleared through that field after
        // mapBindings has used it.
        this.clRoot.setTag(null);
        this.tvMessageName.setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-bits value of the field initializer with 0x2, which still makes the
        // first pass write the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1; this is harmless because the mask in
                // executeBindings covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means bindings are owed until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of "data"
        if (1 == variableId) {
            setData((com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean) variable);
        }
        else {
            variableSet = false;
        }
            // False signals that this layout has no such variable; a non-bean object under id 1
            // throws ClassCastException in the cast.
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean Data) {
        // Stored before the bit is raised, so a pass that sees the bit reads this bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Follows the notification of property 1; the rebind request leads on to executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable is watched, so there is nothing to rebind
        // for.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset share one lock so that a concurrent setData bit lands in this
            // pass or the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean data = mData;
        java.lang.String dataSenderName = null;

        // Flags 0x1 from setData or 0x2 from invalidateAll give a non-zero result with 0x3, so the
        // name is read; flags 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the name null, and setText is called with null.
                if (data != null) {
                    // read data.senderName
                    dataSenderName = data.getSenderName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageName, dataSenderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
