/*
 * Builds ActivityAddrecordBinding from a flat array of 26 view slots that mapBindings fills from
 * the root view. sViewsWithIds gives each view id a fixed slot from 9 to 25, and those slots feed
 * the superclass fields. Slot 0 is the root layout and slot 1 a container layout. Slots 2 to 8 are
 * wrapped with LineBinding.bind when present. The class has no variables or observed fields, so
 * the single dirty flag only records whether a rebind is pending.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityAddrecordBindingImpl extends ActivityAddrecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are indexes into the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Kb, 9);
    sViewsWithIds.put(R.id.gq, 10);
    sViewsWithIds.put(R.id.va, 11);
    sViewsWithIds.put(R.id.zm, 12);
    sViewsWithIds.put(R.id.o9, 13);
    sViewsWithIds.put(R.id.zp, 14);
    sViewsWithIds.put(R.id.c9, 15);
    sViewsWithIds.put(R.id.sj, 16);
    sViewsWithIds.put(R.id.M9, 17);
    sViewsWithIds.put(R.id.Nk, 18);
    sViewsWithIds.put(R.id.r0, 19);
    sViewsWithIds.put(R.id.la, 20);
    sViewsWithIds.put(R.id.am, 21);
    sViewsWithIds.put(R.id.Z9, 22);
    sViewsWithIds.put(R.id.Kl, 23);
    sViewsWithIds.put(R.id.k3, 24);
    sViewsWithIds.put(R.id.pj, 25);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public ActivityAddrecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 26 slots because the highest index used is 25.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityAddrecordBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
    // Slot indexes do not follow field order; for example btnSwitch comes from slot 19 while
    // etName comes from slot 24. The local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0
        , (com.evdavo.whitepeachplanet.view.SwitchButton) bindings[19]
        , (android.widget.EditText) bindings[24]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (android.widget.LinearLayout) bindings[1];
    this.containerLayout.setTag(null);
    Object temp1 = bindings[2];
    // Each of slots 2 to 8 may be empty; the matching lineBinding field is then null and must be
    // checked before use.
    this.lineBinding1 = temp1 !=null? LineBinding.bind((View) temp1) : null;
    Object temp2 = bindings[3];
    this.lineBinding2 = temp2 !=null? LineBinding.bind((View) temp2) : null;
    Object temp3 = bindings[4];
    this.lineBinding3 = temp3 !=null? LineBinding.bind((View) temp3) : null;
    Object temp4 = bindings[5];
    this.lineBinding4 = temp4 !=null? LineBinding.bind((View) temp4) : null;
    Object temp5 = bindings[6];
    this.lineBinding5 = temp5 !=null? LineBinding.bind((View) temp5) : null;
    Object temp6 = bindings[7];
    this.lineBinding6 = temp6 !=null? LineBinding.bind((View) temp6) : null;
    Object temp7 = bindings[8];
    this.lineBinding7 = temp7 !=null? LineBinding.bind((View) temp7) : null;
    // Attaches this binding to the root view, so a later bind on that view can find it.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, which executeBindings then clears.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is read and written only under this object's lock, in this method,
    // hasPendingBindings and executeBindings.
    synchronized(this) {
        // One bit is enough because there is no variable that needs a flag of its own.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or invalidateAll until executeBindings runs.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is never a change to react to, so no rebind is requested here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so clearing the flag is the whole bind step.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * Each field is null when its slot in the bindings array was empty.
   */
  private final @Nullable LineBinding lineBinding1;
  private final @Nullable LineBinding lineBinding2;
  private final @Nullable LineBinding lineBinding3;
  private final @Nullable LineBinding lineBinding4;
  private final @Nullable LineBinding lineBinding5;
  private final @Nullable LineBinding lineBinding6;
  private final @Nullable LineBinding lineBinding7;
  private final @NonNull LinearLayout containerLayout;
}
