/*
 * Keeps the name and allowance texts of an adapter_planet row in step with its Planet through
 * dirty flags. setData and invalidateAll set bits in mDirtyFlags under the object lock and request
 * a rebind. Later, executeBindings takes and clears the bits in one locked step; if either bit is
 * set, it reads showName and allowance from the Planet and writes both texts. The constructor maps
 * the inflated views into a seven-slot array, keeps the ones it needs, and invalidates so that the
 * first rebind fills both texts.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterPlanetBindingImpl extends AdapterPlanetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two images and the switch have ids but no expressions, so this map fixes them at slots 4
    // to 6. That is why mapBindings is sized 7, holding slots 0 to 6.
    sViewsWithIds.put(R.id.iv_reduce, 4);
    sViewsWithIds.put(R.id.iv_add, 5);
    sViewsWithIds.put(R.id.btn_switch, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @Nullable
  private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView01;

  // State variables
  private long mDirtyFlags = -1L;

  public AdapterPlanetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AdapterPlanetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.evdavo.whitepeachplanet.view.SwitchButton) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 3 holds a nested line layout; if mapping left that slot empty, this field stays null.
    this.mboundView01 = bindings[3] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[3]) : null;
    this.name.setTag(null);
    this.tvAllowance.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 alone already makes executeBindings rewrite both texts, so the old bits need
        // not be kept.
        mDirtyFlags = 0x2L;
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
    // Returns false because the binding watches no observable fields, which matches the 0 passed
    // as _localFieldCount.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse.Planet data = mData;
    java.lang.String dataAllowanceToString = null;
    java.lang.String dataShowName = null;

    if ((dirtyFlags & 0x3L) != 0) {

            if (data != null) {
                // read data.allowance
                java.lang.Double dataAllowance = data.getAllowance();
                // read data.showName
                dataShowName = data.getShowName();

                // Allowance is a boxed Double. If it is null, the text stays null; otherwise
                // Double.toString is used, so 2.5 becomes "2.5" and 3.0 becomes "3.0".
                if (dataAllowance != null) {
                    // read (data.allowance).toString()
                    dataAllowanceToString = (dataAllowance).toString();
                }
            }
    }
    // Both texts are written whenever the data bit or the invalidate bit is set, even if only one
    // of the two values changed.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataShowName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllowance, dataAllowanceToString);
    }
  }
  /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
