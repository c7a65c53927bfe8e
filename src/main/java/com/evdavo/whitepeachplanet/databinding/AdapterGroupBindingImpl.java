/*
 * Binds a Group's name and introduction into a row whose root is a LinearLayout. The same row also
 * holds an ImageView that receives no data. The constructor pulls the views out of the inflated
 * tree and marks everything dirty. setData stores the Group and sets its own dirty bit.
 * executeBindings later copies and clears the dirty bits under the instance lock, then pushes the
 * strings into the two TextViews. The dirty bits are the state shared between callers and the
 * rebinding pass, so every access to them is synchronized.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterGroupBindingImpl extends AdapterGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id R.id.D6 carries no binding expression, so it is found by id and placed
        // in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.D6, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AdapterGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 4-slot array: slot 0 the root, slots 1 and 2 the two
        // TextViews, slot 3 the id-mapped ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the index tags that mapBindings used to locate these views, so they no longer
        // hold binding markers.
        this.rootLayout.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags is all ones and is then replaced
        // by 0x2, which is still enough to schedule a full first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 from setData is dropped. 0x2
                // alone already passes the 0x3 mask in executeBindings, so both texts are still
                // rebound.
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
        // Only variable id 1 is routed to setData; any other id leaves the binding unchanged and
        // returns false.
        if (1 == variableId) {
            setData((com.evdavo.whitepeachplanet.model.entity.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.Group Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records that data changed, and requestRebind then schedules executeBindings.
            // Several setData calls before the next pass are therefore handled by a single bind.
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
            // Copying and zeroing the flags in one locked step means a setData arriving mid-bind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.Group data = mData;
        java.lang.String dataName = null;
        java.lang.String dataIntroduction = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Group both strings stay null, so the TextViews are set to null
                // rather than keeping the previous row's text.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.introduction
                    dataIntroduction = data.getIntroduction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
