/*
 * Holds typed handles for a wallet layout of thirteen views: two images, a checkbox, a
 * RecyclerView and nine text views. It also offers static factories that inflate R.layout.e0 or
 * bind an existing view and return this type. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to overloads that call inflateInternal or bind with the
 * layout id and cast the result.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

 /**
  * Every field is final and set once by the constructor, so the view references never change after
  * binding.
  */
 public abstract class ActivityMyWalletBinding extends ViewDataBinding {


    // variables
    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final AppCompatCheckBox cbSelect;

    @NonNull
    public final ImageView ivVerticalLine;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView tvCustomerService;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvRecharge;

    @NonNull
    public final TextView tvRechargeHelp;

    @NonNull
    public final TextView tvRechargeText;

    @NonNull
    public final TextView tvRemain;

    // variables end

    public ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bgImage
        , AppCompatCheckBox cbSelect
        , ImageView ivVerticalLine
        , RecyclerView recycleview
        , TextView text1
        , TextView text2
        , TextView text4
        , TextView tvCustomerService
        , TextView tvMoney
        , TextView tvRecharge
        , TextView tvRechargeHelp
        , TextView tvRechargeText
        , TextView tvRemain
    ) {
        // The subclass passes 0 as _localFieldCount, because this layout observes nothing.
        super( _bindingComponent, _root, _localFieldCount );
        // Parameter order matters: the subclass passes views by position, so reordering these
        // parameters would give fields the wrong view objects, or casts of the wrong type.
        this.bgImage = bgImage;
        this.cbSelect = cbSelect;
        this.ivVerticalLine = ivVerticalLine;
        this.recycleview = recycleview;
        this.text1 = text1;
        this.text2 = text2;
        this.text4 = text4;
        this.tvCustomerService = tvCustomerService;
        this.tvMoney = tvMoney;
        this.tvRecharge = tvRecharge;
        this.tvRechargeHelp = tvRechargeHelp;
        this.tvRechargeText = tvRechargeText;
        this.tvRemain = tvRemain;
    }

    
    /**
     * With attachToRoot true the inflated view is added to root. root may be null.
     */
    public static @NonNull ActivityMyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
    }
    
    @Deprecated
    public static @NonNull ActivityMyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on layout e0 resolving to a subclass of this type.
        return (ActivityMyWalletBinding)androidx.databinding.ViewDataBinding.inflateInternal( inflater, R.layout.e0, root, attachToRoot, component );
    }
    
     public static @NonNull ActivityMyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
     }
    
     @Deprecated
     public static @NonNull ActivityMyWalletBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout params from a parent.
        return (ActivityMyWalletBinding)androidx.databinding.ViewDataBinding.inflateInternal( inflater, R.layout.e0, null, false, component );
     }
    
     public static @NonNull ActivityMyWalletBinding bind(@NonNull android.view.View view) {
        return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
     }
     
     @Deprecated
    
     public static @NonNull ActivityMyWalletBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from e0. A view from another layout would fail the cast.
        return (ActivityMyWalletBinding)bind(component, view, R.layout.e0);
     }
}
