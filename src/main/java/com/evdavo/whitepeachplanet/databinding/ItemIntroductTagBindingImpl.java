/*
 * Implements the tag binding. It maps views of the inflated hierarchy into an array, stores the
 * IntroductionBean given to setData, and copies the bean's name into tvTags when bindings run.
 * State is a two-bit dirty mask guarded by synchronized(this): setData sets bit 0, invalidateAll
 * sets bit 1, and executeBindings takes and clears the mask before reading mData. Both bits lead
 * to the same text update, so either a new bean or a full invalidation refreshes tvTags.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.IntroductionBean;

public class ItemIntroductTagBindingImpl extends ItemIntroductTagBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the close icon is located by id, into slot 2; the other two slots are found by
        // their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.X5, 2);
    }

    // bit 0: data changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemIntroductTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: llTagBg at 0, tvTags at 1, ivClose at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemIntroductTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers from the views; setRootTag then makes this
        // binding the root's tag.
        this.llTagBg.setTag(null);
        this.tvTags.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes tvTags even if setData is
        // never called, leaving it with null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is replaced; both bits trigger the
                // same update.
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
        // Variable id 1 is the only one handled, the same id passed to notifyPropertyChanged in
        // setData; any other id returns false so the caller knows it was ignored.
        if (1 == variableId) {
            // The cast throws ClassCastException if something other than an IntroductionBean is
            // passed under id 1.
            setData((IntroductionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable IntroductionBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The lock only guards the flags; mData is written before it, outside the lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the data change first, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is no field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so flags set while this run is in progress schedule
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.evdavo.whitepeachplanet.model.entity.IntroductionBean data = mData;

        // 0x3 tests both bits; after only setData the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves dataName null, which clears the text.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTags, dataName);
        }
    }
}
