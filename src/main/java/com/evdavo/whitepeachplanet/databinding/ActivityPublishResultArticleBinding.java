/*
 * Exposes the views of the activity_publish_result_article layout as typed fields: an icon, a
 * StateLayout, two result text views and a nested binding for the included title layout. Static
 * inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.activity_publish_result_article, and bind overloads reach ViewDataBinding.bind with the
 * same id, so the data binding library builds the concrete binding. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;

public abstract class ActivityPublishResultArticleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A StateLayout from the com.drake.statelayout library, a container that switches between
   * different content states.
   */
  @NonNull
  public final StateLayout stateLayout;

  /**
   * A nested binding for the included layout_title; its views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvResultDesc;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Parameters follow alphabetical order by field name, so a subclass must pass each view in that
   * order, not in layout order.
   */
  public ActivityPublishResultArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivIcon, StateLayout stateLayout,
      LayoutTitleBinding title, TextView tvResultDesc, TextView tvResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.stateLayout = stateLayout;
    this.title = title;
    this.tvResultDesc = tvResultDesc;
    this.tvResultTitle = tvResultTitle;
  }

  @NonNull
  public static ActivityPublishResultArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishResultArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on to the two-argument overload, which inflates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishResultArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_result_article, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPublishResultArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root during inflation.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_result_article, root, attachToRoot, component);
  }

  public static ActivityPublishResultArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishResultArticleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from activity_publish_result_article, because the library
    // selects the binding by that layout id.
    return (ActivityPublishResultArticleBinding) ViewDataBinding.bind(component, view, R.layout.activity_publish_result_article);
  }
}
