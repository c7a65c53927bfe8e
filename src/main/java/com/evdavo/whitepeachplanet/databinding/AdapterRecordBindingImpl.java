/*
 * Binds one record row: it hands the row's views from the inflated layout to AdapterRecordBinding,
 * keeps the DocumentEntityItem given through setData or setVariable, and writes that item's name
 * into tvName. setData sets a dirty bit under the object's lock and asks for a rebind.
 * executeBindings later takes and clears those bits, so the item shown is the latest one set. The
 * constructor ends with invalidateAll so that the first pass runs even if no item is ever set.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem;
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest;
import com.evdavo.whitepeachplanet.view.SwipeMenuLayout;

public class AdapterRecordBindingImpl extends AdapterRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // This table gives each view that has an id its slot in the bindings array, slots 4 to 17.
        // Slots 0 to 3 hold views that mapBindings finds by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qm, 4);
        sViewsWithIds.put(R.id.Ch, 5);
        sViewsWithIds.put(R.id.e6, 6);
        sViewsWithIds.put(R.id.L7, 7);
        sViewsWithIds.put(R.id.O6, 8);
        sViewsWithIds.put(R.id.am, 9);
        sViewsWithIds.put(R.id.Ue, 10);
        sViewsWithIds.put(R.id.Pe, 11);
        sViewsWithIds.put(R.id.O0, 12);
        sViewsWithIds.put(R.id.Uk, 13);
        sViewsWithIds.put(R.id.s9, 14);
        sViewsWithIds.put(R.id.en, 15);
        sViewsWithIds.put(R.id.Np, 16);
        sViewsWithIds.put(R.id.Tk, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final LineBinding mboundView1;

    public AdapterRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AdapterRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot in the order the AdapterRecordBinding constructor lists its
        // views, so changing a slot number hands a different view to that field. The 0 is the
        // number of observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[12]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[11]
                , (RecyclerView) bindings[10]
                , (SwipeMenuLayout) bindings[5]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
        );
        this.llAll.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        Object temp_mboundView1 = bindings[3];
        // Slot 3 holds the included line layout; when it is absent the field stays null and the
        // constructor goes on.
        this.mboundView1 = temp_mboundView1 != null ? LineBinding.bind((View) temp_mboundView1) : null;
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with just the invalidate-all bit (0x2), which
            // executeBindings treats the same as a data change.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the same id notified in setData, is stored; any other id returns
        // false.
        if (1 == variableId) {
            setData((DocumentEntityItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable DocumentEntityItem Data) {
        this.mData = Data;
        synchronized (this) {
            // Example: setData(item) leaves mDirtyFlags at 0x1, so the next executeBindings sees
            // 0x1 & 0x3 != 0 and writes item.getName() to tvName.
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
        synchronized (this) {
            // The bits are read and cleared in one locked step, so a setData that arrives during
            // this pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        DocumentEntityItem data = mData;

        // Either bit 0x1 (data) or 0x2 (invalidate all) leads to a refresh. A null item leaves
        // dataName null, so tvName then receives null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataName = data.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
