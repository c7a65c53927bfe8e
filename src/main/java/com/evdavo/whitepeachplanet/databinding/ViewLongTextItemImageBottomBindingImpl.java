/*
 * Binds layout R.layout.x6, whose single root view is the LongArticleBottomImageView. With no id
 * map, mapBindings fills one slot, the root, which the base stores as itemView. The constructor
 * clears the root's tag and marks itself dirty. Later, invalidateAll sets the one dirty flag and
 * requests a rebind, and executeBindings clears the flag without changing the view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.view.multi.LongArticleBottomImageView;

public class ViewLongTextItemImageBottomBindingImpl extends ViewLongTextItemImageBottomBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is looked up by id; the only view is the tagged root.
    sViewsWithIds = null;
  }

  public ViewLongTextItemImageBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // One slot, the root item view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewLongTextItemImageBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LongArticleBottomImageView) bindings[0]
        );
    // Clears the root's tag once mapBindings has found it.
    this.itemView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single bit marks the binding as pending until executeBindings runs.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can ask for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any variable id is accepted and nothing is kept.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag is all a rebind does here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
