/*
 * Maps an inflated view tree into the typed fields of ActivityCommentDetailBinding. The public
 * constructor runs mapBindings once. That call fills a 25-slot array from the id table and the
 * title include built below, and the private constructor casts each slot into a field. The
 * included title binding is the only observed child, registered as local field 0, so a change
 * there sets bit 0x1 through onFieldChange and onChangeTitle. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to title too, so the outer and included
 * bindings dirty, report and rebind together.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ActivityCommentDetailBindingImpl extends ActivityCommentDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 25 matches the slot count passed to mapBindings. Slot 0 holds one include,
        // "layout_title", and its binding lands in slot 4, which the constructor casts to
        // LayoutTitleBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{com.evdavo.whitepeachplanet.R.layout.D4});
        // Maps each view id to its slot in the bindings array, and an id missing from the tree
        // leaves its slot null. Slots 0, 1, 3 and 4 are not listed, so this table does not fill
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is not cast directly: the constructor wraps it with
        // LayoutCommentFooterBinding.bind, and only when the slot is non-null.
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.O3, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.fh, 5);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.D6, 6);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.L5, 7);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ln, 8);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Nj, 9);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.q2, 10);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.so, 11);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.vk, 12);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.T1, 13);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Oe, 14);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.hh, 15);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.D9, 16);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.qo, 17);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.B9, 18);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Z5, 19);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.P9, 20);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.l6, 21);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.tm, 22);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Z1, 23);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.O1, 24);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding bottom;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout contentLayout;
    // bit 0x1: title changed, bit 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    /**
     * Fills a 25-slot array with mapBindings and hands it to the private constructor, so each view
     * is looked up once here.
     */
    public ActivityCommentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, id 0, which onFieldChange uses for
        // the included title binding. Each later argument casts one slot to the type the base
        // field declares, so a slot holding another view type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.evdavo.whitepeachplanet.view.InterceptClickFragment) bindings[24]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[23]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[10]
            , bindings[2] != null ? com.evdavo.whitepeachplanet.databinding.LayoutCommentFooterBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (com.evdavo.whitepeachplanet.view.CustomFooter) bindings[15]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.rootLayout.setTag(null);
        this.bottom = bindings[3] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[3]) : null;
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Makes this binding the container of title, so rebinds that title requests are routed
        // through this binding.
        setContainedBinding(this.title);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x2 and schedules the first pass, so
        // hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 also drops a pending 0x1, which is safe because the full pass covers it.
        // title is invalidated before requestRebind, so the one scheduled pass finds both bindings
        // dirty.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means true. For example, after onChangeTitle sets 0x1 this returns true
        // until executeBindings resets the flags. title is checked only afterwards, outside the
        // lock.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true, ignoring both arguments and storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the included title binding the same owner, so both bindings observe against one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is handled. Any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding Title, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which lets ViewDataBinding request a rebind.
        // Any other field id returns false and changes no flags.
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
            // Flags are reset before the work, so a change arriving during the pass sets its bit
            // again and is not lost. The pass writes to none of this binding's own views and only
            // runs title's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
}
