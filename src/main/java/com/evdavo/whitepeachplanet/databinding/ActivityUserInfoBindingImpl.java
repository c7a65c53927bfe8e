/*
 * Binds the user-info screen's 58-slot view tree and holds no expressions of its own. The
 * constructor maps each view into a slot, passes the fields to the superclass, attaches the
 * optional line includes and registers the title include as watched field 0. Dirty flags are
 * shared under the instance lock: invalidateAll sets bit 1 and onChangeTitle sets bit 0.
 * executeBindings only clears them and runs the title's pending bindings, so every rebind and
 * lifecycle change also reaches the title.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout_title layout, whose binding goes into slot 9; the
        // 58 is the total slot count, which must match the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(58);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {9},
            new int[] {com.evdavo.whitepeachplanet.R.layout.layout_title});
        // Each view id maps to a fixed slot from 10 to 57, and the constructor reads those slots
        // by number. Slots 1 to 8 are filled without ids, so adding or reordering an entry here
        // means updating the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ca, 10);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.iv_head, 11);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Da, 12);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ln, 13);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.nb, 14);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Vo, 15);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ta, 16);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Yn, 17);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ib, 18);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.dq, 19);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Jb, 20);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.fq, 21);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.wb, 22);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.yp, 23);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.oa, 24);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.cm, 25);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.o9, 26);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.zp, 27);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.c9, 28);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Rj, 29);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.sj, 30);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.J5, 31);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.M9, 32);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ok, 33);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Nk, 34);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.K5, 35);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Lb, 36);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.jq, 37);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.C9, 38);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Wa, 39);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Hb, 40);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.La, 41);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.dd, 42);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.k9, 43);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ja, 44);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ka, 45);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.J9, 46);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.N3, 47);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.B2, 48);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Bi, 49);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.D, 50);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.V1, 51);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.C, 52);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ib, 53);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.xa, 54);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.pa, 55);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ca, 56);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.vm, 57);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView11;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView31;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView32;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 58 slots using both tables, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one watched local field, the title binding, which arrives in
        // onFieldChange as localFieldId 0; the argument order must match the superclass
        // constructor exactly.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[42]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[37]
            );
        // Clearing the tag on each bound root-level layout leaves the view's tag free for other
        // code once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 4 to 8 hold line layouts that may be absent from the inflated tree; a null slot
        // leaves the matching field null instead of failing in bind.
        Object temp_1 = bindings[4];
        this.mboundView11 = (temp_1) != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) temp_1) : null;
        Object temp_2 = bindings[5];
        this.mboundView12 = (temp_2) != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) temp_2) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        Object temp_3 = bindings[6];
        this.mboundView21 = (temp_3) != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) temp_3) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        Object temp_4 = bindings[7];
        this.mboundView31 = (temp_4) != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) temp_4) : null;
        Object temp_5 = bindings[8];
        this.mboundView32 = (temp_5) != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) temp_5) : null;
        // Registering the title makes it a child binding, so its changes are routed back through
        // onFieldChange and its rebinds run under this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        // This runs last so that the all-ones starting flags are replaced by the full-rebind bit
        // and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full rebind, separate from bit 0, which only records a title
                // change.
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated too, so a full rebind here refreshes the included header as
        // well.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are checked under the lock, and the title's own pending state is checked
            // afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that LiveData in the title layout follows the same lifecycle
        // as this screen.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is watched; any other id returns false and leaves the
        // flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding Title, int fieldId) {
        // Only field id 0 sets bit 0; other field ids from the title are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the title runs, so a change reported while it executes
            // sets new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    /**
     * This starts with all bits set until the constructor's invalidateAll lowers it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
