/*
 * Drives AdapterMessageLikeBinding for its layout by showing the bean's sender name in
 * tvMessageName. The public constructor maps the layout's views into a five-slot array, passes
 * four of them to the superclass and keeps the root locally. setData or setVariable stores the
 * bean, sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and pushes data.getSenderName() into the text view. The dirty-flag field links
 * the setters to that pass.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class AdapterMessageLikeBindingImpl extends AdapterMessageLikeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are taken by the tagged root and tagged name view, so the views found by
        // id here fill slots 2, 3 and 4, and mapBindings is sized 5.
        sViewsWithIds.put(R.id.D6, 2);
        sViewsWithIds.put(R.id.cn, 3);
        sViewsWithIds.put(R.id.Pm, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AdapterMessageLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterMessageLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes ivHead, 1 tvMessageName, 4 tvMessageReceive and 3 tvMessageTime,
        // following the superclass constructor's parameter order; only tvMessageName is written by
        // executeBindings.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to locate these views are no longer needed and are
        // cleared.
        this.rootLayout.setTag(null);
        this.tvMessageName.setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Runs after the field initializer has set all bits, and leaves only 0x2 set so the first
        // pass still writes the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting the flags with 0x2 discards a pending 0x1, which changes nothing
                // since executeBindings treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means bindings are owed; executeBindings brings the field back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of "data"
        if (1 == variableId) {
            setData((com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable under that id; a wrong type
            // under id 1 throws ClassCastException.
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean Data) {
        // The bean is stored before the dirty bit, so a pass that sees the bit reads the new bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // After listeners of property 1 are notified, the rebind request leads to executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no field change needs a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps a concurrent setData bit for
            // this pass or the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean data = mData;
        java.lang.String dataSenderName = null;

        // For flags 0x1 or 0x2 the mask 0x3 gives a non-zero result and the name is read; flags 0
        // skip the work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the name stays null and the text view is handed null.
                if (data != null) {
                    // read data.senderName
                    dataSenderName = data.getSenderName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageName, dataSenderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
