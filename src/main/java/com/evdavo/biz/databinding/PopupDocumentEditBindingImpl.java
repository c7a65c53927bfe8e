/*
 * Builds the concrete binding for R.layout.popup_document_edit. The constructor has
 * ViewDataBinding.mapBindings collect the root and two id-marked children into a three-slot array,
 * keeps the root and hands the text views to the superclass. With no variables or observed fields,
 * the remaining methods only track whether a rebind is pending, and executeBindings writes nothing
 * into views.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public class PopupDocumentEditBindingImpl extends PopupDocumentEditBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static  {
    // Pairs each id with its slot: R.id.g3 lands in slot 1 and becomes tvDocumentEdit, R.id.f3
    // lands in slot 2 and becomes tvDocumentDelete, and slot 0 holds the root.
    sViewsWithIds.put(R.id.g3, 1);
    sViewsWithIds.put(R.id.f3, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings is true from creation until executeBindings
   * runs; it is only read and written under this object's lock.
   */
  private long mDirtyFlags = -1L;

  public PopupDocumentEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public PopupDocumentEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, and setRootTag then stores this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, since the layout declares no variables.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Asks the library to run executeBindings later, which resets the flag to 0.
    requestRebind();
}
}
