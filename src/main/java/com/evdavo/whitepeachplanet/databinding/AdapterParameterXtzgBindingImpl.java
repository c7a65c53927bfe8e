/*
 * Fills one score TextView of R.layout.y1 from a Dignity object. The constructor reads 27 view
 * slots and passes thirteen TextViews to the parent. It also wraps twelve nested line roots, one
 * as a LineBinding and eleven as LineVerticalBinding. setData stores the object, sets dirty bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * flags under the lock, then writes the score's text, or null, into tvFenshu whenever either bit
 * was set.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterParameterXtzgBindingImpl extends AdapterParameterXtzgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 15 through 26, and every one of those slots is passed to the parent
        // constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ep, 15);
        sViewsWithIds.put(R.id.Ql, 16);
        sViewsWithIds.put(R.id.Pl, 17);
        sViewsWithIds.put(R.id.Qj, 18);
        sViewsWithIds.put(R.id.Wo, 19);
        sViewsWithIds.put(R.id.Eo, 20);
        sViewsWithIds.put(R.id.Fo, 21);
        sViewsWithIds.put(R.id.Go, 22);
        sViewsWithIds.put(R.id.Xo, 23);
        sViewsWithIds.put(R.id.lm, 24);
        sViewsWithIds.put(R.id.Do, 25);
        sViewsWithIds.put(R.id.lq, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView11;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView110;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView111;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView12;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView13;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView14;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView15;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView16;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView17;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView18;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView19;

    public AdapterParameterXtzgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 27 entries because the highest slot read is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AdapterParameterXtzgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. tvFenshu is slot 2, the only TextView not
        // listed by id and the only one this class writes to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // An empty slot leaves its nested binding null instead of failing, and the same holds for
        // each LineVerticalBinding below.
        this.mboundView01 = bindings[14] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[3] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView110 = bindings[12] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView111 = bindings[13] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView12 = bindings[4] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView13 = bindings[5] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView14 = bindings[6] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView15 = bindings[7] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView16 = bindings[8] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView17 = bindings[9] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView18 = bindings[10] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView19 = bindings[11] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((android.view.View) bindings[11]) : null;
        // tvFenshu gets its tag cleared like the containers because it is the view that receives
        // data.
        this.tvFenshu.setTag(null);
        setRootTag(root);
        // Forces a first pass, so tvFenshu is written even if setData is never called; in that
        // case it receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, dropping any earlier flags, which are covered
                // anyway because 0x2 triggers a full refresh.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is the only one accepted, and any other id returns false with nothing
        // stored.
        if (1 == variableId) {
            // A value that is not a Dignity makes this cast throw ClassCastException.
            setData((com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.Dignity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.Dignity Data) {
        // The value is stored before the flag is set, so a rebind triggered afterwards reads the
        // new object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 1 changed, then schedules executeBindings.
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
        // Copying and clearing under the lock means a setData arriving during the rest of this
        // method sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse.Dignity data = mData;
        java.lang.String dataScoreToString = null;
        java.lang.Long dataScore = null;

        // Mask 0x3 covers both flags, so 0x2 right after construction and 0x1 after setData both
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null data object or a null score leaves dataScoreToString null, which clears
                // tvFenshu rather than keeping stale text. A score of 85 becomes "85".
                if (data != null) {
                    // read data.score
                    dataScore = data.getScore();
                }


                if (dataScore != null) {
                    // read data.score.toString()
                    dataScoreToString = dataScore.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFenshu, dataScoreToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
