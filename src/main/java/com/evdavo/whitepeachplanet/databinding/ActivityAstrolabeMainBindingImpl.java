/*
 * Maps the view tree of the astrolabe main screen into typed fields. A static table assigns 49
 * slots, and the constructor fills them through mapBindings and hands most of them to the parent
 * class. The included title binding is adopted as local field 0. Dirty state lives in mDirtyFlags
 * under synchronized(this): invalidateAll and onChangeTitle set bits, hasPendingBindings reads
 * them, and executeBindings clears them and then runs the title's own pending bindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAstrolabeMainBindingImpl extends ActivityAstrolabeMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 49 slots (0 to 48) that mapBindings fills; the public constructor passes
        // the same 49, and the two must match.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The layout_title_astrolabe include, found under the view in slot 1, is bound into slot 8
        // from R.layout.F4; the constructor casts slot 8 to LayoutTitleAstrolabeBinding.
        sIncludes.setIncludes(1, new String[]{"layout_title_astrolabe"},
            new int[]{8},
            new int[]{com.evdavo.whitepeachplanet.R.layout.F4});
        // Views found by id take slots 9 to 48, and slots 0 to 8 hold the root, the tagged views
        // and the include; each id must be unique, because a repeated put replaces the earlier
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Nf, 9);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.w2, 10);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.e9, 11);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.c1, 12);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.r8, 13);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.dn, 14);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.K7, 15);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.R7, 16);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.F, 17);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Op, 18);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Pp, 19);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.E, 20);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.hl, 21);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ea, 22);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ro, 23);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Nl, 24);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ma, 25);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Mn, 26);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.db, 27);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ao, 28);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.qa, 29);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.zp, 30);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Bp, 31);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.eb, 32);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.v9, 33);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Nb, 34);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Uo, 35);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.xe, 36);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ge, 37);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Gh, 38);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ob, 39);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ij, 40);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Rq, 41);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.o2, 42);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Mb, 43);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.R9, 44);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.T3, 45);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.F3, 46);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.g5, 47);
        // Slot 48 is the highest, so adding an id here means raising both 49 counts.
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.a8, 48);
    }
    // views

    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * These four hold the views in slots 4 to 7; they are nullable because the constructor leaves
     * a field null when its slot is empty.
     */
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView21;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView3;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView31;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView32;

    /**
     * mapBindings walks root and returns an array indexed by slot, which the private constructor
     * unpacks.
     */
    public ActivityAstrolabeMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 is the local field count, which reserves local field 0 for the title. Instance
     * initializers such as the all-ones mDirtyFlags run right after this super call, and the
     * invalidateAll at the end then sets the flags to 0x2.
     */
    private ActivityAstrolabeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.evdavo.whitepeachplanet.view.AstrologyButton) bindings[20]
            , (com.evdavo.whitepeachplanet.view.AstrologyView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[42]
            , (com.evdavo.whitepeachplanet.view.CoordinatorScrollview) bindings[10]
            , (android.widget.FrameLayout) bindings[46]
            , (androidx.fragment.app.FragmentContainerView) bindings[45]
            , (com.evdavo.whitepeachplanet.view.UserAstrolabeIntroView) bindings[47]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[48]
            , (com.evdavo.whitepeachplanet.view.LabelView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (com.evdavo.whitepeachplanet.view.cardrecycleview.AutoPlayRecyclerView) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.drake.statelayout.StateLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleAstrolabeBinding) bindings[8]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[41]
            );
        // Clears the tag on each tagged view once it has been mapped.
        this.llTime.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each of slots 4 to 7 goes to LineVerticalBinding.bind only if it is non-null; if
        // bindings[5] is null, for example, mboundView3 stays null.
        Object temp_mboundView21 = bindings[4];
        this.mboundView21 = (temp_mboundView21 != null) ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) temp_mboundView21) : null;
        Object temp_mboundView3 = bindings[5];
        this.mboundView3 = (temp_mboundView3 != null) ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) temp_mboundView3) : null;
        Object temp_mboundView31 = bindings[6];
        this.mboundView31 = (temp_mboundView31 != null) ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) temp_mboundView31) : null;
        Object temp_mboundView32 = bindings[7];
        this.mboundView32 = (temp_mboundView32 != null) ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) temp_mboundView32) : null;
        this.stateLayout.setTag(null);
        // Makes this binding the title's container, so rebinds that the title requests are routed
        // through this binding.
        setContainedBinding(this.title);
        // Stores this binding on root, so a later lookup of the root's binding finds this
        // instance.
        setRootTag(root);
        // Must come last, since it uses title and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 instead of OR-ing, so a pending 0x1 is replaced; the value
     * stays nonzero, which is all hasPendingBindings checks. The title is invalidated too, then a
     * rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are read under the lock; the title is asked only after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing; the flag mapping lists no variable flags.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner on to the title.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title, and any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleAstrolabeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it ORs in flag 0, so a pending 0x2 becomes 0x3, and it returns true;
     * any other fieldId leaves the flags alone.
     */
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleAstrolabeBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are cleared before the title runs, so a change raised during executeBindingsOn
     * sets fresh bits that stay pending.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
