/*
 * Maps the AI chat layout's views into array slots and passes them, cast to their types, to
 * FragmentAiChatBinding's constructor. The layout binds no variables, so invalidateAll and
 * executeBindings only set and clear a single dirty bit that hasPendingBindings reports.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.AIChatView;
import com.evdavo.whitepeachplanet.ui.widget.DragTextView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** An implementation of FragmentAiChatBinding.*/
public class FragmentAiChatBindingImpl extends FragmentAiChatBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root ConstraintLayout and the ids take slots 1 to 16; slot 8 (id a) feeds
    // aiChatRecycler and slot 16 (id S0) feeds ivLogs.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.f2, 1);
    sViewsWithIds.put(R.id.j1, 2);
    sViewsWithIds.put(R.id.o0, 3);
    sViewsWithIds.put(R.id.T0, 4);
    sViewsWithIds.put(R.id.V0, 5);
    sViewsWithIds.put(R.id.U0, 6);
    sViewsWithIds.put(R.id.H1, 7);
    sViewsWithIds.put(R.id.a, 8);
    sViewsWithIds.put(R.id.h1, 9);
    sViewsWithIds.put(R.id.d1, 10);
    sViewsWithIds.put(R.id.T, 11);
    sViewsWithIds.put(R.id.M, 12);
    sViewsWithIds.put(R.id.F2, 13);
    sViewsWithIds.put(R.id.G2, 14);
    sViewsWithIds.put(R.id.G3, 15);
    sViewsWithIds.put(R.id.S0, 16);
  }

  /**
   * Every bit set at the start, so hasPendingBindings is true before the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentAiChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 slots: the root plus the 16 ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public FragmentAiChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order; a view whose type differs from
    // its cast throws ClassCastException here.
    super(bindingComponent, root, 0, (AIChatView) bindings[8], (ConstraintLayout) bindings[0],
        (AppCompatEditText) bindings[12], (FrameLayout) bindings[11], (ImageView) bindings[3],
        (DragTextView) bindings[16], (AppCompatImageView) bindings[4],
        (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5],
        (ConstraintLayout) bindings[10], (View) bindings[9], (View) bindings[2],
        (SmartRefreshLayout) bindings[7], (PlantToolBarLayout) bindings[1],
        (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[14],
        (TextView) bindings[15]);
    // clRoot is bindings[0], the root view, so its tag is cleared before this binding is
    // registered on that same view.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the value 0x1 is used, which is enough for a layout without variables.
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
