/*
 * Concrete binding for dialog_cancel_follow. The public constructor collects the view tree into a
 * four-slot array: slot 0 is the root ConstraintLayout and slots 1 to 3 are the IDs in
 * sViewsWithIds. The private constructor passes those slots to the parent's fields. No variables
 * are bound, so the dirty-flag cycle only records a pending rebind and clears it in
 * executeBindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class DialogCancelFollowBindingImpl extends DialogCancelFollowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view ID to its slot in the bindings array. The slot numbers must match the casts
    // in the private constructor; for example, tv_dialog_cancel goes to slot 2, which feeds
    // tvDialogCancel.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_text, 1);
    sViewsWithIds.put(R.id.tv_dialog_cancel, 2);
    sViewsWithIds.put(R.id.tv_dialog_ok, 3);
  }

  @SuppressWarnings("unchecked")
  public DialogCancelFollowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the array size: the root plus the three registered IDs.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogCancelFollowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, cancel then ok then text, which is why the
    // slots read 2, 3, 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding there, so
    // DataBindingUtil.getBinding can find it from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Posts a rebind instead of running it here, so several invalidations before the next frame
    // lead to one executeBindings.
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Locks on the same monitor as invalidateAll, so a flag set on another thread is not lost
    // between reads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
