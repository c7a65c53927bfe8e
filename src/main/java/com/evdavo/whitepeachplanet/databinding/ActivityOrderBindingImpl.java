/*
 * Implements ActivityOrderBinding. Its constructor has mapBindings walk the root and collect 47
 * views into an array by the slot numbers in sViewsWithIds. It passes 46 of them to the superclass
 * and keeps slot 0, the root ConstraintLayout, for itself. Binding state is one dirty-flag word:
 * invalidateAll marks it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CalendarView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each put gives a view id a slot in the bindings array. Slot 0 is reserved for the root, so
    // these 46 ids fill slots 1 to 46.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.Ng, 1);
    sViewsWithIds.put(R.id.sd, 2);
    sViewsWithIds.put(R.id.si, 3);
    sViewsWithIds.put(R.id.I, 4);
    sViewsWithIds.put(R.id.mi, 5);
    sViewsWithIds.put(R.id.ej, 6);
    sViewsWithIds.put(R.id.Ic, 7);
    sViewsWithIds.put(R.id.jd, 8);
    sViewsWithIds.put(R.id.bf, 9);
    sViewsWithIds.put(R.id.ff, 10);
    sViewsWithIds.put(R.id.cf, 11);
    sViewsWithIds.put(R.id.df, 12);
    sViewsWithIds.put(R.id.e, 13);
    sViewsWithIds.put(R.id.f, 14);
    sViewsWithIds.put(R.id.d, 15);
    sViewsWithIds.put(R.id.ef, 16);
    sViewsWithIds.put(R.id.l4, 17);
    sViewsWithIds.put(R.id.n4, 18);
    sViewsWithIds.put(R.id.m4, 19);
    sViewsWithIds.put(R.id.s4, 20);
    sViewsWithIds.put(R.id.u4, 21);
    sViewsWithIds.put(R.id.t4, 22);
    sViewsWithIds.put(R.id.q4, 23);
    sViewsWithIds.put(R.id.r4, 24);
    sViewsWithIds.put(R.id.p4, 25);
    sViewsWithIds.put(R.id.o4, 26);
    sViewsWithIds.put(R.id.hd, 27);
    sViewsWithIds.put(R.id.id, 28);
    sViewsWithIds.put(R.id.gd, 29);
    sViewsWithIds.put(R.id.Sg, 30);
    sViewsWithIds.put(R.id.Yr, 31);
    sViewsWithIds.put(R.id.G2, 32);
    sViewsWithIds.put(R.id.Kc, 33);
    sViewsWithIds.put(R.id.Lc, 34);
    sViewsWithIds.put(R.id.t3, 35);
    sViewsWithIds.put(R.id.u3, 36);
    sViewsWithIds.put(R.id.s3, 37);
    sViewsWithIds.put(R.id.Bd, 38);
    sViewsWithIds.put(R.id.Dd, 39);
    sViewsWithIds.put(R.id.Cd, 40);
    sViewsWithIds.put(R.id.Ed, 41);
    sViewsWithIds.put(R.id.Fd, 42);
    sViewsWithIds.put(R.id.g0, 43);
    sViewsWithIds.put(R.id.E5, 44);
    sViewsWithIds.put(R.id.Jd, 45);
    sViewsWithIds.put(R.id.xh, 46);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 47 must be one more than the highest slot in sViewsWithIds, or the last view would fall
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  private ActivityOrderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in slot order. For example, R.id.d
    // was given slot 15, so bindings[15] comes first, as addRefereeArrowImage. Slot 1, the view
    // with R.id.Ng, comes near the end as secondBg. The 0 is the local field count, since no
    // fields are observed.
    super(bindingComponent, root, 0, (ImageView) bindings[15], (ConstraintLayout) bindings[13], (TextView) bindings[14], (ImageView) bindings[4], (ConstraintLayout) bindings[43], (CalendarView) bindings[32], (ImageView) bindings[37], (ConstraintLayout) bindings[35], (TextView) bindings[36], (ConstraintLayout) bindings[17], (RecyclerView) bindings[19], (TextView) bindings[18], (TextView) bindings[26], (ImageView) bindings[25], (ConstraintLayout) bindings[23], (TextView) bindings[24], (ConstraintLayout) bindings[20], (RecyclerView) bindings[22], (TextView) bindings[21], (ImageView) bindings[44], (NestedScrollView) bindings[7], (CalendarView) bindings[33], (CalendarView) bindings[34], (TextView) bindings[29], (LinearLayout) bindings[27], (TextView) bindings[28], (RecyclerView) bindings[8], (PlantToolBarLayout) bindings[2], (LinearLayout) bindings[38], (TextView) bindings[40], (TextView) bindings[39], (TextView) bindings[41], (RecyclerView) bindings[42], (TextView) bindings[45], (ConstraintLayout) bindings[9], (TextView) bindings[11], (RecyclerView) bindings[12], (RecyclerView) bindings[16], (TextView) bindings[10], (View) bindings[1], (TextView) bindings[30], (AppCompatButton) bindings[46], (TextView) bindings[5], (ConstraintLayout) bindings[3], (TextView) bindings[6], (RecyclerView) bindings[31]);
    // Slot 0 is the root; the superclass has no field for it, so it is kept here.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial -1 with a single pending bit. requestRebind schedules
        // executeBindings to clear it later, so hasPendingBindings stays true until that runs.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only resets the flags, under the same lock that invalidateAll uses; nothing is written to
      // the views.
      mDirtyFlags = 0;
    }
  }
}
