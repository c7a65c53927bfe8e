/*
 * Exposes nineteen views of layout R.layout.M as final fields, among them a RichEditText, a
 * PublishContentView, a FragmentContainerView, two RecyclerViews, three ImageViews and five
 * TextViews. It also provides static factories that produce a binding holding them. Inflate
 * overloads build the tree from R.layout.M, and bind overloads wrap an existing root. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, and only those call into ViewDataBinding. ActivityIntroductionBindingImpl finds
 * the views and calls the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RichEditText;
import com.evdavo.whitepeachplanet.view.publish.PublishContentView;

public abstract class ActivityIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView bottomContainerView;

  /**
   * clMain is the layout's root view; ActivityIntroductionBindingImpl passes slot 0 of its binding
   * array here.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RichEditText etRich;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llInputContent;

  @NonNull
  public final LinearLayout llSwich;

  @NonNull
  public final PublishContentView publishContent;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final RecyclerView rvCustomeTag;

  @NonNull
  public final RecyclerView rvRecommendTag;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumHint;

  /**
   * Typed only as View, so callers can change its visibility, size or background but get no
   * widget-specific methods.
   */
  @NonNull
  public final View viewInputLine;

  /**
   * Parameter order must match what ActivityIntroductionBindingImpl passes, because each argument
   * is assigned to the field of the same name. Swapping two parameters of the same type, such as
   * two of the five TextViews, would still compile but point the fields at the wrong views.
   */
  public ActivityIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView bottomContainerView, ConstraintLayout clMain, RichEditText etRich,
      FrameLayout fragmentContainer, ImageView ivKeyboard, ImageView ivRefresh, ImageView ivVoice,
      LinearLayout llInputContent, LinearLayout llSwich, PublishContentView publishContent,
      ConstraintLayout rlContent, RecyclerView rvCustomeTag, RecyclerView rvRecommendTag,
      TextView textView2, TextView textView3, TextView textView4, TextView tvNum, TextView tvNumHint,
      View viewInputLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainerView = bottomContainerView;
    this.clMain = clMain;
    this.etRich = etRich;
    this.fragmentContainer = fragmentContainer;
    this.ivKeyboard = ivKeyboard;
    this.ivRefresh = ivRefresh;
    this.ivVoice = ivVoice;
    this.llInputContent = llInputContent;
    this.llSwich = llSwich;
    this.publishContent = publishContent;
    this.rlContent = rlContent;
    this.rvCustomeTag = rvCustomeTag;
    this.rvRecommendTag = rvRecommendTag;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvNum = tvNum;
    this.tvNumHint = tvNumHint;
    this.viewInputLine = viewInputLine;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new root is added to root. When it is false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.M, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroductionBinding>inflateInternal(inflater, R.layout.M, null, false, component);
  }

  public static ActivityIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is expected to come from R.layout.M; the library's result is cast to this type.
   */
  @Deprecated
  public static ActivityIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIntroductionBinding)bind(component, view, R.layout.M);
  }
}
