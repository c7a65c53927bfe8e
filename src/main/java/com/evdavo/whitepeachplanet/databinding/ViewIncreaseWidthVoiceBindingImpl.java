/*
 * Binds layout R.layout.u6 by finding its views once and then tracking a single dirty flag. The
 * constructor maps the root views into a four-slot array, passes the slots to the base class,
 * clears the container's tag and marks itself dirty. invalidateAll sets the flag and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set. No
 * variables or observable fields are bound, so a rebind changes no view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evdavo.whitepeachplanet.R;

public class ViewIncreaseWidthVoiceBindingImpl extends ViewIncreaseWidthVoiceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives the bindings-array slot of each view found by id; slot 0 is the tagged container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Kd, 1);
    sViewsWithIds.put(R.id.x7, 2);
    sViewsWithIds.put(R.id.bq, 3);
  }

  public ViewIncreaseWidthVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
      // 4 slots: the container at 0 and the three id-mapped views at 1 to 3.
      this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
  }
  private ViewIncreaseWidthVoiceBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (LottieAnimationView) bindings[2]
        , (LinearLayout) bindings[0]
        , (ProgressBar) bindings[1]
        , (TextView) bindings[3]
        );
    // Clears the container's binding tag once mapBindings has picked it up.
    this.llVoice.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Both writes and reads of the flag hold the instance lock, so this update and the reset
        // in executeBindings cannot interleave.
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
    // The base class was given a local field count of 0, so nothing is observed and this never
    // asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any id and stores nothing.
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so the only work is resetting the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
