/*
 * Concrete binding for R.layout.s0. It maps five view ids plus the root into a 6-slot array, then
 * passes slot 0 as main along with the other five views to the parent constructor. With no
 * variables, the update cycle only moves a dirty flag: invalidateAll() sets it and schedules a
 * pass, and executeBindings() clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.AuthCodeView;

public class ActivityTeenLimitBindingImpl extends ActivityTeenLimitBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Ids take slots 1 to 5 because slot 0 holds the root, which is why mapBindings is asked for 6
    // slots.
    sViewsWithIds.put(R.id.N4, 1);
    sViewsWithIds.put(R.id.jj, 2);
    sViewsWithIds.put(R.id.ij, 3);
    sViewsWithIds.put(R.id.G, 4);
    sViewsWithIds.put(R.id.gj, 5);
  }

  private long mDirtyFlags = -1L;

  public ActivityTeenLimitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityTeenLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent's fields. R.id.G maps to slot 4, so that view becomes authCodeView,
    // and slot 0, the root, becomes main.
    super(bindingComponent, root, 0
      , (AuthCodeView) bindings[4]
      , (ImageView) bindings[1]
      , (ConstraintLayout) bindings[0]
      , (TextView) bindings[5]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    // the root view is the main layout
    this.main.setTag(null);

    // Records this binding on the root view, then marks it dirty so the first pass is scheduled
    // and hasPendingBindings reports true until then.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // There is nothing to apply, so the pass only resets the flag under the shared lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The initial -1 and the 1 set by invalidateAll both count as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields passed to the parent, no observed field exists, so false is the only
    // answer.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and true comes back for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

}
