/*
 * Implements the phase item binding: it casts the mapped views into fields and wraps four included
 * line layouts in their own LineBinding or LineVerticalBinding objects. No variable or expression
 * is bound, so the dirty-flag cycle only records whether a first pass is still owed. invalidateAll
 * sets bit 0x1, and executeBindings clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterItemParameterPhaseBindingImpl extends AdapterItemParameterPhaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // R.id.ln lands in slot 6, which the constructor passes on as tvName; slots 2 to 5 hold the
    // included line views.
    sViewsWithIds.put(R.id.ln, 6);
  }
  @Nullable
  private final LineBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;
  @Nullable
  private final LineBinding mboundView02;
  @NonNull
  private final LinearLayout mboundView1;
  @Nullable
  private final LineVerticalBinding mboundView11;
  @Nullable
  private final LineVerticalBinding mboundView12;

  public AdapterItemParameterPhaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots are mapped: two linear layouts, four included line views and the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AdapterItemParameterPhaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        );
    // Each included layout is wrapped only if its view was found; a missing slot leaves the field
    // null, which is why these fields are nullable.
    this.mboundView0 = (bindings[2] != null) ? LineBinding.bind((View) bindings[2]) : null;
    this.mboundView01 = (LinearLayout) bindings[0];
    // Binding markers on the mapped containers are cleared; the root is tagged with this binding
    // just after.
    this.mboundView01.setTag(null);
    this.mboundView02 = (bindings[5] != null) ? LineBinding.bind((View) bindings[5]) : null;
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (bindings[3] != null) ? LineVerticalBinding.bind((View) bindings[3]) : null;
    this.mboundView12 = (bindings[4] != null) ? LineVerticalBinding.bind((View) bindings[4]) : null;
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
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound; only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones until the constructor's invalidateAll sets it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
