/*
 * Binds layout R.layout.v6 by finding its six views once. Three of them are reached through tags,
 * and the other three are found by id through sViewsWithIds. The constructor clears the tags on
 * the tagged views, links the binding to the roots and marks itself dirty. From then on only one
 * dirty flag is kept: invalidateAll sets it and requests a rebind, and executeBindings resets it
 * without touching any view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.FadingEdgeRecyclerView;

public class ViewLabelBindingImpl extends ViewLabelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 3, 4 and 5, the recycler view, the plain view and the image view; slots 0
    // to 2 are the tagged title, list layout and check box.
    sViewsWithIds.put(R.id.o8, 3);
    sViewsWithIds.put(R.id.X2, 4);
    sViewsWithIds.put(R.id.Y2, 5);
  }

  public ViewLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
      // 6 is the slot count, one per view in the layout.
      this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
  }
  private ViewLabelBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] becomes the base root; the casts follow the slot layout, so the title at slot 0 is
    // passed last.
    super(bindingComponent, roots[0], 0
        , (AppCompatCheckBox) bindings[2]
        , (View) bindings[4]
        , (ImageView) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (FadingEdgeRecyclerView) bindings[3]
        , (TextView) bindings[0]
        );
    // Only the three tagged views have tags to clear; the id-mapped views were never tagged.
    this.arrowImg.setTag(null);
    this.labelListLayout.setTag(null);
    this.labelTitleTextView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single bit this binding uses.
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
    // No observable fields are registered, so there is never anything to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports success for any variable id while storing nothing.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
