/*
 * Concrete binding for layout R.layout.v0 that puts 22 mapped views into fields and keeps a single
 * dirty flag. The constructor runs mapBindings over 22 slots and hands slots 1 to 21 to
 * ViewFortuneCardBinding, in parameter order rather than slot order. It keeps slot 0, the
 * ConstraintLayout root, privately, stores this binding on the root and calls invalidateAll. There
 * are no variables or observed fields, so executeBindings only clears the flag and never updates a
 * view.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public class ViewFortuneCardBindingImpl extends ViewFortuneCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 so everything reads as dirty; invalidateAll narrows it to 1, and 0 means no
   * pending rebind.
   */
  private long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(R.id.Z3, 1);
    sViewsWithIds.put(R.id.s4, 2);
    sViewsWithIds.put(R.id.i0, 3);
    sViewsWithIds.put(R.id.e4, 4);
    sViewsWithIds.put(R.id.u0, 5);
    sViewsWithIds.put(R.id.t0, 6);
    sViewsWithIds.put(R.id.C2, 7);
    sViewsWithIds.put(R.id.h2, 8);
    sViewsWithIds.put(R.id.Q1, 9);
    sViewsWithIds.put(R.id.l1, 10);
    sViewsWithIds.put(R.id.m1, 11);
    sViewsWithIds.put(R.id.q2, 12);
    sViewsWithIds.put(R.id.m2, 13);
    sViewsWithIds.put(R.id.T3, 14);
    sViewsWithIds.put(R.id.r2, 15);
    sViewsWithIds.put(R.id.n2, 16);
    sViewsWithIds.put(R.id.C0, 17);
    sViewsWithIds.put(R.id.R2, 18);
    sViewsWithIds.put(R.id.X, 19);
    sViewsWithIds.put(R.id.Z, 20);
    sViewsWithIds.put(R.id.a0, 21);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewFortuneCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 22 must be greater than the highest slot, 21 for R.id.a0, so that every mapped
    // view fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public ViewFortuneCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 local field count matches onFieldChange never reporting a change. Each cast must match
    // the superclass parameter at that position, for example slot 6 is cast to AppCompatTextView
    // for ivCardAuthor.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[19]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (androidx.constraintlayout.widget.Group) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (evdavo.taobaibai.base.widget.RCImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (com.airbnb.lottie.LottieAnimationView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[1]
        , (com.evdavo.whitepeachplanet.ui.widget.HorizontalIndicator) bindings[4]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, which mapBindings read, after the root is taken from bindings[0];
    // setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true right after
    // construction.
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
    // Nothing is kept for any id; the result is true even though no view changes.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no observable field is registered here; the local field count passed up
    // is 0.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flag under the same lock as invalidateAll, so a request made on another thread is
    // not half-applied.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
