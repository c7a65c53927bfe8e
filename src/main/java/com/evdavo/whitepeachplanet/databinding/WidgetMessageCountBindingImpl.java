/*
 * Concrete binding for the message-count layout. It maps thirty view ids to slots 1 to 30 of the
 * array mapBindings fills, keeps the root ConstraintLayout in slot 0, and casts every slot into
 * the base constructor. The layout declares no variables or expressions, so setVariable,
 * onFieldChange and executeBindings do no view work. A single dirty bit in mDirtyFlags records
 * whether a rebind was requested.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class WidgetMessageCountBindingImpl extends WidgetMessageCountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are not grouped by category, so the constructor's casts pick them out of order;
        // for example slot 15 becomes ivMessageAt and slot 3 becomes ivMessageService. Changing a
        // slot here needs the matching cast changed too.
        sViewsWithIds.put(R.id.lr, 1);
        sViewsWithIds.put(R.id.Gr, 2);
        sViewsWithIds.put(R.id.a7, 3);
        sViewsWithIds.put(R.id.an, 4);
        sViewsWithIds.put(R.id.Qq, 5);
        sViewsWithIds.put(R.id.bn, 6);
        sViewsWithIds.put(R.id.kr, 7);
        sViewsWithIds.put(R.id.Dr, 8);
        sViewsWithIds.put(R.id.Z6, 9);
        sViewsWithIds.put(R.id.Sm, 10);
        sViewsWithIds.put(R.id.Pq, 11);
        sViewsWithIds.put(R.id.Tm, 12);
        sViewsWithIds.put(R.id.hr, 13);
        sViewsWithIds.put(R.id.Vq, 14);
        sViewsWithIds.put(R.id.W6, 15);
        sViewsWithIds.put(R.id.Em, 16);
        sViewsWithIds.put(R.id.Mq, 17);
        sViewsWithIds.put(R.id.Fm, 18);
        sViewsWithIds.put(R.id.ir, 19);
        sViewsWithIds.put(R.id.nr, 20);
        sViewsWithIds.put(R.id.X6, 21);
        sViewsWithIds.put(R.id.Jm, 22);
        sViewsWithIds.put(R.id.Nq, 23);
        sViewsWithIds.put(R.id.Km, 24);
        sViewsWithIds.put(R.id.jr, 25);
        sViewsWithIds.put(R.id.wr, 26);
        sViewsWithIds.put(R.id.Y6, 27);
        sViewsWithIds.put(R.id.Nm, 28);
        sViewsWithIds.put(R.id.Oq, 29);
        sViewsWithIds.put(R.id.Om, 30);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WidgetMessageCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is slot 0 for the root plus the thirty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private WidgetMessageCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, and 0 is the
        // local field count because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[20]
            , (com.evdavo.whitepeachplanet.view.DotTextView) bindings[17]
            , (com.evdavo.whitepeachplanet.view.DotTextView) bindings[23]
            , (com.evdavo.whitepeachplanet.view.DotTextView) bindings[29]
            , (com.evdavo.whitepeachplanet.view.DotTextView) bindings[11]
            , (com.evdavo.whitepeachplanet.view.DotTextView) bindings[5]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // After the root's tag is cleared, setRootTag attaches this binding to root, so
        // DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first bind; executeBindings then only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change here can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no bound expressions, so only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialised with every bit set; the constructor's invalidateAll replaces that with 0x1
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
