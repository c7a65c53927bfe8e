/*
 * Keeps the name text of an adapter_phase row in step with its Planet by means of dirty flags.
 * setData and invalidateAll set bits in mDirtyFlags under the object lock and then ask for a
 * rebind. Later, executeBindings takes and clears those bits in one locked step; if either bit is
 * set, it writes the Planet's showName into the name view. The constructor maps the inflated views
 * into a four-slot array, keeps the ones it needs, and invalidates so that the first rebind fills
 * the text.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterPhaseBindingImpl extends AdapterPhaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The switch has an id but no expression, so this map fixes it at slot 3 of the array that
    // mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_switch, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView01;

  // State variables
  private long mDirtyFlags = -1L;

  public AdapterPhaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterPhaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.evdavo.whitepeachplanet.view.SwitchButton) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 holds a nested line layout; if mapping left that slot empty, this field stays null.
    this.mboundView01 = bindings[2] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[2]) : null;
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit still set means a rebind has not yet run since the last change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the data variable. A value of any other type fails the cast with
    // ClassCastException.
    if (1 == variableId) {
      setData((com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse.Planet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse.Planet Data) {
    this.mData = Data;
    synchronized(this) {
      // OR keeps a pending invalidate bit, so setData right after invalidateAll leaves 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under one lock, so a setData that arrives mid-bind sets a fresh
    // bit and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse.Planet data = mData;
    java.lang.String dataShowName = null;

    // 0x3 covers the data bit and the invalidate bit. For example, after only setData the flags
    // are 0x1, and 0x1 & 0x3 = 1, so the text is refreshed. With null data, dataShowName stays
    // null and null goes to setText.
    if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read data.showName
                dataShowName = data.getShowName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataShowName);
    }
  }
  /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
