/*
 * Concrete binding for the order detail layout: it locates every view once, passes them to the
 * abstract parent, and afterwards only forwards rebind work to the included title binding. The
 * static tables tell mapBindings how to fill a 58-slot array: slot 0 is the root, slot 11 the
 * included title, slots 12 to 57 come from view ids, and slots 1 to 10 are read directly by index.
 * The public constructor builds the array and the private one casts each slot by position into a
 * field. Dirty-flag state, guarded by synchronized(this), links invalidateAll, onFieldChange,
 * hasPendingBindings and executeBindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdavo.whitepeachplanet.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    /**
     * Describes included layouts: where each sits in the bindings array and which layout resource
     * it uses.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view id to slot in the bindings array; mapBindings looks up each view's id here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 58 equals the bindings array size passed to mapBindings; both numbers must change
        // together.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        // The include under root slot 0 is stored at slot 11 and inflated from R.layout.D4; the
        // private constructor later reads slot 11 as a LayoutTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {11},
            new int[] {R.layout.D4});
        // Slots start at 12, right after the include at 11, and run to 57, the last index of the
        // 58-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sh, 12);
        sViewsWithIds.put(R.id.gp, 13);
        sViewsWithIds.put(R.id.Jn, 14);
        sViewsWithIds.put(R.id.Dp, 15);
        sViewsWithIds.put(R.id.Va, 16);
        sViewsWithIds.put(R.id.z7, 17);
        sViewsWithIds.put(R.id.do__2, 18);
        sViewsWithIds.put(R.id.ca, 19);
        sViewsWithIds.put(R.id.D6, 20);
        sViewsWithIds.put(R.id.n7, 21);
        sViewsWithIds.put(R.id.l9, 22);
        sViewsWithIds.put(R.id.Fk, 23);
        sViewsWithIds.put(R.id.Ek, 24);
        sViewsWithIds.put(R.id.Sp, 25);
        sViewsWithIds.put(R.id.Hk, 26);
        sViewsWithIds.put(R.id.Gn, 27);
        sViewsWithIds.put(R.id.Y8, 28);
        sViewsWithIds.put(R.id.yl, 29);
        sViewsWithIds.put(R.id.u9, 30);
        sViewsWithIds.put(R.id.Xj, 31);
        sViewsWithIds.put(R.id.Ya, 32);
        sViewsWithIds.put(R.id.mo, 33);
        sViewsWithIds.put(R.id.Vj, 34);
        sViewsWithIds.put(R.id.Yj, 35);
        sViewsWithIds.put(R.id.On, 36);
        sViewsWithIds.put(R.id.oo, 37);
        sViewsWithIds.put(R.id.Gk, 38);
        sViewsWithIds.put(R.id.Pa, 39);
        sViewsWithIds.put(R.id.ne, 40);
        sViewsWithIds.put(R.id.me, 41);
        sViewsWithIds.put(R.id.Je, 42);
        sViewsWithIds.put(R.id.wk, 43);
        sViewsWithIds.put(R.id.sk, 44);
        sViewsWithIds.put(R.id.no, 45);
        sViewsWithIds.put(R.id.D9, 46);
        sViewsWithIds.put(R.id.V5, 47);
        sViewsWithIds.put(R.id.L8, 48);
        sViewsWithIds.put(R.id.T5, 49);
        sViewsWithIds.put(R.id.K8, 50);
        sViewsWithIds.put(R.id.G7, 51);
        sViewsWithIds.put(R.id.lo, 52);
        sViewsWithIds.put(R.id.cb, 53);
        sViewsWithIds.put(R.id.zo, 54);
        sViewsWithIds.put(R.id.to, 55);
        sViewsWithIds.put(R.id.ba, 56);
        sViewsWithIds.put(R.id.xr, 57);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bindings for the included line layouts in slots 6 to 10; null when that slot was not filled,
     * so code using them must check for null.
     */
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView1;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView2;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView3;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView4;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView5;

    /**
     * mapBindings walks the root's view tree once and returns the filled array, so no findViewById
     * calls are needed later.
     */
    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast below depends on the slot numbers in the static tables; for example, stateLayout
     * is read from slot 12 because its id maps to 12.
     */
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the title binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[51]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[48]
            , (android.widget.LinearLayout) bindings[28]
            , (com.evdavo.whitepeachplanet.view.compose.UserTagView) bindings[22]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioGroup) bindings[39]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RadioButton) bindings[41]
            , (android.widget.RadioButton) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (com.drake.statelayout.StateLayout) bindings[12]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (com.evdavo.whitepeachplanet.view.OrderActionView) bindings[57]
            );
        // Clearing the tags on these slot 1 to 5 views leaves them without a leftover binding tag
        // once mapping is done.
        this.llCommentContent.setTag(null);
        this.llConsultQuestion.setTag(null);
        this.llPay.setTag(null);
        this.llRefund.setTag(null);
        this.llRefundReason.setTag(null);
        // Slot 0 is the root LinearLayout; it keeps no public field and is held only here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // LineBinding.bind is called only when the slot is non-null, which gives the null results
        // described for these fields.
        this.mboundView1 = bindings[6] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView2 = bindings[7] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView3 = bindings[8] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView4 = bindings[9] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView5 = bindings[10] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[10]) : null;
        // Registers title as a child so it follows this binding's lifecycle and rebind scheduling.
        setContainedBinding(this.title);
        // Tags the root with this binding so a later bind on the same root can find it.
        setRootTag(root);
        // Called last, once all fields are set, because requestRebind may lead to executeBindings
        // touching title.
        invalidateAll();
    }

    /**
     * Marks this binding and the title dirty and schedules one rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, not OR-ing, drops any earlier bits such as 0x1 from a title change;
                // only bit 1 stays set.
                mDirtyFlags = 0x2L;
        }
        // The title must be invalidated separately; this binding's flags do not cover its views.
        title.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the title still has work; either alone returns
     * true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock so that this binding's monitor is not held while the title
        // takes its own.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The variableId and variable are ignored and true is returned for every id, so nothing is
     * stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to the title so both bindings observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included title would not get the owner set on the parent.
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the title reserved by the constructor; any other id is not handled and
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when fieldId is 0; any other fieldId leaves the flags unchanged and
     * returns false.
     */
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps bit 1 from invalidateAll if it is still set, so a pending full
                    // rebind is not lost.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears this binding's flags first, then runs the title's bindings; there is no expression of
     * its own to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock so that a change arriving during executeBindingsOn sets a
            // fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the title's pending bindings now, within this pass, rather than leaving them for a
        // separate frame.
        executeBindingsOn(title);
    }
    // dirty flag: bit 0 (0x1L) is set when the included title changes
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
