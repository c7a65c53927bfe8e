/*
 * Binds the long-text pager layout, which has a ConstraintLayout root, a ViewPager2, an
 * InnerInterceptParentView, a page TextView and a LinearLayout indicator row. Callers either call
 * inflate, which builds the tree from R.layout.long_text_view_pager_layout and can add it to a
 * parent, or pass an existing root to bind. bind looks up the four views in a fixed order and
 * throws at the first one that is absent.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.InnerInterceptParentView;

public final class LongTextViewPagerLayoutBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the tree through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final TextView pageTextView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final InnerInterceptParentView viewPagerParentLayout;

  private LongTextViewPagerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull TextView pageTextView,
      @NonNull ViewPager2 viewPager, @NonNull InnerInterceptParentView viewPagerParentLayout) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.pageTextView = pageTextView;
    this.viewPager = viewPager;
    this.viewPagerParentLayout = viewPagerParentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongTextViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongTextViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still gives root the parent's layout parameters and leaves the
    // choice of adding it to the flag; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.long_text_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongTextViewPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block replaces nested ifs: a missing view breaks out with id still holding that
    // view's id.
    missingId: {
      // The lookups run in this order, so if several views are missing, the message names
      // indicator_layout first.
      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.page_text_view;
      TextView pageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_parent_layout;
      InnerInterceptParentView viewPagerParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParentLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the binding is built here after the root is
      // cast to ConstraintLayout.
      return new LongTextViewPagerLayoutBinding((ConstraintLayout) rootView, indicatorLayout,
          pageTextView, viewPager, viewPagerParentLayout);
    }
    // Turns the numeric id into its resource name so the exception message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // When the layout lacks a required view, callers get a NullPointerException at bind time
    // rather than a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
