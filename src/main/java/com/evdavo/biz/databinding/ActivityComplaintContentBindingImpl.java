package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.biz.R;

/**
 * Concrete binding for R.layout.c that fills its eight view fields once and binds no variables.
 * mapBindings builds a nine-slot array: slot 0 holds the root LinearLayout and slots 1 to 8 come
 * from the ids in sViewsWithIds. The second constructor casts each slot to the type of its field,
 * so changing a view's class in the layout would fail there with a ClassCastException.
 */
public class ActivityComplaintContentBindingImpl extends ActivityComplaintContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1 so the binding counts as pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
      // For example, R.id.c1 goes to slot 1, which is passed as llAll, and R.id.i1 goes to slot 8,
      // which is passed as llSuccess.
      sViewsWithIds.put(R.id.c1, 1);
      sViewsWithIds.put(R.id.z1, 2);
      sViewsWithIds.put(R.id.H, 3);
      sViewsWithIds.put(R.id.h0, 4);
      sViewsWithIds.put(R.id.o3, 5);
      sViewsWithIds.put(R.id.E1, 6);
      sViewsWithIds.put(R.id.l3, 7);
      sViewsWithIds.put(R.id.i1, 8);
    }

  public ActivityComplaintContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is one root slot plus eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityComplaintContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[3]
      , (EditText) bindings[4]
      , (LinearLayout) bindings[1]
      , (LinearLayout) bindings[8]
      , (TextView) bindings[2]
      , (RecyclerView) bindings[6]
      , (TextView) bindings[7]
      , (TextView) bindings[5]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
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
      // Nothing is bound; only the dirty flag is cleared, under the same lock that invalidateAll
      // uses.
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
