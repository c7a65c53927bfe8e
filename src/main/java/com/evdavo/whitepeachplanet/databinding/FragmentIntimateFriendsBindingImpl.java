/*
 * Builds the intimate-friends binding from an inflated view tree. mapBindings fills a three-slot
 * array with the LinearLayout root in slot 0 and the id-tagged views in the slots named by
 * sViewsWithIds, and the private constructor passes slots 2 and 1 up as the recycler and the state
 * layout. With no variables or observable fields, the other methods only set, test and clear the
 * dirty bits.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.SlideRecyclerView;

public class FragmentIntimateFriendsBindingImpl extends FragmentIntimateFriendsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Values are array slots, not view ids: state_layout goes to slot 1 and rl_view to slot 2, and
    // the casts in the private constructor must match them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.state_layout, 1);
    sViewsWithIds.put(R.id.rl_view, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // -1 marks every binding as dirty until the first executeBindings()
  private long     mDirtyFlags = -1;

  public FragmentIntimateFriendsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 3 is the slot count: one for the root plus the two entries above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentIntimateFriendsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (SlideRecyclerView) bindings[2]
      , (StateLayout) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag mapBindings used to recognise the root before setRootTag stores this
    // binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // There are no expressions to evaluate, so running the bindings only marks them clean.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
