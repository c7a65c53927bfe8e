/*
 * Concrete binding for R.layout.N that fills the parent's nine view fields and otherwise keeps
 * only a dirty flag, as it holds no variables. The static table gives each view ID a slot, and
 * mapBindings fills a nine-slot array from the root. The second constructor casts each slot into
 * its field. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public class FragmentFortuneTodayBindingImpl extends FragmentFortuneTodayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots differ from the no-animation layout. R.id.V1 in slot 5 becomes stateLayout, R.id.m4
    // moves to slot 7 as viewPager, and R.id.U moves to slot 8 as flDialogContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.f2, 1);
    sViewsWithIds.put(R.id.j1, 2);
    sViewsWithIds.put(R.id.T0, 3);
    sViewsWithIds.put(R.id.U0, 4);
    sViewsWithIds.put(R.id.V1, 5);
    sViewsWithIds.put(R.id.W, 6);
    sViewsWithIds.put(R.id.m4, 7);
    sViewsWithIds.put(R.id.U, 8);
  }

  /**
   * Starts at -1L with every bit set, so a pending rebind is reported before invalidateAll sets it
   * to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentFortuneTodayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the root in slot 0 plus the eight mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public FragmentFortuneTodayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[8]
        , (com.evdavo.whitepeachplanet.ui.widget.FortuneCardView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.view.View) bindings[2]
        , (com.drake.statelayout.StateLayout) bindings[5]
        , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[1]
        , (com.evdavo.whitepeachplanet.ui.widget.RealPositionBannerView) bindings[7]
        );
    // Clears the layout's tag on the root, then stores this binding there so it can be found from
    // the view.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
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
