/*
 * Concrete binding for the message settings layout. mapBindings fills an 18-slot array: slot 0 is
 * the ConstraintLayout root, slot 1 is the title include's binding, and slots 2 to 17 are views
 * found by the ids in sViewsWithIds. The private constructor hands those slots to the parent in
 * field order, which differs from slot order. The title binding is held as local field 0, its
 * whole-object changes set dirty bit 0x1, and invalidateAll sets 0x2. Invalidation, lifecycle,
 * pending checks and execution are all passed on to title.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityMessageSettingBindingImpl extends ActivityMessageSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This size and the count given to mapBindings are both 18, one more than the highest slot
        // used, 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.D4});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sr, 2);
        sViewsWithIds.put(R.id.Rm, 3);
        sViewsWithIds.put(R.id.Qm, 4);
        sViewsWithIds.put(R.id.Bh, 5);
        sViewsWithIds.put(R.id.Pm, 6);
        sViewsWithIds.put(R.id.Ah, 7);
        sViewsWithIds.put(R.id.tr, 8);
        sViewsWithIds.put(R.id.Zm, 9);
        sViewsWithIds.put(R.id.Um, 10);
        sViewsWithIds.put(R.id.Vm, 11);
        sViewsWithIds.put(R.id.Em, 12);
        sViewsWithIds.put(R.id.Gm, 13);
        sViewsWithIds.put(R.id.Jm, 14);
        sViewsWithIds.put(R.id.Lm, 15);
        sViewsWithIds.put(R.id.qr, 16);
        sViewsWithIds.put(R.id.Hm, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMessageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: swMessageReceive takes slot 7, which R.id.Ah maps to, and
        // swMessageRemind takes slot 5, from R.id.Bh. Changing an id entry means changing its slot
        // here too.
        super(bindingComponent, root, 1
            , (com.evdavo.whitepeachplanet.view.SwitchButton) bindings[7]
            , (com.evdavo.whitepeachplanet.view.SwitchButton) bindings[5]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the plain tag on the root once mapping has used it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        // Leaves the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both report pending work until a pass runs.
        title.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner as this one.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding Title, int fieldId) {
        // Field id 0 signals that the whole title binding changed; any other id returns false and
        // leaves the flags alone.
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
            // Clearing before the title pass means a change arriving during that pass sets a flag
            // again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
