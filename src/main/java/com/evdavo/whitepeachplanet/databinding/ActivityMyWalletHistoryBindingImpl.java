/*
 * Implements ActivityMyWalletHistoryBinding: its constructor has mapBindings collect three views
 * from the root, then hands them to the superclass. Binding state is a single dirty-flag word.
 * invalidateAll sets it and requests a rebind, executeBindings resets it, and hasPendingBindings
 * reports whether it is nonzero.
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

public class ActivityMyWalletHistoryBindingImpl extends ActivityMyWalletHistoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives each view id a slot in the array that mapBindings fills. Slot 0 is the root, so
    // R.id.fh lands at 1 and R.id.We at 2, and the array has length 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fh, 1);
    sViewsWithIds.put(R.id.We, 2);
  }

  private long mDirtyFlags = -1L;

  public ActivityMyWalletHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMyWalletHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, becomes stateLayout, slot 1 the SmartRefreshLayout and slot 2 the
    // RecyclerView. The 0 local field count means no observable fields are tracked.
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (StateLayout) bindings[0]);
    // Clears the root's tag before setRootTag records this binding on that root view.
    this.stateLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with one pending bit. requestRebind schedules executeBindings,
        // which resets the flags to 0, so hasPendingBindings stays true until that runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags, under the same lock that invalidateAll uses; no values are written
      // to any view.
      mDirtyFlags = 0;
    }
  }
}
