/*
 * Concrete binding for R.layout.l2 that finds its views once through mapBindings and then tracks
 * only a single dirty flag. Construction maps the root and four id'd views into a five-slot array,
 * passes the four to DialogInvitationBinding, tags the root and marks the binding dirty.
 * executeBindings later just clears the flag, because no variables or observed fields are stored
 * to write into the views. Every read and write of the flag is synchronized on the instance.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class DialogInvitationBindingImpl extends DialogInvitationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with all bits set, but the constructor's invalidateAll call replaces it with 1 before
   * any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so R.id.fm
    // goes to slot 1 and R.id.em to slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fm, 1);
    sViewsWithIds.put(R.id.jk, 2);
    sViewsWithIds.put(R.id.j3, 3);
    sViewsWithIds.put(R.id.em, 4);
  }

  public DialogInvitationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks for 5 slots: the root at index 0 plus the four ids registered above at indices 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogInvitationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes the slot registered for its id. For example, bindings[3] comes from R.id.j3
    // and becomes etInvitationCode, and bindings[1] comes from R.id.fm and becomes
    // tvInvitationTitle. The 0 tells the base class that no observable fields are watched.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatEditText) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root view's tag after mapping. setRootTag then associates the root with this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag so that a first rebind pass is scheduled.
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
    // Returns true from construction until executeBindings resets the flag to 0.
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
    // With zero local fields there is nothing observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the flag. No view is written here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
