/*
 * Concrete subclass that fills IncludeMessageSendBinding's fields from an inflated hierarchy and
 * tracks a pending-rebind flag. mapBindings walks the root and places each view whose id is
 * registered in the static table at its slot, with the root at slot 0. The constructor casts those
 * slots into the parent's fields. With no variables or observables, executeBindings only clears
 * the flag that construction and invalidateAll set.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class IncludeMessageSendBindingImpl extends IncludeMessageSendBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot order is independent of field order: slot 2 (R.id.t6) becomes ivExpend, and slot 3
    // (R.id.O5) becomes ivAt.
    sViewsWithIds.put(R.id.i3, 1);
    sViewsWithIds.put(R.id.t6, 2);
    sViewsWithIds.put(R.id.O5, 3);
    sViewsWithIds.put(R.id.q6, 4);
    sViewsWithIds.put(R.id.pp, 5);

  }

  /**
   * Starts nonzero, so hasPendingBindings returns true from construction onward until
   * executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public IncludeMessageSendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root at index 0 plus the five registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IncludeMessageSendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (androidx.appcompat.widget.AppCompatEditText) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[3],
        (androidx.appcompat.widget.AppCompatImageView) bindings[4],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[5]);
    // clRoot is slot 0, the root; its inflated tag is cleared before setRootTag records this
    // binding on it.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    // Accepts any variable id as set without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so field changes never request a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
