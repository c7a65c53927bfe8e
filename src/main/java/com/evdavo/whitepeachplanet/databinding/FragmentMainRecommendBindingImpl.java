/*
 * Builds the recommend binding from an inflated tree rooted at the SmartRefreshLayout. mapBindings
 * yields three slots, with the root in slot 0 and the ids from sViewsWithIds in slots 1 and 2, and
 * the private constructor passes slots 2, 0 and 1 up as recyclerview, smart and
 * stateLayoutRecommend. Without variables or observable fields, the remaining methods only set,
 * test and clear the dirty bits.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMainRecommendBindingImpl extends FragmentMainRecommendBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // state_layout_recommend goes to slot 1 and recyclerview to slot 2; the casts below must use
    // the same numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.state_layout_recommend, 1);
    sViewsWithIds.put(R.id.recyclerview, 2);
  }

  // -1 marks every binding as dirty until the first executeBindings()
  private long     mDirtyFlags = -1;

  public FragmentMainRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentMainRecommendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[2]
      , (SmartRefreshLayout) bindings[0]
      , (StateLayout) bindings[1]);
    // The root is smart, so the layout tag is cleared there before setRootTag stores this binding
    // on the root.
    this.smart.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass that only clears the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
