/*
 * Binds layout R.layout.w6, which has one root view, by mapping that view into five slots. Slot 0
 * is the ConstraintLayout root, which is kept privately because the base class has no field for
 * it. Slots 1 to 4 are the id-mapped child views passed to the base. After construction only a
 * single dirty flag changes: invalidateAll sets it and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.LongTextViewPager;

public class ViewLongArticleDetailBindingImpl extends ViewLongArticleDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot: Vb to 1, t2 to 2, Ik to 3 and Mr to 4; slot 0 is the tagged root.
    sViewsWithIds.put(R.id.Vb, 1);
    sViewsWithIds.put(R.id.t2, 2);
    sViewsWithIds.put(R.id.Ik, 3);
    sViewsWithIds.put(R.id.Mr, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewLongArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 5 slots: the root plus four children; this constructor takes a single root View rather
      // than an array.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewLongArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (LongTextViewPager) bindings[1]
        , (HtmlLoaderTextView) bindings[3]
        , (IncreaseWidthVoiceView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's binding tag after mapBindings has used it to find the view.
    this.mboundView0.setTag(null);
    // Links this binding to the root view.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count of 0 passed to super means there are no observed fields, so this
    // returns false.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id; no variable is stored.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flag, since this binding evaluates no expressions.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
