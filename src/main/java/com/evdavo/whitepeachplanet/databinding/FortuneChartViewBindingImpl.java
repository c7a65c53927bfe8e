/*
 * Binds a LinearLayout root holding a line chart, a week view, a background image, a group of five
 * check boxes and an included empty-state layout to FortuneChartViewBinding. The included layout
 * is described in sIncludes, mapped into slot 11 by mapBindings and then registered as a contained
 * binding; changes it reports under local field 0 reach onFieldChange. Dirty state uses two bits:
 * 0x2 from invalidateAll, and 0x1 when viewEmpty reports field 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on viewEmpty, so the
 * outer and included bindings stay in step.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FortuneChartViewBindingImpl extends FortuneChartViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 12 to match the slot count given to mapBindings. Entry 0 records that the view at
        // index 0 includes layout_empty_global, whose binding goes into slot 11 using the layout
        // resource from evdavo.taobaibai.base.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"layout_empty_global"}, new int[] {11}, new int[] {evdavo.taobaibai.base.R.layout.layout_empty_global});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FortuneChartViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 for the root; 1 to 10 for the chart, container, week view, image, radio
        // group and five check boxes; 11 for the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FortuneChartViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; onFieldChange below handles that single id, 0, as
        // viewEmpty.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evdavo.whitepeachplanet.view.FortuneChartWeek) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (evdavo.taobaibai.base.databinding.LayoutEmptyGlobalBinding) bindings[11]
            );
        this.chartView.setTag(null);
        this.clContent.setTag(null);
        this.fortuneChartWeek.setTag(null);
        this.ivBg.setTag(null);
        this.radioGroup.setTag(null);
        this.rbBusiness.setTag(null);
        this.rbEmotion.setTag(null);
        this.rbFeeling.setTag(null);
        this.rbHealth.setTag(null);
        this.rbWealth.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records viewEmpty as contained in this binding. It is the one mapped slot that is not a
        // plain view, so it is not among the tag-cleared fields above.
        setContainedBinding(this.viewEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from 0x1 so that a change in viewEmpty
                // can be ORed in. Starting from 0x2, a field 0 change gives 0x3.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both have a rebind pending.
        viewEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are zero, a pending change in the included layout
        // still counts.
        if (viewEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so both follow one lifecycle.
        viewEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding; any other id falls through to false.
                return onViewEmptyChange((evdavo.taobaibai.base.databinding.LayoutEmptyGlobalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewEmptyChange(evdavo.taobaibai.base.databinding.LayoutEmptyGlobalBinding viewEmptyBinding, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids leave the flags as they are and return false.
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
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the included binding runs its own pending bindings.
        executeBindingsOn(viewEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
