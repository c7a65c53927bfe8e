/*
 * Maps the fortune layout's views into array slots and passes them, cast to their types, to
 * FragmentFortuneBinding's constructor. The layout binds no variables, so one dirty bit is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.FortuneCardView;
import com.evdavo.whitepeachplanet.ui.widget.RealPositionBannerView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

/** An implementation of FragmentFortuneBinding.*/
public class FragmentFortuneBindingImpl extends FragmentFortuneBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root, and the ids take slots 1 to 7; slot 7 (id U) becomes flDialogContainer,
    // the second view argument, and slot 2 (id W) becomes fortuneCard.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.m4, 1);
    sViewsWithIds.put(R.id.W, 2);
    sViewsWithIds.put(R.id.f2, 3);
    sViewsWithIds.put(R.id.j1, 4);
    sViewsWithIds.put(R.id.T0, 5);
    sViewsWithIds.put(R.id.U0, 6);
    sViewsWithIds.put(R.id.U, 7);
  }

  /**
   * Every bit set at the start, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentFortuneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the 7 ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FragmentFortuneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order; a mismatched view type throws
    // ClassCastException here.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[7],
        (FortuneCardView) bindings[2], (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[6], (View) bindings[4], (PlantToolBarLayout) bindings[3],
        (RealPositionBannerView) bindings[1]);
    // clRoot is the root view, so its tag is cleared before this binding is registered on it.
    this.clRoot.setTag(null);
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
