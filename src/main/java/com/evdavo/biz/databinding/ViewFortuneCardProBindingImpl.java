/*
 * Concrete binding for the fortune card. It maps the inflated views into a 24-slot array, hands
 * each slot to the typed fields of the parent class, and treats the included empty-record layout
 * as a child binding. State lives in the mDirtyFlags bitmask, guarded by synchronizing on this:
 * bit 0x1 marks a change reported by the include, and bit 0x2 is set by invalidateAll. The layout
 * binds no variables, so executeBindings only clears the mask and runs the include's pending
 * bindings.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.BR;
import com.evdavo.biz.R;

public class ViewFortuneCardProBindingImpl extends ViewFortuneCardProBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Starts with every bit set so the binding reads as pending from construction. The constructor's
   * invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    // Slot 0, the root, contains one include, empty_fortune_record, which is stored at slot 1 and
    // inflated from R.layout.I.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(0, new String[]{"empty_fortune_record"}, new int[]{1}, new int[]{R.layout.I});

    // Maps each view ID to its array slot. Slots 2 through 23 here, plus root 0 and include 1,
    // cover the 24 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.C, 2);
    sViewsWithIds.put(R.id.Z3, 3);
    sViewsWithIds.put(R.id.s4, 4);
    sViewsWithIds.put(R.id.t4, 5);
    sViewsWithIds.put(R.id.i0, 6);
    sViewsWithIds.put(R.id.c2, 7);
    sViewsWithIds.put(R.id.d2, 8);
    sViewsWithIds.put(R.id.l2, 9);
    sViewsWithIds.put(R.id.j2, 10);
    sViewsWithIds.put(R.id.e0, 11);
    sViewsWithIds.put(R.id.k2, 12);
    sViewsWithIds.put(R.id.D0, 13);
    sViewsWithIds.put(R.id.B2, 14);
    sViewsWithIds.put(R.id.M3, 15);
    sViewsWithIds.put(R.id.h2, 16);
    sViewsWithIds.put(R.id.b, 17);
    sViewsWithIds.put(R.id.w, 18);
    sViewsWithIds.put(R.id.J3, 19);
    sViewsWithIds.put(R.id.L3, 20);
    sViewsWithIds.put(R.id.C0, 21);
    sViewsWithIds.put(R.id.R2, 22);
    sViewsWithIds.put(R.id.Y, 23);
  }

  public ViewFortuneCardProBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  public ViewFortuneCardProBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable slot, localFieldId 0, for the include. Each cast must match
    // its slot: R.id.b is mapped to 17, so bindings[17] becomes barrier.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[17]
        , (android.view.View) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[23]
        , (android.widget.ImageView) bindings[11]
        , (com.evdavo.biz.databinding.EmptyFortuneRecordBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        );
    // Registers the include as a child so its rebinds are driven from this binding.
    setContainedBinding(includeEmptyRecord);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is replaced. The include is invalidated on its
        // own just after.
        mDirtyFlags = 0x2L;
    }
    includeEmptyRecord.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent still reports pending work while the include has unexecuted bindings.
    if (includeEmptyRecord.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the include; any other localFieldId is ignored and returns false.
        return onEmptyRecordChange((com.evdavo.biz.databinding.EmptyFortuneRecordBinding) object, fieldId);
    }
    return false;
  }

  // Marks the included empty-record binding as dirty when any of its fields change
  public final boolean onEmptyRecordChange(EmptyFortuneRecordBinding EmptyRecord, int fieldId) {
    // Only a whole-object change (BR.variableAll) sets bit 0x1 and asks for a rebind; a specific
    // fieldId returns false.
    if (fieldId == BR.variableAll) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the include observes with the lifecycle this binding uses.
    includeEmptyRecord.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the include runs, so a change reported during its execution
      // leaves this binding pending again.
      mDirtyFlags = 0;
    }
        executeBindingsOn(includeEmptyRecord);
  }
}
