/*
 * Implements the InfoSource item binding: it maps the inflated tree into the three view fields and
 * copies the item's name into tvName. Changes are tracked in mDirtyFlags, where setData ORs in bit
 * 0x1, invalidateAll sets 0x2, and each asks the base class for a rebind. executeBindings later
 * reads and clears the flags under the object lock, then pushes the name to the text view if
 * either bit was set. Only variable id 1 is accepted, and it is routed to setData.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.InfoSourceBean;

public class AdapterInfoSourcesBindingImpl extends AdapterInfoSourcesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view with id R.id.O6 goes into slot 2 of the bindings array, which the constructor casts
    // to the ImageView; slots 0 and 1 hold the root and the name text view.
    sViewsWithIds.put(R.id.O6, 2);
  }

  public AdapterInfoSourcesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots are mapped: the root layout, the name text view and the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterInfoSourcesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the binding markers left on these views; setRootTag then tags the root with this
    // binding so a later bind call can find it.
    this.llInfo.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Forces the first binding pass so tvName reflects the current data, null at this point.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, wiping any earlier bits; 0x2 alone still matches the 0x3 mask
        // in executeBindings.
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
      setData((InfoSourceBean.InfoSource) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable InfoSourceBean.InfoSource Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property id 1 are told before the views refresh, and getData already returns
    // the new value.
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
      // Snapshot and reset happen together under the lock, so a setData arriving during this pass
      // sets fresh bits and requests another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InfoSourceBean.InfoSource data = mData;
    String dataName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves dataName null, which clears the text view.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvName, dataName);
    }
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
