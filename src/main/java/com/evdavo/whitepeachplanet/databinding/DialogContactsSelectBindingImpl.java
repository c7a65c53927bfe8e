package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

/**
 * Concrete binding for dialog_contacts_select. mapBindings turns the view tree into a six-slot
 * array: slot 0 is the root ConstraintLayout and slots 1 to 5 follow sViewsWithIds. The private
 * constructor passes those slots to the parent's fields in its parameter order. No variables are
 * bound, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
public class DialogContactsSelectBindingImpl extends DialogContactsSelectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts fully set, so the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ID-to-slot map; tv_select_cancel is slot 1 although it is the fourth parent field, so slot
    // numbers and casts must change together.
    sViewsWithIds.put(R.id.tv_select_cancel, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.rv_contacts, 4);
    sViewsWithIds.put(R.id.view_show_contact, 5);
  }

  @SuppressWarnings("unchecked")
  public DialogContactsSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots: the root plus five registered views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogContactsSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed as 2, 3, 4, 1, 5 to match etSearch, refreshLayout, rvContacts,
    // tvSelectCancel, viewShowContact.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.evdavo.whitepeachplanet.view.ContactShowView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding on it, so
    // DataBindingUtil.getBinding can recover it from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Posts the rebind for the next frame instead of running it now, so repeated invalidations
    // lead to one pass.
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
    // Same lock as invalidateAll, so a flag set during this pass is not overwritten halfway
    // through.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
