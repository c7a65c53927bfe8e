/*
 * Concrete binding for the R.layout.f4 views. The constructor maps the inflated tree into a
 * seven-slot array and hands each slot to the typed fields of ItemPhaseInfoBinding. A single bit
 * in mDirtyFlags tracks pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 * setVariable stores nothing, and onFieldChange reports no change.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.ShortTextBottomView;

public class ItemPhaseInfoBindingImpl extends ItemPhaseInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each listed view id to its slot in the bindings array; slot 0 holds the root, so the
    // ids fill slots 1 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.S7, 1);
    sViewsWithIds.put(R.id.dp, 2);
    sViewsWithIds.put(R.id.Ik, 3);
    sViewsWithIds.put(R.id.ea, 4);
    sViewsWithIds.put(R.id.Rl, 5);
    sViewsWithIds.put(R.id.O3, 6);
  }

  public ItemPhaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemPhaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order; for example, slot 6 becomes foot and slot 0, the
    // root, becomes llAll.
    super(bindingComponent, root, 0
        , (ShortTextBottomView) bindings[6]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        , (HtmlLoaderTextView) bindings[5]
        , (TextView) bindings[2]
        );
    // Clears the tag that the mapping step read from the root, then setRootTag associates this
    // binding with the root view.
    this.llAll.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Worked sequence: the field starts as all ones, this call sets it to 0x1, and
        // executeBindings resets it to 0, after which hasPendingBindings returns false.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
