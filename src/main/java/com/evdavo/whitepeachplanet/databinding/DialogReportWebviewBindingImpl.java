/*
 * Connects a LinearLayout-rooted layout to a data binding that holds no variables. The constructor
 * maps the root and two child views into a three-slot array, passes the ComposeView and WebView
 * slots up to the superclass, and marks the binding dirty. invalidateAll, hasPendingBindings and
 * executeBindings share one flag word under the object's lock, and a bind pass only clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogReportWebviewBindingImpl extends DialogReportWebviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a child view ID to its slot in the bindings array. Slot 0 is kept for
        // the root, so these two entries fill slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Z1, 1);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Xr, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogReportWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogReportWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the ComposeView and slot 2 the WebView. The 0 means no observable fields
        // are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root, so its tag is cleared before setRootTag writes the binding onto it;
        // in the other order the binding tag would be erased.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
