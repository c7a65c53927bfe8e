/*
 * Shows the name of a bound GroupSourceBean.GroupSource in tvName, with the root LinearLayout
 * serving as llInfo. setData records the source, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits under the instance
 * lock. When either bit is set, it writes the source's name, or null when no source is set, to
 * tvName.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterInfoGroupBindingImpl extends AdapterInfoGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id lookups are used: mapBindings fills slot 0 with the root and slot 1 with tvName from
    // their tags.
    sViewsWithIds = null;
  }

  public AdapterInfoGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AdapterInfoGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root itself becomes llInfo, so no separate root field is kept.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Both tags are cleared after lookup, and setRootTag then tags the root for this binding.
    this.llInfo.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Forces the first pass, so tvName is written even before any setData.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops a pending 0x1 bit, but 0x2 alone passes the same 0x3 check, so the name
        // is still written.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // mDirtyFlags starts at all ones, so this is true until the first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Only id 1 is handled; other ids return false without touching the binding.
      if (1 == variableId) {
        setData((com.evdavo.whitepeachplanet.model.entity.GroupSourceBean.GroupSource) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.GroupSourceBean.GroupSource Data) {
    this.mData = Data;
    synchronized(this) {
      // ORed under the lock, so an earlier invalidateAll bit is kept.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners for id 1 hear of the change before the view update, which waits for the
    // scheduled rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields to report.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits together means a setData arriving during the write sets a fresh
    // bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evdavo.whitepeachplanet.model.entity.GroupSourceBean.GroupSource data = mData;
    java.lang.String dataName = null;

    // Example: setData(source) gives 0x1, and 0x1 & 0x3 is nonzero, so tvName gets
    // source.getName(); with no source set, dataName stays null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
    }
    // Same mask as the read, so tvName is written only on a pass where the name was recomputed.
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
