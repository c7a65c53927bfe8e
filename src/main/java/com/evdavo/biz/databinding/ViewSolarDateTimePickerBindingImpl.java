/*
 * Concrete binding for the solar date-time picker layout. It takes the root ConstraintLayout and
 * the wheel out of the inflated tree and tracks one dirty flag. It binds no variables or
 * observable fields, so a rebind only clears that flag. The constructor maps the views, tags the
 * root, then marks everything dirty so that one binding pass is scheduled.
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
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

public class ViewSolarDateTimePickerBindingImpl extends ViewSolarDateTimePickerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout boundConstraintLayout;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the wheel's view id to slot 1 of the bindings array; slot 0 is the root, which is why
    // mapBindings is given a count of 2.
    sViewsWithIds.put(R.id.picker_time_wheel, 1);
  }

  public ViewSolarDateTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ViewSolarDateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (DatimeWheelLayout) bindings[1]);
    this.boundConstraintLayout = (ConstraintLayout) bindings[0];
    // Clears the layout's own tag on the root before setRootTag attaches this binding to it.
    this.boundConstraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag starts at -1 and is set to 1 here. Any non-zero value makes hasPendingBindings
      // report true until executeBindings resets it to 0.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
