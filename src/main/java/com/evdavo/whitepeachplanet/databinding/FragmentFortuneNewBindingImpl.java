/*
 * Builds the concrete binding for R.layout.c3. A static table sends thirteen view ids to slots 1
 * to 13, and mapBindings fills a 14-slot array with the root in slot 0. The private constructor
 * casts each slot to its field type and passes them to the parent in parameter order. With no
 * bound values, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty flag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class FragmentFortuneNewBindingImpl extends FragmentFortuneNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are array indexes for mapBindings. For example, the view with id R3 goes to
        // slot 8 and becomes fortuneCard.
        sViewsWithIds.put(R.id.ad, 1);
        sViewsWithIds.put(R.id.f1, 2);
        sViewsWithIds.put(R.id.ni, 3);
        sViewsWithIds.put(R.id.Bb, 4);
        sViewsWithIds.put(R.id.Q5, 5);
        sViewsWithIds.put(R.id.T6, 6);
        sViewsWithIds.put(R.id.M7, 7);
        sViewsWithIds.put(R.id.R3, 8);
        sViewsWithIds.put(R.id.e2, 9);
        sViewsWithIds.put(R.id.oi, 10);
        sViewsWithIds.put(R.id.Cb, 11);
        sViewsWithIds.put(R.id.R5, 12);
        sViewsWithIds.put(R.id.O7, 13);
    }

    public FragmentFortuneNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus thirteen mapped ids, so it must change whenever the table does.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFortuneNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes clRoot, so this layout's root must be a ConstraintLayout. The
        // top-bar views come in pairs: slots 3, 4, 5, 6 and 7 feed the first bar, and slots 10,
        // 11, 12 and 13 feed the Main bar.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[9]
            , (com.evdavo.whitepeachplanet.ui.widget.FortuneCardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[3]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[10]
            );
        // Unlike the community binding, the root here is a named field, so its tag is cleared
        // through clRoot before setRootTag stores this binding on the root.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1L, marks a pending pass, and it overwrites the all-ones value
                // set at construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any id and value without storing them and always reports success.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable was registered, so field changes never schedule a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here. Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
