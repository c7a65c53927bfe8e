/*
 * Concrete binding for R.layout.l. It walks the inflated view tree once, collects the views into a
 * 36-slot array and hands them to the parent constructor in the order its fields expect.
 * Construction runs mapBindings, clears the tags it relied on, marks the root and schedules a
 * first rebind through invalidateAll. After that, executeBindings resets mDirtyFlags to zero. With
 * no variables and no observed fields, each rebind cycle only sets and clears that flag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityAstrologerPageBindingImpl extends ActivityAstrologerPageBinding {

    /**
     * Null, so mapBindings gets no included-layout table; the views behind line and line1 are
     * found by id through sViewsWithIds and wrapped with LineBinding.bind instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array: mapBindings puts the view with R.id.I8
        // at index 3, R.id.H8 at 4 and so on up to R.id.Rq at 35. Slots 0 to 2 are absent here
        // because mapBindings fills them from the views' binding tags, which the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.I8, 3);
        sViewsWithIds.put(R.id.H8, 4);
        sViewsWithIds.put(R.id.p7, 5);
        sViewsWithIds.put(R.id.yi, 6);
        sViewsWithIds.put(R.id.Q5, 7);
        sViewsWithIds.put(R.id.tb, 8);
        sViewsWithIds.put(R.id.fh, 9);
        sViewsWithIds.put(R.id.L1, 10);
        sViewsWithIds.put(R.id.Xq, 11);
        sViewsWithIds.put(R.id.t1, 12);
        sViewsWithIds.put(R.id.ja, 13);
        sViewsWithIds.put(R.id.tn, 14);
        sViewsWithIds.put(R.id.Wp, 15);
        sViewsWithIds.put(R.id.ub, 16);
        sViewsWithIds.put(R.id.U9, 17);
        sViewsWithIds.put(R.id.Oi, 18);
        sViewsWithIds.put(R.id.Si, 19);
        sViewsWithIds.put(R.id.oe, 20);
        sViewsWithIds.put(R.id.Zj, 21);
        sViewsWithIds.put(R.id.N8, 22);
        sViewsWithIds.put(R.id.s0, 23);
        sViewsWithIds.put(R.id.t0, 24);
        sViewsWithIds.put(R.id.w1, 25);
        sViewsWithIds.put(R.id.dm, 26);
        sViewsWithIds.put(R.id.p6, 27);
        sViewsWithIds.put(R.id.Tr, 28);
        sViewsWithIds.put(R.id.cm, 29);
        sViewsWithIds.put(R.id.Ia, 30);
        sViewsWithIds.put(R.id.c7, 31);
        sViewsWithIds.put(R.id.bb, 32);
        sViewsWithIds.put(R.id.P5, 33);
        sViewsWithIds.put(R.id.Gh, 34);
        sViewsWithIds.put(R.id.Rq, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 is a ConstraintLayout with no public field; like mboundView0 (slot 0, the root), it
     * is held here only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * The size 36 covers indices 0 to 35, one more than the highest slot in sViewsWithIds; mapping
     * another view means raising this count as well.
     */
    public ActivityAstrologerPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Passes each slot to the parent, cast to that parameter's type; a slot holding a different
     * view class fails with ClassCastException. Each index is used once, e.g. appBarLayout comes
     * from slot 1 and voicePlayerView from slot 28.
     */
    private ActivityAstrologerPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (evdavo.taobaibai.base.widget.RCImageView) bindings[33]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[5]
            , bindings[4] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[4]) : null
            , bindings[3] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[8]
            , (com.evdavo.whitepeachplanet.view.compose.UserTagView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[34]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[35]
            , (com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView) bindings[28]
            );
        // Clears the binding tags that mapBindings used to place slots 1, 0 and 2, leaving those
        // views untagged.
        this.appBarLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on the root view so that a later lookup from the root returns it.
        setRootTag(root);
        // Schedules the first rebind, which runs executeBindings and clears the flag.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit 0x1 under the lock; requestRebind then schedules executeBindings
     * rather than running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because invalidateAll leaves
     * mDirtyFlags at 1; any nonzero value counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variableId as set while storing nothing, since no field here holds a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags under the lock. There are no expressions to evaluate, so a
     * rebind leaves every view unchanged.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
