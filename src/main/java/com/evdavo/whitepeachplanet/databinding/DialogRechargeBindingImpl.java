/*
 * Concrete binding for R.layout.o2 that finds twenty views in one mapBindings pass. It hands
 * nineteen of them to DialogRechargeBinding and keeps the ConstraintLayout root for itself. After
 * construction it carries only a dirty flag: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it. Nothing is written to the views, since no variables or observable
 * fields are kept. Flag reads and writes are synchronized on the instance.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public class DialogRechargeBindingImpl extends DialogRechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Replaced with 1 by the invalidateAll call in the constructor before any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // The slots run from 1 to 19, with slot 0 kept for the root. The array size given to
    // mapBindings must be at least the highest slot plus one, which is 20 here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ln, 1);
    sViewsWithIds.put(R.id.cj, 2);
    sViewsWithIds.put(R.id.We, 3);
    sViewsWithIds.put(R.id.vj, 4);
    sViewsWithIds.put(R.id.E5, 5);
    sViewsWithIds.put(R.id.Oj, 6);
    sViewsWithIds.put(R.id.ho, 7);
    sViewsWithIds.put(R.id.F5, 8);
    sViewsWithIds.put(R.id.io, 9);
    sViewsWithIds.put(R.id.Lh, 10);
    sViewsWithIds.put(R.id.I0, 11);
    sViewsWithIds.put(R.id.Mh, 12);
    sViewsWithIds.put(R.id.f8, 13);
    sViewsWithIds.put(R.id.Nh, 14);
    sViewsWithIds.put(R.id.Pk, 15);
    sViewsWithIds.put(R.id.Zf, 16);
    sViewsWithIds.put(R.id.kq, 17);
    sViewsWithIds.put(R.id.bg, 18);
    sViewsWithIds.put(R.id.qq, 19);
  }

  public DialogRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 20 slots, matching the root plus the nineteen ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private DialogRechargeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument takes the slot registered for its id. For example, cbSelect is bindings[11],
    // filled from R.id.I0, and tvName is bindings[1], from R.id.ln. Changing a slot in the static
    // map without changing the matching index here would bind the wrong view or fail a cast.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatCheckBox) bindings[11], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[13], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[19]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag after mapping. setRootTag then associates the root with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag so that a first rebind pass is scheduled.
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
    // Returns true from construction until executeBindings resets the flag.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value without storing them, so no call changes the views.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so this never reports a change that needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the flag to 0. No view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
