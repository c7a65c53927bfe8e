/*
 * Concrete binding for layout g5 that finds its 27 views once and never writes data into them. The
 * static table sViewsWithIds maps 26 view ids to slots 1 to 26, mapBindings fills a 27-slot array
 * from it with slot 0 taken by the root ConstraintLayout, and the private constructor hands the
 * slots to the superclass by position. mDirtyFlags tracks whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each while
 * locked on this instance.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class OrderTimeSelectLayoutBindingImpl extends OrderTimeSelectLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.I1, 1);
    sViewsWithIds.put(R.id.Tg, 2);
    sViewsWithIds.put(R.id.ci, 3);
    sViewsWithIds.put(R.id.di, 4);
    sViewsWithIds.put(R.id.L2, 5);
    sViewsWithIds.put(R.id.Cc, 6);
    sViewsWithIds.put(R.id.Ec, 7);
    sViewsWithIds.put(R.id.Dc, 8);
    sViewsWithIds.put(R.id.Bc, 9);
    sViewsWithIds.put(R.id.Wc, 10);
    sViewsWithIds.put(R.id.Yc, 11);
    sViewsWithIds.put(R.id.Xc, 12);
    sViewsWithIds.put(R.id.Vc, 13);
    sViewsWithIds.put(R.id.i, 14);
    sViewsWithIds.put(R.id.k, 15);
    sViewsWithIds.put(R.id.j, 16);
    sViewsWithIds.put(R.id.h, 17);
    sViewsWithIds.put(R.id.Nc, 18);
    sViewsWithIds.put(R.id.Pc, 19);
    sViewsWithIds.put(R.id.Oc, 20);
    sViewsWithIds.put(R.id.Mc, 21);
    sViewsWithIds.put(R.id.L, 22);
    sViewsWithIds.put(R.id.N, 23);
    sViewsWithIds.put(R.id.M, 24);
    sViewsWithIds.put(R.id.K, 25);
    sViewsWithIds.put(R.id.yh, 26);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public OrderTimeSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the root slot plus the 26 ids in sViewsWithIds; sIncludes is null, so no included
    // layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private OrderTimeSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count, so no observable field is watched. Each cast reads a slot
    // filled from sViewsWithIds, e.g. bindings[1] from R.id.I1 becomes closeImageView.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[26]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's own tag once mapping is done; setRootTag then marks root with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules a rebind right after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is set; executeBindings does not read the bits and only clears them.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or invalidateAll until executeBindings next runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports success for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is never a change to handle, so this always reports no change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags; the class holds no variables, so no view is updated here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
