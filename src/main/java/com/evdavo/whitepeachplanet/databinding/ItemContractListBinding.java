/*
 * Abstract data-binding holder for layout R.layout.N3 that exposes eleven views, among them a
 * SwipeMenuLayout, a UserTagView and several TextViews. Instances come from
 * ViewDataBinding.inflateInternal or the inherited bind, which choose ItemContractListBindingImpl
 * by the layout id. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking versions. The fields are final and set only once, in the
 * constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;
import com.evdavo.whitepeachplanet.view.SwipeMenuLayout;
import com.evdavo.whitepeachplanet.view.compose.UserTagView;

public abstract class ItemContractListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final RounderImageView ivTitle;

  @NonNull
  public final UserTagView llAstrologer;

  /**
   * ItemContractListBindingImpl fills this field from bindings slot 0, which holds the layout
   * root.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFireNums;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvTimes;

  /**
   * Arguments arrive in the order ItemContractListBindingImpl passes them. _localFieldCount is the
   * number of observable fields tracked by ViewDataBinding, and that subclass passes 0.
   */
  public ItemContractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayout, ImageView ivFire, RounderImageView ivTitle,
      UserTagView llAstrologer, SwipeMenuLayout swipeMenuLayout, TextView tvDelete,
      TextView tvDescribe, TextView tvFireNums, TextView tvNames, TextView tvNums,
      TextView tvTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.ivFire = ivFire;
    this.ivTitle = ivTitle;
    this.llAstrologer = llAstrologer;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvDescribe = tvDescribe;
    this.tvFireNums = tvFireNums;
    this.tvNames = tvNames;
    this.tvNums = tvNums;
    this.tvTimes = tvTimes;
  }

  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.N3 and returns the library's binding for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.N3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant never attaches, because it has no parent to attach to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.N3, null, false, component);
  }

  public static ItemContractListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContractListBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks the implementation up by layout id; the cast holds only when the
    // view was inflated from R.layout.N3.
    return (ItemContractListBinding)bind(component, view, R.layout.N3);
  }
}
