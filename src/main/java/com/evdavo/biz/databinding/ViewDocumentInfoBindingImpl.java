/*
 * Concrete binding for layout R.layout.u0 that puts seven mapped views into fields and keeps one
 * dirty flag. The constructor runs mapBindings over seven slots and hands slots 1 to 6 to
 * ViewDocumentInfoBinding. It keeps slot 0, the ConstraintLayout root, in a private field, stores
 * this binding on the root and calls invalidateAll. There are no variables or observed fields, so
 * executeBindings only clears the flag and never writes to the views.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public class ViewDocumentInfoBindingImpl extends ViewDocumentInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, so every bit reads as dirty; invalidateAll narrows it to 1, and 0 means nothing
   * is pending.
   */
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(R.id.b3, 1);
    sViewsWithIds.put(R.id.P, 2);
    sViewsWithIds.put(R.id.c3, 3);
    sViewsWithIds.put(R.id.d3, 4);
    sViewsWithIds.put(R.id.Y1, 5);
    sViewsWithIds.put(R.id.l0, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewDocumentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids in sViewsWithIds, whose highest slot is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ViewDocumentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 local field count matches onFieldChange never reporting a change; the casts follow the
    // superclass parameter order, so slot 2 comes first as etInfoName.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.SwitchCompat) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is cleared only after the root has been taken from bindings[0], then
    // setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty and asks for a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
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
    // Nothing is stored for any id; the result is true even though the views are left unchanged.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resets the flag under the lock shared with invalidateAll and hasPendingBindings, so all
    // three see a consistent value.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
