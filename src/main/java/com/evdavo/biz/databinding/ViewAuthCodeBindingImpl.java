/*
 * Creates the concrete binding for R.layout.r0. mapBindings walks the inflated tree and fills a
 * nine-slot array: the root goes in slot 0 and the eight id-marked children in slots 1 to 8. The
 * constructor casts those slots into the superclass fields. With no variables or observed fields,
 * the remaining methods only keep the pending-rebind flag.
 */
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

public class ViewAuthCodeBindingImpl extends ViewAuthCodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static  {
    // Tracing the constructor, R.id.f4 at slot 1 becomes tvTop, R.id.J2 at slot 2 becomes
    // tvAuthCode, R.id.U at slot 6 becomes etInput and R.id.u at slot 8 becomes btnDocumentSave.
    sViewsWithIds.put(R.id.f4, 1);
    sViewsWithIds.put(R.id.J2, 2);
    sViewsWithIds.put(R.id.M2, 3);
    sViewsWithIds.put(R.id.L2, 4);
    sViewsWithIds.put(R.id.K2, 5);
    sViewsWithIds.put(R.id.U, 6);
    sViewsWithIds.put(R.id.l3, 7);
    sViewsWithIds.put(R.id.u, 8);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set at creation, so a rebind counts as pending from the start; this object's lock
   * guards every read and write.
   */
  private long mDirtyFlags = -1L;

  public ViewAuthCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 is one root slot plus the eight entries in sViewsWithIds; a smaller count would
    // leave slot indexes read by the next constructor out of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ViewAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in parameter order: slots 5, 4 and 3 feed tvAuthCodeFour, tvAuthCodeThree and
    // tvAuthCodeTwo, and slot 7 feeds tvEnd, so any change to the id mapping must be matched here.
    super(bindingComponent, root, 0, (AppCompatButton) bindings[8], (AppCompatEditText) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag used to find the root during mapping, before setRootTag stores this binding
    // on the root.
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
        // There is nothing to write into views, so running bindings only marks the binding clean.
        mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id and stores nothing, because the layout declares no variables.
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
    requestRebind();
}
}
