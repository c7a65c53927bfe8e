/*
 * Connects the Jn row's views. mapBindings gathers 7 views, and the constructor passes five of
 * them up as TextViews in parameter order and binds the line include at slot 1 when it is present.
 * setData only stores the AstrolabeResponse reference: it sets no dirty bit and requests no
 * rebind. executeBindings reads nothing from the data and only clears the flags. invalidateAll
 * sets bit 1 and schedules that pass.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

@SuppressWarnings("unchecked")
public class AdapterParameterJnBindingImpl extends AdapterParameterJnBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 6. Slot 0 holds the LinearLayout and slot 1 the include.
        sViewsWithIds.put(R.id.ep, 2);
        sViewsWithIds.put(R.id.Pj, 3);
        sViewsWithIds.put(R.id.fp, 4);
        sViewsWithIds.put(R.id.lp, 5);
        sViewsWithIds.put(R.id.gp, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView0;

    public AdapterParameterJnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterParameterJnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: tvBei is slot 3, tvStarSymbol 2, tvStarSymbol2 4, tvState 6 and
        // tvStatus 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // included layout may be absent in some configurations
        this.mboundView0 = bindings[1] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout put on this view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // This runs after every final field is set, because it schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the "null" entry in the flag mapping, used for a full invalidation.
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
        // Id 1 is the "data" variable; it is routed to setData with a cast to AstrolabeResponse.
        switch (variableId) {
            // variable id of "data"
            case 1 :
                setData((com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse) variable);
                variableSet = true;
                break;
            default :
                // Any other id returns false, so the caller knows this layout has no such
                // variable.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse Data) {
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass here, because no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
