/*
 * Connects a MessageCommunityItemBean to the views of an inflated layout and keeps the sender-name
 * text view in step with it. The public constructor gathers the views with mapBindings, hands them
 * to the superclass and marks the binding dirty. setData, or setVariable with id 1, stores the
 * bean, raises a dirty bit and asks for a rebind. executeBindings later reads and clears the bits
 * under the instance lock and writes data.getSenderName() into tvMessageName. mDirtyFlags is the
 * state shared between the setters and executeBindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class AdapterMessageAtBindingImpl extends AdapterMessageAtBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 of the bindings array come from the tagged root and tagged name view, so
        // the views found by id here take slots 2 to 4. The 5 passed to mapBindings is the array
        // size that covers all five.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.D6, 2);
        sViewsWithIds.put(R.id.cn, 3);
        sViewsWithIds.put(R.id.Pm, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AdapterMessageAtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMessageAtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must agree with sViewsWithIds; a mismatch hands the wrong view to the
        // superclass or fails a cast at runtime.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already used the tags to find these views, so clearing them frees each
        // view's tag.
        this.rootLayout.setTag(null);
        this.tvMessageName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The field initializer set every bit before this body ran; invalidateAll narrows that to
        // 0x2, which still makes the first executeBindings write the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending data bit, which does no harm because
                // executeBindings masks both bits together with 0x3.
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
        // 1 is the variable id of "data"
        if (1 == variableId) {
            setData((com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id but 1, so the caller learns this layout has no such
            // variable; a non-bean object under id 1 throws ClassCastException in the cast.
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean Data) {
        // The bean is stored before the bit is raised, so a pass that sees the bit reads the new
        // bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, then requestRebind schedules the pass that ends in
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is watched
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setData on another thread lands in
            // this pass or the next, and its bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean data = mData;
        java.lang.String dataSenderName = null;

        // The mask 0x3 covers bit 0 from setData and bit 1 from invalidateAll; after setData alone
        // the flags are 0x1, 0x1 & 0x3 = 1, so the name is read and written, while flags of 0 skip
        // both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves dataSenderName null, and setText then receives null instead
                // of the call throwing.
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
