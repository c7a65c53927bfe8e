/*
 * Builds the concrete binding for R.layout.s0 from a four-slot array produced by mapBindings,
 * where slot 0 is the root and slots 1 to 3 are the id-marked children. Instead of keeping a
 * private root field, it passes the root up as clRoot. No variables are declared, so the flag
 * methods only record whether a rebind is pending.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

import evdavo.taobaibai.base.widget.RCImageView;

public class ViewDatePickerIndicatorBindingImpl extends ViewDatePickerIndicatorBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static  {
    // R.id.r4 at slot 1 becomes viewBg, R.id.s3 at slot 2 becomes tvIndicator1, and R.id.t3 at
    // slot 3 becomes tvIndicator2.
    sViewsWithIds.put(R.id.r4, 1);
    sViewsWithIds.put(R.id.s3, 2);
    sViewsWithIds.put(R.id.t3, 3);
  }

  /**
   * Starts with all bits set, so a rebind is reported pending from creation; invalidateAll sets it
   * to 1 and executeBindings to 0, both under this object's lock.
   */
  private long mDirtyFlags = -1L;

  public ViewDatePickerIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 is the root slot plus the three ids above; the constructor below reads indexes
    // up to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ViewDatePickerIndicatorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (RCImageView) bindings[1]);
    // clRoot holds slot 0, the root, so this clears the tag mapBindings used to find it before
    // setRootTag stores this binding on it.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, as the layout has no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Asks the library to run executeBindings later, which clears the flag back to 0.
    requestRebind();
}
}
