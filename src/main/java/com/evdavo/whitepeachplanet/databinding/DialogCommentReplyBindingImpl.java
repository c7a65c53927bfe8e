/*
 * Concrete binding for dialog_comment_reply. mapBindings fills a six-slot array: slot 0 is the
 * root, and slots 1 to 5 are the IDs registered in sViewsWithIds. Those slots are handed to the
 * parent constructor. With no bound variables, the dirty flag only tracks whether a rebind is
 * pending, and executeBindings clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class DialogCommentReplyBindingImpl extends DialogCommentReplyBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits set at start, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // ID-to-slot map; iv_expend takes slot 2 and iv_emoji slot 4, so the casts below must use
    // those indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_input, 1);
    sViewsWithIds.put(R.id.iv_expend, 2);
    sViewsWithIds.put(R.id.iv_at, 3);
    sViewsWithIds.put(R.id.iv_emoji, 4);
    sViewsWithIds.put(R.id.tv_sure, 5);
  }

  @SuppressWarnings("unchecked")
  public DialogCommentReplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus five registered views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogCommentReplyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 becomes clRoot, so no separate root field is kept. Image slots go in as 3, 4, 2 to
    // match the parent's ivAt, ivEmoji, ivExpend order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.evdavo.whitepeachplanet.view.RichEditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    // Clears the layout tag on the root before setRootTag stores this binding on it for later
    // lookup.
    this.clRoot.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests the initial rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Defers executeBindings to the next frame, so repeated calls merge into one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use to write.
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
      // Nothing is bound, so resetting the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
