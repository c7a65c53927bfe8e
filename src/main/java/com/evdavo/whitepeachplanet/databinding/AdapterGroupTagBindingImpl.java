/*
 * Copies the name of a bound Tag into tvTag, using a long of dirty bits to defer and batch the
 * view write. setData stores the tag, sets bit 0x1 and schedules a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings snapshots and clears the bits under the instance lock. If
 * either bit was set, it writes the tag's name, or null when no tag is set, to tvTag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AdapterGroupTagBindingImpl extends AdapterGroupTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, mapBindings fills slots only from tagged views: slot 0 is the root and slot
    // 1 is tvTag.
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public AdapterGroupTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are needed: the root LinearLayout and tvTag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AdapterGroupTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The lookup tags are not needed once the fields hold the views; setRootTag then ties the root
    // to this binding.
    this.mboundView0.setTag(null);
    this.tvTag.setTag(null);
    setRootTag(root);
    // Runs the first bind through invalidateAll, so tvTag is filled even without setData, with
    // null text when no tag is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites all bits with 0x2, which still passes the 0x3 mask checked in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Starts at all ones, so a new binding reports pending work until its first executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Id 1 is the one variable handled; any other id returns false, and a non-Tag value fails
      // the cast with ClassCastException.
      if (1 == variableId) {
        setData((com.evdavo.whitepeachplanet.model.entity.Tag) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.Tag Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps a pending 0x2 bit, and the lock matches the one executeBindings takes.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // Schedules rather than runs executeBindings, so repeated setData calls before the scheduled
    // rebind collapse into one write.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable local fields, so this reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evdavo.whitepeachplanet.model.entity.Tag data = mData;
    java.lang.String dataName = null;

    // Example: setData(null) sets 0x1, so dataName stays null and tvTag gets null text;
    // setData(tag) writes tag.getName().
    if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
    }
    // Same mask as the read, so tvTag is written only on passes where the name was recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, dataName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
