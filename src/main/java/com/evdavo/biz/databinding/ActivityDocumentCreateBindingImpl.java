package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.DocumentInfoItemView;

/**
 * Concrete binding for R.layout.d that looks up its views once and has no variables. Unlike the
 * other implementations, it keeps no separate root field: slot 0 of the seven-slot array from
 * mapBindings is the StateLayout root, and it becomes stateLayout. The dirty flag follows the same
 * cycle, -1 at creation, 1 after invalidateAll and 0 after executeBindings.
 */
public class ActivityDocumentCreateBindingImpl extends ActivityDocumentCreateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
      // For example, R.id.c3 lands in slot 1 and becomes tvInfoTips, and R.id.u lands in slot 6
      // and becomes btnDocumentSave.
      sViewsWithIds.put(R.id.c3, 1);
      sViewsWithIds.put(R.id.T1, 2);
      sViewsWithIds.put(R.id.y3, 3);
      sViewsWithIds.put(R.id.o4, 4);
      sViewsWithIds.put(R.id.b4, 5);
      sViewsWithIds.put(R.id.u, 6);
    }

  public ActivityDocumentCreateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 counts the root slot plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ActivityDocumentCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatButton) bindings[6]
      , (RecyclerView) bindings[2]
      , (StateLayout) bindings[0]
      , (AppCompatTextView) bindings[1]
      , (AppCompatTextView) bindings[3]
      , (DocumentInfoItemView) bindings[5]
      , (DocumentInfoItemView) bindings[4]
      );
    // The root's tag is cleared and then set to this binding, so the library can look the binding
    // up from the view.
    this.stateLayout.setTag(null);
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
        // Any nonzero flag, including the initial -1, counts as pending.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
          return false;
    }
  }
}
