/*
 * Binds a Member's nickname and introduction into a LinearLayout row that also holds four views
 * with no data, found by id. The constructor maps all seven views and clears the tags of the two
 * bound TextViews. It then marks the binding dirty. setData stores the Member and sets bit 0x1.
 * executeBindings copies and clears the bits under the lock, then writes both strings. The dirty
 * bits are shared between callers and the binding pass, so each access is synchronized.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterGroupMemberBindingImpl extends AdapterGroupMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views have no binding expressions, so each is found by id: R.id.D6 goes to
        // slot 3, R.id.L7 to slot 4, R.id.sp to slot 5 and R.id.c7 to slot 6.
        sViewsWithIds.put(R.id.D6, 3);
        sViewsWithIds.put(R.id.L7, 4);
        sViewsWithIds.put(R.id.sp, 5);
        sViewsWithIds.put(R.id.c7, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AdapterGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7-slot array holds the root in slot 0, the two bound TextViews in slots 1 and 2, and
        // the id-mapped views in slots 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order: ivHead from 3, ivMore from 6, ivSex from 4,
        // tvContent from 2, tvName from 1 and tvTag from 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the views with binding expressions carry index tags, so these three are the ones
        // cleared.
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The all-ones initializer has already run, and invalidateAll replaces it with 0x2 to
        // force the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1, but 0x2 passes the 0x3 mask, so both texts
                // are still rebound.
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
        // Only id 1 is routed to setData; any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setData((com.evdavo.whitepeachplanet.model.entity.Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.Member Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data change. requestRebind coalesces repeated calls into one
            // pending pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setData arriving during the bind sets
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.Member data = mData;
        java.lang.String dataNickname = null;
        java.lang.String dataIntroduction = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // tvName shows the nickname, not a name field. With a null Member both strings
                // stay null and the TextViews are cleared.
                if (data != null) {
                    // read data.nickname
                    dataNickname = data.getNickname();
                    // read data.introduction
                    dataIntroduction = data.getIntroduction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either bit is set, for example dirtyFlags 0x1 gives 0x1 & 0x3 = 1. The
            // ImageViews and tvTag are never written here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
