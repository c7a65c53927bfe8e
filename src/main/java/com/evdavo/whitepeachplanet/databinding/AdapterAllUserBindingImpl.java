/*
 * Fills a user-list row from an HxUserInfo: the nickname goes to tvName and the introduction to
 * tvContent. setData stores the object, sets bit 0 and requests a rebind; invalidateAll sets bit
 * 1. executeBindings takes a snapshot of the flags and clears them under the lock, then writes
 * both texts when either bit is set. The image and the checkbox are only exposed as fields and are
 * never written here.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAllUserBindingImpl extends AdapterAllUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image and the checkbox need ids, in slots 3 and 4; the two text views in slots
        // 1 and 2 are found through the tags on bound views.
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.iv_head, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.checkbox, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterAllUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: the root in 0, then the two texts, then the image and the
        // checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterAllUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two text views had tags only so they could be mapped, so those tags are cleared as
        // soon as mapping is done.
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces a full rebind, and executeBindings treats it the same as a data
                // change.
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
        // variable id of "data"
        if (1 == variableId) {
            // The value is cast without a check, so passing something other than HxUserInfo for
            // this id throws ClassCastException.
            setData((com.evdavo.whitepeachplanet.model.entity.HxUserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.HxUserInfo Data) {
        // null is accepted and, on the next pass, sets both texts to null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id that setVariable accepts for data.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and reset together under the lock, so a setData during the pass sets
        // bits again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.HxUserInfo data = mData;
        java.lang.String dataIntroduction = null;
        java.lang.String dataNickname = null;

        // Mask 0x3 covers both a data change and a full rebind; for example, after setData the
        // flags are 0x1, 0x1 & 0x3 is nonzero, and the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.introduction
                    dataIntroduction = data.getIntroduction();
                    // read data.nickname
                    dataNickname = data.getNickname();
                }
        }
        // The same mask guards the writes, so when data is null both text views are set to null,
        // which clears any text from an earlier row.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataNickname);
        }
    }
    /**
     * This starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
