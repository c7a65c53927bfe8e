/*
 * Declares typed handles to the views of one screen: five RadioButtons, a RadioGroup, an included
 * title binding and five AppCompatTextViews. Callers get an instance from the bind or inflate
 * factories. Each factory hands R.layout.j to ViewDataBinding and casts the result. The concrete
 * subclass supplies every view through the constructor, and the fields stay fixed after that.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityAstrolagerChangeBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton rb01;

    @NonNull
    public final RadioButton rb02;

    @NonNull
    public final RadioButton rb03;

    @NonNull
    public final RadioButton rb04;

    @NonNull
    public final RadioButton rb05;

    @NonNull
    public final RadioGroup rgGroup;

    @NonNull
    public final LayoutTitleBinding title;

    @NonNull
    public final AppCompatTextView tvAsHxid;

    @NonNull
    public final AppCompatTextView tvAsName;

    @NonNull
    public final AppCompatTextView tvAsPhone;

    @NonNull
    public final AppCompatTextView tvAsUserId;

    @NonNull
    public final AppCompatTextView tvTips;

    public static ActivityAstrolagerChangeBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, passing DataBindingUtil.getDefaultComponent() as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAstrolagerChangeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent supplies layout parameters, and the inflated root joins it only when
        // attachToRoot is true.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAstrolagerChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view has to be the root of an R.layout.j tree, because the returned binding is cast
        // to this class.
        return (ActivityAstrolagerChangeBinding) ViewDataBinding.bind(component, view, R.layout.j);
    }

    @Deprecated
    @NonNull
    public static ActivityAstrolagerChangeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // Delegates inflation to ViewDataBinding, which builds the tree for R.layout.j and returns
        // its binding, cast to this class.
        return (ActivityAstrolagerChangeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ActivityAstrolagerChangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and attachToRoot false, the returned root is left detached, and the
        // caller has to place it in a container.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAstrolagerChangeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        return (ActivityAstrolagerChangeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.j, null, false, component);
    }

    /**
     * The subclass passes all fifteen arguments by position. Two swapped arguments of the same
     * type, such as tvAsName and tvAsPhone, would still compile but would point each field at the
     * wrong view.
     */
    public ActivityAstrolagerChangeBinding(Object bindingComponent, View view, int localFieldCount, RadioButton rb01, RadioButton rb02, RadioButton rb03, RadioButton rb04, RadioButton rb05, RadioGroup rgGroup, LayoutTitleBinding binding, AppCompatTextView tvAsHxid, AppCompatTextView tvAsName, AppCompatTextView tvAsPhone, AppCompatTextView tvAsUserId, AppCompatTextView tvTips) {
        super(bindingComponent, view, localFieldCount);
        this.rb01 = rb01;
        this.rb02 = rb02;
        this.rb03 = rb03;
        this.rb04 = rb04;
        this.rb05 = rb05;
        this.rgGroup = rgGroup;
        this.title = binding;
        this.tvAsHxid = tvAsHxid;
        this.tvAsName = tvAsName;
        this.tvAsPhone = tvAsPhone;
        this.tvAsUserId = tvAsUserId;
        this.tvTips = tvTips;
    }
}
