/*
 * Binds a Group's name into the single TextView of layout R.layout.Z0, whose root is a
 * LinearLayout and which also holds an ImageView located by id. The constructor maps the views,
 * clears their tags and marks the binding dirty. setData stores the Group and sets bit 0x1.
 * executeBindings copies and clears the dirty bits under the lock, then writes the name. The dirty
 * bits are shared between callers and the binding pass, so each access is synchronized.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterGroupChooseBindingImpl extends AdapterGroupChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.D6 has no binding expression, so that view is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.D6, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public AdapterGroupChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3-slot array holds the root in slot 0, the TextView in slot 1 and the id-mapped
        // ImageView in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterGroupChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the index tag mapBindings used to find the TextView.
        this.tvName.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run, and invalidateAll now replaces it with
        // 0x2 to force the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1, but 0x2 alone passes the 0x3 mask, so the
                // name is still rebound.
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
        // Only id 1 is routed to setData; any other id returns false and changes nothing.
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
            // Sets bit 0x1 so the next pass rebinds. requestRebind coalesces repeated calls into
            // one pending pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.Group data = mData;
        java.lang.String dataName = null;

        // Either bit triggers the rebind: 0x1 from setData, 0x2 from invalidateAll, since 0x1 &
        // 0x3 and 0x2 & 0x3 are both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Group the name stays null, and the TextView is set to null instead
                // of keeping stale text.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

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
