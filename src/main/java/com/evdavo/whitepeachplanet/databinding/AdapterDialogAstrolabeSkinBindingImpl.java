/*
 * Concrete binding for the skin row: the constructor maps four views, keeps the root LinearLayout
 * privately and schedules a first rebind. setData stores the item and sets a dirty bit, and
 * executeBindings takes and clears the flags under the lock, then writes the item's name into
 * tvName when either of the two bits is set. Flags are read and written only while holding this
 * object's lock.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterDialogAstrolabeSkinBindingImpl extends AdapterDialogAstrolabeSkinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // I4 and G4 fill slots 2 and 3 by id; slot 0 (the root) and slot 1 (tvName) come from
        // binding tags, four slots in all.
        sViewsWithIds.put(R.id.I4, 2);
        sViewsWithIds.put(R.id.G4, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public AdapterDialogAstrolabeSkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterDialogAstrolabeSkinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconChecked gets slot 3 (id G4), iconSkin slot 2 (id I4), tvName slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root is held here because the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means data changed; executeBindings
                // tests the mask 0x3, so either bit refreshes tvName.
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
        // Variable id 1 is taken as the data item; any other id is left alone and false is
        // returned.
        if (1 == variableId) {
            setData((com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.ConstellationSkin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.ConstellationSkin Data) {
        // The value is stored before bit 0x1 is set, so a pass that sees the bit also finds the
        // new item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear of the change before the rebind is scheduled.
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
        // Taking and clearing the flags in one locked step means a setData arriving mid-pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.evdavo.whitepeachplanet.view.AstrologyViewUtil.Companion.ConstellationSkin data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data, dataName stays null and tvName is given null text.
                if (data != null) {
                    // read data.name
                    dataName = String.valueOf(data.getName());
                }
        }
        // Example: setData alone leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
}
