/*
 * Builds the long-text list binding from an inflated tree whose root is the SmartRefreshLayout.
 * mapBindings fills three slots, with the root in slot 0 and the ids in sViewsWithIds in slots 1
 * and 2, and the private constructor hands them up as smart2, the RecyclerView and the
 * FrameLayout. No variables or observable fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the dirty bits.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentLongTextListBindingImpl extends FragmentLongTextListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // recycler_view maps to slot 1 and exception_empty_layout to slot 2; the constructor casts
    // depend on this numbering.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.exception_empty_layout, 2);
  }

  // -1 marks every binding as dirty until the first executeBindings()
  private long     mDirtyFlags = -1;

  public FragmentLongTextListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentLongTextListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[2]
      , (RecyclerView) bindings[1]
      , (SmartRefreshLayout) bindings[0]);
    // The root doubles as smart2, so its layout tag is cleared through that field before
    // setRootTag records this binding.
    this.smart2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules a rebind, which for this layout only resets the flags in executeBindings.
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
