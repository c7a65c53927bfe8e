package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

/**
 * Concrete binding for R.layout.a that finds its views once and has no variables to update. The
 * public constructor has mapBindings walk the view tree into a five-slot array, with index 0 for
 * the root and indexes 1 to 4 taken from sViewsWithIds. The second constructor then casts those
 * slots into the parent's fields. mDirtyFlags is guarded by this object's lock: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
public class ActivityBizEditNameBindingImpl extends ActivityBizEditNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
      // Each view id maps to an array index; for example R.id.c lands in bindings[1], which
      // becomes bgEditInput, and R.id.u lands in bindings[4], which becomes btnDocumentSave.
      sViewsWithIds.put(R.id.c, 1);
      sViewsWithIds.put(R.id.N, 2);
      sViewsWithIds.put(R.id.e3, 3);
      sViewsWithIds.put(R.id.u, 4);
    }

  public ActivityBizEditNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityBizEditNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (View) bindings[1]
      , (AppCompatButton) bindings[4]
      , (AppCompatEditText) bindings[2]
      , (AppCompatTextView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on root so the library
    // can find it from the view.
    this.mboundView0.setTag(null);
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
