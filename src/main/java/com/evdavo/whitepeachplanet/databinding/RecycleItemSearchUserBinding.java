/*
 * Gives typed access to five views of layout R.layout.u5: one image and four text views. The
 * binding is created by inflating that layout or attached to an existing tree from it. All
 * overloads end in a ViewDataBinding helper called with R.layout.u5. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent() through, and the constructor stores views
 * that RecycleItemSearchUserBindingImpl has already cast.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class RecycleItemSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvArticleNums;

  @NonNull
  public final TextView tvDescribeNums;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final TextView tvUserId;

  /**
   * Parameters come in the order ivTitle, tvArticleNums, tvDescribeNums, tvNames, tvUserId,
   * matching slots 1 to 5 of the mapped array in the subclass.
   */
  public RecycleItemSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitle, TextView tvArticleNums, TextView tvDescribeNums, TextView tvNames, TextView tvUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.tvArticleNums = tvArticleNums;
    this.tvDescribeNums = tvDescribeNums;
    this.tvNames = tvNames;
    this.tvUserId = tvUserId;
  }

  @NonNull
  public static RecycleItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root provides layout parameters only; if true, the new view
    // becomes its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.u5 and yields the binding the library creates for that
    // layout.
    return ViewDataBinding.<RecycleItemSearchUserBinding>inflateInternal(inflater, R.layout.u5, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleItemSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent leaves the root view without layout parameters.
    return ViewDataBinding.<RecycleItemSearchUserBinding>inflateInternal(inflater, R.layout.u5, null, false, component);
  }

  /**
   * Wraps views already inflated from R.layout.u5 instead of creating new ones.
   */
  public static RecycleItemSearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleItemSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from any other layout makes this cast fail.
    return (RecycleItemSearchUserBinding)bind(component, view, R.layout.u5);
  }
}
