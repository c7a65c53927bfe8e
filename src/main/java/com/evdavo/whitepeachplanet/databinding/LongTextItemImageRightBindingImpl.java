/*
 * Binds the views of the long-text item layout with an image on the right to the fields of its
 * abstract parent, and keeps a dirty-flag word that records whether a rebind is pending. The
 * public constructor maps the view tree into a slot array, and the private one casts each slot
 * into the parent constructor and then invalidates. executeBindings only clears the flag, because
 * the layout has no variables to push into its views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class LongTextItemImageRightBindingImpl extends LongTextItemImageRightBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds; slot 0 is kept for
        // the root, so these ten ids fill slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 1);
        sViewsWithIds.put(R.id.item_content_layout, 2);
        sViewsWithIds.put(R.id.item_title_tv, 3);
        sViewsWithIds.put(R.id.image_layout, 4);
        sViewsWithIds.put(R.id.item_content_tv, 5);
        sViewsWithIds.put(R.id.item_image, 6);
        sViewsWithIds.put(R.id.tv_full, 7);
        sViewsWithIds.put(R.id.view_voice, 8);
        sViewsWithIds.put(R.id.bottom_layout, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LongTextItemImageRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must be one more than the highest slot stored above, because the returned
        // array is indexed by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LongTextItemImageRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.MultiArticleBottomView) bindings[9]
            , (bindings[1] != null) ? com.evdavo.whitepeachplanet.databinding.LayoutArticleHeadBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evdavo.whitepeachplanet.view.RounderImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[10]
            , (com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then registers this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to mDirtyFlags are guarded by this object's lock because invalidation and the
        // binding pass can run on different threads.
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and returns true without storing the value.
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
            // Only clears the pending flag, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
