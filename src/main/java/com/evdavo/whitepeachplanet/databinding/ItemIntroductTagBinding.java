/*
 * Gives typed access to the three views of the R.layout.Z3 layout and holds one bindable
 * IntroductionBean. Every static bind and inflate overload ends in a ViewDataBinding call with
 * R.layout.Z3. The one-argument and three-argument forms pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated twins. A concrete subclass hands
 * the resolved views to the constructor and implements setData. getData just returns whatever
 * setData last stored.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.IntroductionBean;

public abstract class ItemIntroductTagBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llTagBg;

    @NonNull
    public final TextView tvTags;

    @Bindable
    protected IntroductionBean mData;

    public static ItemIntroductTagBinding bind(@NonNull View view) {
        // Delegates to the deprecated overload with the app's default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIntroductTagBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemIntroductTagBinding)ViewDataBinding.bind(component, view, R.layout.Z3);
    }

    @NonNull
    public static ItemIntroductTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemIntroductTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: a null root and false attachToRoot mean the caller must add getRoot()
        // to a parent itself.
        return (ItemIntroductTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Z3, null, false, component);
    }

    @NonNull
    public static ItemIntroductTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemIntroductTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemIntroductTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Z3, root, attachToRoot,
            component);
    }

    public ItemIntroductTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, LinearLayout llTagBg,
        TextView tvTags) {
        // The int passed up is the number of observable local fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llTagBg = llTagBg;
        this.tvTags = tvTags;
    }

    /**
     * The subclass implements this: it stores the bean, marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setData(@Nullable IntroductionBean data);

    @Nullable
    public IntroductionBean getData() {
        return mData;
    }
}
