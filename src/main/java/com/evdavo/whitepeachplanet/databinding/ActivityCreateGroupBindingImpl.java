/*
 * Fills ActivityCreateGroupBinding from a 27-slot array. Nineteen slots (4 and 9 to 26) are
 * located through the ID table. The other eight (0 to 3 and 5 to 8) are filled by mapBindings
 * without an ID entry here. Slots 4 and 9 are wrapped into nested bindings for the superclass.
 * Slots 5 to 8 become private LineBinding fields, and slots 0 to 3 become private LinearLayout
 * fields. The dirty-flag cycle matches the other bindings shown: bit 0 is set on invalidate and
 * cleared in executeBindings, which updates no views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 is the title include and slot 9 is the viewSuccess include. The remaining IDs map
        // straight to view casts, for example R.id.O0 goes to 24, which becomes checkbox.
        sViewsWithIds.put(R.id.ji, 4);
        sViewsWithIds.put(R.id.Ir, 9);
        sViewsWithIds.put(R.id.e9, 10);
        sViewsWithIds.put(R.id.Da, 11);
        sViewsWithIds.put(R.id.ln, 12);
        sViewsWithIds.put(R.id.ga, 13);
        sViewsWithIds.put(R.id.Xl, 14);
        sViewsWithIds.put(R.id.ca, 15);
        sViewsWithIds.put(R.id.D6, 16);
        sViewsWithIds.put(R.id.aa, 17);
        sViewsWithIds.put(R.id.Ml, 18);
        sViewsWithIds.put(R.id.ub, 19);
        sViewsWithIds.put(R.id.sp, 20);
        sViewsWithIds.put(R.id.aj, 21);
        sViewsWithIds.put(R.id.f3, 22);
        sViewsWithIds.put(R.id.fj, 23);
        sViewsWithIds.put(R.id.O0, 24);
        sViewsWithIds.put(R.id.up, 25);
        sViewsWithIds.put(R.id.sn, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView21;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView31;

    public ActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers slots 0 to 26, including the eight slots that have no ID entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass parameter order, not in slot order. checkbox comes
        // from slot 24 and etCode from slot 22, while the included slots 4 and 9 are passed
        // through bind(...) only when non-null and otherwise as null.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[24]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , bindings[4] != null ? com.evdavo.whitepeachplanet.databinding.LayoutTitle2Binding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (com.evdavo.whitepeachplanet.view.CountdownView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , bindings[9] != null ? com.evdavo.whitepeachplanet.databinding.LayoutCreateGroupSuccessBinding.bind((android.view.View) bindings[9]) : null
            );
        // Slots 0 to 3 are the containers kept privately. Each one's tag is cleared so no layout
        // marker stays on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The included line layouts map as follows: slot 5 to mboundView11, 6 to mboundView21, 7
        // to mboundView22 and 8 to mboundView31. Each becomes a LineBinding only when its slot is
        // non-null and is otherwise null, matching its @Nullable field.
        this.mboundView11 = bindings[5] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[6] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView22 = bindings[7] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = bindings[8] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[8]) : null;
        setRootTag(root);
        // Starts dirty so the first rebind runs through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the whole binding as dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value reports pending work, even though executeBindings only clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
