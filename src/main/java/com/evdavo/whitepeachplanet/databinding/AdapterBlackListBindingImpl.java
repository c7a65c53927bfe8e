/*
 * Binds one black-list row to a BlackListItemBean. setData stores the bean, marks it dirty and
 * asks for a rebind; executeBindings then copies the bean's nickname and introduction into the two
 * text views. The setters and the binding pass share one state word, mDirtyFlags, and every access
 * to it is guarded by synchronized(this).
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class AdapterBlackListBindingImpl extends AdapterBlackListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id and put at slots 3, 4 and 5 of the six-entry
        // bindings array; mapBindings fills slots 0 to 2 from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.D6, 3);
        sViewsWithIds.put(R.id.Uj, 4);
        sViewsWithIds.put(R.id.Tk, 5);
    }

    public AdapterBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.evdavo.whitepeachplanet.view.SwipeMenuLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Once the views are mapped, their tags are cleared, which leaves the tag slot free for
        // other code.
        this.swipeMenuLayout.setTag(null);
        this.tvBlackDesc.setTag(null);
        this.tvBlackName.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the text views are bound even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, and 0x2 alone still passes the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidateAll until the next executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false so the caller knows nothing
        // was applied. A non-BlackListItemBean object makes the cast throw ClassCastException.
        if (1 == variableId) {
            setData((com.evdavo.whitepeachplanet.model.entity.BlackListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.BlackListItemBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps any pending invalidation; for example, flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setData that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.BlackListItemBean data = mData;
        java.lang.String dataNickname = null;
        java.lang.String dataIntroduction = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both strings stay null, and both text views are given null text.
                if (data != null) {
                    // read data.nickname
                    dataNickname = data.getNickname();
                    // read data.introduction
                    dataIntroduction = data.getIntroduction();
                }
        }
        // Either bit triggers the writes; for example, 0x1 & 0x3 = 0x1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlackDesc, dataIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlackName, dataNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
