/*
 * Maps the document list layout's views into array slots and hands nine of them to
 * FragmentDocumentListBinding's constructor. The root ConstraintLayout has no field in the
 * superclass, so it is kept in the private mboundView0. A single dirty bit records whether a
 * rebind is pending, and since no variables are bound, executeBindings only clears it.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

/** An implementation of FragmentDocumentListBinding.*/
public class FragmentDocumentListBindingImpl extends FragmentDocumentListBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, and the ids take slots 1 to 9; slot 8 (id r) becomes btnDocumentCreate
    // and slot 9 (id t) becomes btnDocumentDelete.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.f2, 1);
    sViewsWithIds.put(R.id.j1, 2);
    sViewsWithIds.put(R.id.T0, 3);
    sViewsWithIds.put(R.id.B0, 4);
    sViewsWithIds.put(R.id.A0, 5);
    sViewsWithIds.put(R.id.G1, 6);
    sViewsWithIds.put(R.id.P1, 7);
    sViewsWithIds.put(R.id.r, 8);
    sViewsWithIds.put(R.id.t, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Every bit set at the start, so a new binding reports pending work.
   */
  private long mDirtyFlags = -1L;

  public FragmentDocumentListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root plus the 9 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FragmentDocumentListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton) bindings[8], (AppCompatButton) bindings[9],
        (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[3], (View) bindings[2], (PageRefreshLayout) bindings[6],
        (RecyclerView) bindings[7], (PlantToolBarLayout) bindings[1]);
    // The root is stored here because no superclass parameter takes it, and its tag is cleared
    // before this binding is registered on the root.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
