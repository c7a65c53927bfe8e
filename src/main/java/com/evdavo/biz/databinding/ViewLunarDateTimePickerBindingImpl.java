/*
 * Concrete binding for the lunar date-time picker. It maps the root and the one view with an ID
 * into a two-slot array and keeps a dirty bitmask guarded by synchronizing on this. No includes,
 * variables or observed fields exist, so invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings just clears it.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public class ViewLunarDateTimePickerBindingImpl extends ViewLunarDateTimePickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // R.id.B1 takes slot 1 and the root takes slot 0, matching the 2 passed to mapBindings.
    sViewsWithIds.put(R.id.B1, 1);
  }

  public ViewLunarDateTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ViewLunarDateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observable slots; bindings[1] is the wheel found by R.id.B1.
    super(bindingComponent, root, 0
        , (com.evdavo.whitepeachplanet.ui.widget.datePicker.LunarDatetimeWheelLayout) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules a first pass, so hasPendingBindings stays true until executeBindings runs.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
