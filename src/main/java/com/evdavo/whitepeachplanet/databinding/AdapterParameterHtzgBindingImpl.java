/*
 * Implements the Htzg row binding. The constructor lets mapBindings collect 19 views, passes eight
 * of them up as the superclass TextViews and binds one horizontal and seven vertical line
 * includes. It then schedules the first bind. Two dirty bits are kept: bit 0 when setData gets a
 * new Accidental, and bit 1 from invalidateAll. executeBindings copies and clears the bits under
 * the lock, and if either is set it writes the data's house number into tvHouse as text. The other
 * seven TextViews get no values in this class.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

@SuppressWarnings("unchecked")
public class AdapterParameterHtzgBindingImpl extends AdapterParameterHtzgBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 12 to 18. The constructor reads slots 0 to 11 directly, including
        // tvHouse at slot 2 and the includes at 4 to 11.
        sViewsWithIds.put(R.id.ep, 12);
        sViewsWithIds.put(R.id.Ql, 13);
        sViewsWithIds.put(R.id.Pl, 14);
        sViewsWithIds.put(R.id.hp, 15);
        sViewsWithIds.put(R.id.ip, 16);
        sViewsWithIds.put(R.id.jp, 17);
        sViewsWithIds.put(R.id.kp, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView11;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView12;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView31;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView32;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView33;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView34;

    public AdapterParameterHtzgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, slots 0 through 18, which matches 18, the
        // highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AdapterParameterHtzgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: tvHj is slot 14, tvHjSymbol 13, tvHouse 2,
        // tvStarSymbol 12, and tvState1 to tvState4 are 15 to 18.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // included layouts may be absent in some configurations
        this.mboundView01 = bindings[11] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((View) bindings[11]) : null;
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[4] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[4]) : null;
        this.mboundView12 = bindings[5] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[5]) : null;
        this.mboundView13 = bindings[6] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[6]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = bindings[7] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[7]) : null;
        this.mboundView32 = bindings[8] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[8]) : null;
        this.mboundView33 = bindings[9] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[9]) : null;
        this.mboundView34 = bindings[10] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[10]) : null;
        // tvHouse came from slot 2, not from the id table, so its tag is cleared like the
        // LinearLayouts' tags.
        this.tvHouse.setTag(null);
        setRootTag(root);
        // This must come after every field assignment, since it schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, yet it still triggers the house update, because executeBindings
                // tests the combined mask 0x3L.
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
        // Id 1 is the "data" variable, the same id that setData notifies.
        switch (variableId) {
            // variable id of "data"
            case 1 :
                setData((com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.Accidental) variable);
                variableSet = true;
                break;
            default :
                // Any other id is reported back as not set, so the caller learns this layout has
                // no such variable.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.Accidental Data) {
        // The field is assigned before the dirty bit is set, so a pass triggered by that bit reads
        // the new reference.
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending bit 1 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // The notification tells property listeners that "data" changed, and the rebind request
        // then schedules executeBindings.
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
            // Taking a snapshot and clearing under the lock means a setData that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass works on one reference even if setData runs at the
        // same time.
        com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.Accidental data = mData;
        java.lang.String dataHouseToString = null;
        java.lang.Long dataHouse = null;

        // Either bit selects this branch. After setData alone, 0x1 & 0x3 = 0x1; after the
        // constructor, 0x2 & 0x3 = 0x2; both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.house
                    dataHouse = data.getHouse();
                }

                // A null data or a null house leaves the text null. A house of 5L becomes "5".
                if (dataHouse != null) {
                    // read data.house.toString()
                    dataHouseToString = dataHouse.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The text is written even when it is null, so any house number shown earlier is
            // replaced by empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouse, dataHouseToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
