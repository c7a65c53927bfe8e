/*
 * Shows a HostType's display name in the R.layout.z1 row. The constructor reads four view slots,
 * passes the checkbox and name TextView to the parent, and wraps one nested line root in a
 * LineBinding. setData stores the object and sets dirty bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings writes the show name into name whenever either bit is set, and the checkbox
 * state is never touched here.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterPartHouseBindingImpl extends AdapterPartHouseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is found by id, at slot 3; the name TextView sits in slot 1 and the
        // nested line in slot 2.
        sViewsWithIds.put(R.id.O0, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView01;

    public AdapterPartHouseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs four entries because the highest slot read is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterPartHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // If slot 2 is empty, the nested LineBinding stays null instead of failing.
        this.mboundView01 = bindings[2] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[2]) : null;
        // name has its tag cleared because it is the view that receives data.
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, so a first pass runs even without setData,
                // writing null into name.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false, and a value that is
        // not a HostType makes the cast throw.
        if (1 == variableId) {
            setData((com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse.HostType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse.HostType Data) {
        // The value is stored before the flag is set, so the scheduled rebind reads the new
        // object. notifyPropertyChanged(1) then informs listeners on this binding.
        this.mData = Data;
        synchronized(this) {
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
        // Taking and clearing the flags under the lock lets a setData arriving later start another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse.HostType data = mData;
        java.lang.String dataShowName = null;

        // Mask 0x3 matches both 0x1 from setData and 0x2 from invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null data object leaves dataShowName null, which clears name rather than
                // leaving the previous row's text.
                if (data != null) {
                    // read data.showName
                    dataShowName = data.getShowName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
