/*
 * Locates the views of R.layout.N, passes them to ActivityLoginPhoneBinding and runs a binding
 * cycle that has no variables or expressions. The constructor maps the tree, tags the root, then
 * calls invalidateAll, which sets mDirtyFlags to 1 and requests a rebind. executeBindings only
 * clears the flag back to 0, and hasPendingBindings reports whether that has happened yet.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;    

    @Nullable
    private static final SparseIntArray sViewsWithIds;    

    @NonNull
    private final LinearLayout mboundView0;    

    private long mDirtyFlags;    

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to a slot of the bindings array. For example, R.id.H6 goes to slot 1,
        // which the constructor casts to ImageView for ivIcon.
        sViewsWithIds.put(R.id.H6, 1);
        sViewsWithIds.put(R.id.un, 2);
        sViewsWithIds.put(R.id.ta, 3);
        sViewsWithIds.put(R.id.a5, 4);
        sViewsWithIds.put(R.id.So, 5);
        sViewsWithIds.put(R.id.O0, 6);
    }    

    public ActivityLoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: slot 0 for the root view plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }    

    private ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[]  bindings) {
        // Slots are cast in the parent's parameter order, not in slot order, so slot 6 arrives
        // first as checkbox. Zero observable fields are declared.
        super(bindingComponent, root, 0, ((AppCompatCheckBox)bindings[6]), ((EditText)bindings[4]), ((ImageView)bindings[1]), ((LinearLayout)bindings[3]), ((TextView)bindings[2]), ((TextView)bindings[5])
        );
        // Starts with every bit set, and invalidateAll below narrows the mask to 1.
        mDirtyFlags = -1;
        mboundView0 = ((LinearLayout)bindings[0]);
        mboundView0.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }    

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit before scheduling the rebind, so hasPendingBindings
            // reports true in the meantime.
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }    

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }    

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
