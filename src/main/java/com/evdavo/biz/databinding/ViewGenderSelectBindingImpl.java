/*
 * Concrete binding for the gender selector. It maps the eight views with IDs, plus the root, into
 * a 9-slot array and passes them to the parent fields. It keeps a dirty bitmask guarded by
 * synchronizing on this. The layout has no includes, variables or observed fields, so binding work
 * reduces to setting and clearing that mask.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public class ViewGenderSelectBindingImpl extends ViewGenderSelectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    // There are no included layouts, so mapBindings only resolves views by ID.
    sIncludes = null;

    // Slots 1 to 8, plus the root at 0, make up the 9 slots passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.c4, 1);
    sViewsWithIds.put(R.id.i4, 2);
    sViewsWithIds.put(R.id.T2, 3);
    sViewsWithIds.put(R.id.U2, 4);
    sViewsWithIds.put(R.id.G0, 5);
    sViewsWithIds.put(R.id.F0, 6);
    sViewsWithIds.put(R.id.I0, 7);
    sViewsWithIds.put(R.id.H0, 8);
  }

  public ViewGenderSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ViewGenderSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots. Each cast follows the ID map: R.id.F0 is slot 6, so bindings[6]
    // becomes ivGenderFemale.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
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
    // Accepts any variableId and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so running the bindings only marks them done.
      mDirtyFlags = 0;
    }
  }
}
