/*
 * Concrete binding for R.layout.M that fills the parent's view fields and otherwise keeps only a
 * dirty flag, since it holds no variables. The static table gives each view ID a slot, and
 * mapBindings walks the root to fill an eight-slot array. The second constructor then casts each
 * slot into its field. invalidateAll sets the flag and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public class FragmentFortuneNoAnimBindingImpl extends FragmentFortuneNoAnimBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root. For example, R.id.f2 lands in slot 1 and is cast to tlTop, and R.id.U
    // lands in slot 7 and becomes flDialogContainer.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.f2, 1);
    sViewsWithIds.put(R.id.j1, 2);
    sViewsWithIds.put(R.id.T0, 3);
    sViewsWithIds.put(R.id.U0, 4);
    sViewsWithIds.put(R.id.m4, 5);
    sViewsWithIds.put(R.id.W, 6);
    sViewsWithIds.put(R.id.U, 7);
  }

  /**
   * Starts at -1L with every bit set, so a pending rebind is reported even before the
   * constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentFortuneNoAnimBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 must equal the root plus the seven mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public FragmentFortuneNoAnimBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[7]
        , (com.evdavo.whitepeachplanet.ui.widget.FortuneCardView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.view.View) bindings[2]
        , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[1]
        , (com.evdavo.whitepeachplanet.ui.widget.RealPositionBannerView) bindings[5]
        );
    // Clears the tag the layout puts on the root, then stores this binding on the root so it can
    // later be found from the view.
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
      // Accepts any variable ID and ignores the value.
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
