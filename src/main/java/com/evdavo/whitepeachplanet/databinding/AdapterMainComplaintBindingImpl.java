/*
 * Implements the complaint item binding: it maps the layout's root, name, content and check box,
 * then copies the bean's content and name into their text views. setData ORs in bit 0x1 and
 * invalidateAll sets 0x2, and both request a rebind. executeBindings reads and clears the flags
 * under the object lock before reading the bean. Both text views share the same 0x3 mask, so
 * either bit refreshes them together.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.fun.Constants;

public class AdapterMainComplaintBindingImpl extends AdapterMainComplaintBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // R.id.O0 goes into slot 3, which the constructor passes as the check box; slots 0 to 2 hold
    // the root, the name and the content.
    sViewsWithIds.put(R.id.O0, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public AdapterMainComplaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterMainComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Only views reached by binding markers have their tags cleared; the check box was located by
    // id instead.
    this.content.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed; 0x2 still matches the 0x3 mask, so the next pass rewrites both
        // texts.
        mDirtyFlags = 0x2L;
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
    if (1 == variableId) {
      setData((Constants.ComplaintBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable Constants.ComplaintBean Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property id 1 are notified before the views refresh on the rebind.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock keeps a concurrent setData for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Constants.ComplaintBean data = mData;
    String dataContent = null;
    String dataName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both strings stay null and the two text views are cleared.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.name
                    dataName = data.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.content, dataContent);
        TextViewBindingAdapter.setText(this.name, dataName);
    }
  }
  /**
   * Starts as all ones until the constructor's invalidateAll sets it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
