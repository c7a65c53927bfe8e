/*
 * Binds one TeamDetails.Partition to the d1 view tree and shows its name in tvName. setData stores
 * the object, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings later takes and clears the bits under the instance lock. If either low bit was
 * set, it reads the name, or null when no data is set, and writes it to tvName. The image views
 * and the included line layout are only located, never written here.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterGroupPartBindingImpl extends AdapterGroupPartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps ids to slots in the bindings array: H8 to 2, i6 to 3, p6 to 4, T7 to 5. Slot 0 is the
    // root and slot 1 is tvName.
    sViewsWithIds.put(R.id.H8, 2);
    sViewsWithIds.put(R.id.i6, 3);
    sViewsWithIds.put(R.id.p6, 4);
    sViewsWithIds.put(R.id.T7, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public AdapterGroupPartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view and fills an array of 6 slots, one per view the constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AdapterGroupPartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 holds the included layout's root; LineBinding.bind wraps it only when mapBindings
    // found it, else null is passed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , bindings[2] != null ? LineBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags these views carried for lookup; setRootTag then links the root back to this
    // binding so bind() on that view can find it.
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings writes tvName even if setData is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; bit 0x2 alone passes the 0x3 mask in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts. The field starts at all ones, so work is pending until the first
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Id 1 is the only id handled; other ids return false, and a value of another type fails the
      // cast with ClassCastException.
      if (1 == variableId) {
        setData((com.evdavo.whitepeachplanet.model.entity.TeamDetails.Partition) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.TeamDetails.Partition Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps a pending invalidateAll bit, so both reasons survive until the next
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners for id 1, the same id setVariable accepts.
    notifyPropertyChanged(1);
    // Schedules executeBindings rather than running it now, so several setData calls in a row give
    // one rebind.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable local fields are tracked, so no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock, so a setData arriving during the view
      // write sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evdavo.whitepeachplanet.model.entity.TeamDetails.Partition data = mData;
    java.lang.String dataName = null;

    // Example: after setData(p) the flags are 0x1, and after invalidateAll they are 0x2; either
    // passes 0x3. With data null, dataName stays null and tvName gets null text.
    if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
    }
    // Same mask as the read above, so the name is recomputed and written on the same passes.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
