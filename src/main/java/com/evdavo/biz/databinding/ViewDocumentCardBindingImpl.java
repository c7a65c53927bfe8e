/*
 * Concrete binding for layout R.layout.t0 that puts the layout's views into the fields of
 * ViewDocumentCardBinding and keeps a single dirty flag. The constructor runs mapBindings over
 * seven slots, casts each slot into its field, stores this binding on the root and calls
 * invalidateAll. Since there are no variables or observed fields, executeBindings writes nothing
 * to the views and only clears the flag, which turns hasPendingBindings back to false.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public class ViewDocumentCardBindingImpl extends ViewDocumentCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view id to slot in the bindings array; slot 0 is the root and needs no entry. For example
   * R.id.O2 maps to 1, and slot 1 becomes tvDocumentName in the constructor below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 so every bit reads as dirty until invalidateAll sets it to 1; 0 means no rebind
   * is pending.
   */
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(R.id.O2, 1);
    sViewsWithIds.put(R.id.z0, 2);
    sViewsWithIds.put(R.id.N2, 3);
    sViewsWithIds.put(R.id.P2, 4);
    sViewsWithIds.put(R.id.C1, 5);
    sViewsWithIds.put(R.id.Q2, 6);
  }

  public ViewDocumentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 must be greater than the highest slot listed in sViewsWithIds, which is 6, so
    // that every slot fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ViewDocumentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 local field count matches onFieldChange, which never reports a change; slots are cast
    // in the superclass parameter order, not in slot order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // Clears the root's tag, which mapBindings relied on, before setRootTag records this binding
    // on the root view.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind, so hasPendingBindings is true right
    // after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // No variable is stored or looked up; the method returns true for every id and leaves the
    // views unchanged.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing under the same lock as invalidateAll keeps a flag set by another thread from being
    // lost halfway through an update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
