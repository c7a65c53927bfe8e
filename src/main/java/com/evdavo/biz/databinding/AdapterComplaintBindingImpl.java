/*
 * Fills a complaint row from a ComplaintBean. setData stores the bean, sets flag 0x1 and requests
 * a rebind. executeBindings later copies the bean's content and name into the two text views.
 * invalidateAll sets flag 0x2 instead, and both flags pass the same 0x3 mask, so either one makes
 * a pass rewrite both texts. Only the checkbox is located by id; the two text views are found by
 * mapBindings without an id entry and take slots 1 and 2.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdavo.biz.BR;
import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.model.entity.ComplaintBean;

public class AdapterComplaintBindingImpl extends AdapterComplaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the checkbox needs an id entry; name (slot 1) and content (slot 2) carry bound
        // expressions and are located without one.
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, name 1, content 2, checkbox 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The two bound text views and the root have their tags cleared once captured; the
        // checkbox tag is left as is.
        this.content.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable. For example, invalidateAll gives 0x2, and
                // 0x2 & 0x3 = 2 is nonzero, so the next pass rewrites both texts even if data is
                // unchanged.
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
        // BR.variableFirst is the id this row uses for its data; any other id returns false so the
        // caller knows the variable was not taken.
        if (BR.variableFirst == variableId) {
            // A non-null value that is not a ComplaintBean throws ClassCastException here.
            setData((ComplaintBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ComplaintBean Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any bit already pending, so a prior invalidateAll (0x2) plus this call
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the data property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.variableFirst);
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
            // Flags are copied and reset under the lock, so a setData arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataContent = null;
        // mData is read once, so both texts come from the same bean even if setData runs while the
        // pass is underway.
        ComplaintBean data = mData;
        String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, and both views are then given null text.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.name
                    dataName = data.getName();
                }
        }
        // The same mask as above: a pass triggered by setData (0x1) or invalidateAll (0x2) writes
        // both texts, while flags of 0 leave the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.content, dataContent);
            TextViewBindingAdapter.setText(this.name, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
