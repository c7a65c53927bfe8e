/*
 * Concrete binding for R.layout.r0. It resolves the layout's views into a 13-slot array, passes
 * twelve of them to the parent constructor and keeps slot 0, the root ConstraintLayout, for
 * itself. The layout declares no variables, so the rebind cycle only moves a dirty flag:
 * invalidateAll() sets it and schedules a pass, and executeBindings() clears it without touching
 * any view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityShareFateBindingImpl extends ActivityShareFateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are slots in the array built by mapBindings. Slot 0 is reserved
   * for the root, so these ids take slots 1 to 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    sViewsWithIds.put(R.id.ad, 1);
    sViewsWithIds.put(R.id.A1, 2);
    sViewsWithIds.put(R.id.T6, 3);
    sViewsWithIds.put(R.id.fl, 4);
    sViewsWithIds.put(R.id.B3, 5);
    sViewsWithIds.put(R.id.Aq, 6);
    sViewsWithIds.put(R.id.e0, 7);
    sViewsWithIds.put(R.id.Y5, 8);
    sViewsWithIds.put(R.id.xj, 9);
    sViewsWithIds.put(R.id.wj, 10);
    sViewsWithIds.put(R.id.kk, 11);
    sViewsWithIds.put(R.id.d2, 12);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Nonzero means a rebind is pending. It starts at -1 (all bits set), invalidateAll sets it to 1,
   * and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityShareFateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the array size: the root in slot 0 plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityShareFateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's field order, not slot order. For example, R.id.e0 maps to slot
    // 7, so bindings[7] becomes bottomContainer, and R.id.fl maps to slot 4, so it becomes
    // tvDocumentName.
    super(bindingComponent, root, 0
      , (View) bindings[7]
      , (ConstraintLayout) bindings[2]
      , (ComposeView) bindings[12]
      , (FrameLayout) bindings[5]
      , (AppCompatImageView) bindings[8]
      , (AppCompatImageView) bindings[3]
      , (NestedScrollView) bindings[1]
      , (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[9]
      , (AppCompatTextView) bindings[11]
      , (TextView) bindings[4]
      , (View) bindings[6]
      );
    // reference the root view
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then records this binding on the root under its own
    // key.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // There are no variables to apply, so the pass only clears the flag, under the same lock that
    // invalidateAll and hasPendingBindings use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, including the initial -1 and the 1 set by invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1 is the only bit ever set, because nothing else is tracked.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was given 0 local fields, so nothing is observed and no change can trigger a
    // rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Nothing is stored, and the result is true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

}
