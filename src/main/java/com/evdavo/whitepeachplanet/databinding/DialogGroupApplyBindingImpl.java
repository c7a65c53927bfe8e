/*
 * Implements the group-apply dialog binding, which sets no variables and observes no fields. Its
 * constructor has mapBindings collect the layout's views into a 17-slot array, then passes each
 * slot to the superclass constructor as the matching typed field. The dirty-flag methods only
 * track whether a rebind is pending, since executeBindings writes nothing to the views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class DialogGroupApplyBindingImpl extends DialogGroupApplyBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 hold views without ids,
    // and slot 2 holds the include that is bound as line.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.H8, 2);
    sViewsWithIds.put(R.id.Jc, 3);
    sViewsWithIds.put(R.id.D6, 4);
    sViewsWithIds.put(R.id.ln, 5);
    sViewsWithIds.put(R.id.hj, 6);
    sViewsWithIds.put(R.id.Zl, 7);
    sViewsWithIds.put(R.id.W2, 8);
    sViewsWithIds.put(R.id.bm, 9);
    sViewsWithIds.put(R.id.Ll, 10);
    sViewsWithIds.put(R.id.d9, 11);
    sViewsWithIds.put(R.id.O0, 12);
    sViewsWithIds.put(R.id.up, 13);
    sViewsWithIds.put(R.id.P8, 14);
    // Slot 15 is cast to TextView and passed as tvCancel; R.id.pp at slot 16 becomes tvSure.
    sViewsWithIds.put(R.id.Wj, 15);
    sViewsWithIds.put(R.id.pp, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public DialogGroupApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 matches the slot count, indexes 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private DialogGroupApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count. Any slot that mapBindings leaves null reaches its field
    // as null.
    super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (bindings[2] != null) ? LineBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.evdavo.whitepeachplanet.view.MoreTextView) bindings[10]
            , (com.evdavo.whitepeachplanet.view.MoreTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find this view, restoring a null tag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock guards mDirtyFlags, which executeBindings also writes; 0x1 is the only flag
        // this binding sets.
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
    // Stores nothing and returns true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change ever requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags. No view is updated, and hasPendingBindings turns false once this
    // runs.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
