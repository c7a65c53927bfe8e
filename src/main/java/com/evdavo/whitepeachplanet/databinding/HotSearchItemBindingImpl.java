/*
 * Concrete subclass that fills HotSearchItemBinding's view fields and tracks whether a rebind is
 * pending. A static table maps each child view id to a slot in the array that mapBindings returns,
 * with slot 0 being the root. The constructor casts those slots into the superclass fields. No
 * variables or observed fields exist, so the dirty flag is the only state: construction and
 * invalidateAll set it, and executeBindings only clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class HotSearchItemBindingImpl extends HotSearchItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The slot numbers are the array indices the constructor reads, and their order differs from
    // field order; for example, R.id.i7 goes to slot 2, which becomes ivNumOne.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.H4, 1);
    sViewsWithIds.put(R.id.i7, 2);
    sViewsWithIds.put(R.id.Bn, 3);
    sViewsWithIds.put(R.id.Kk, 4);
    sViewsWithIds.put(R.id.F6, 5);
    sViewsWithIds.put(R.id.Ko, 6);

  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, so a pending state exists even before the constructor's invalidateAll sets the
   * flag to 1.
   */
  private long mDirtyFlags = -1L;

  public HotSearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the array size: the root at index 0 plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HotSearchItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[6]);
    // Slot 0 is the root ConstraintLayout; its inflated tag is cleared before setRootTag records
    // this binding on the root.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Any nonzero value, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is reported as set; the value is neither stored nor used.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no change here triggers a
    // rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass; no view is updated here.
      mDirtyFlags = 0;
    }
  }
}
