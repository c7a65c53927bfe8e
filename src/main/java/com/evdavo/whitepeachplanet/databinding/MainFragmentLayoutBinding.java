/*
 * Declares the view fields of the main fragment layout and the static methods that produce a
 * binding for it. Each field is final and set once by the constructor, to which a subclass passes
 * thirty arguments in alphabetical order by name. headerLayout is the only field that holds the
 * binding of a nested layout rather than a view. A caller gets an instance either from bind, on a
 * view already built from R.layout.main_fragment_layout, or from inflate, which builds the tree.
 * The overloads without a component argument fill in the default component from DataBindingUtil
 * and delegate to the deprecated forms.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.evdavo.whitepeachplanet.view.RounderImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract because it leaves executeBindings and the other abstract members of ViewDataBinding to
 * a concrete subclass; callers hold this type and read the public fields.
 */
public abstract class MainFragmentLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bg;

  @NonNull
  public final CoordinatorLayout clScroll;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ConstraintLayout consDocumentSelect;

  @NonNull
  public final FrameLayout flTabRoot;

  /**
   * Unlike every other field this holds a binding, not a view; views inside the included header
   * layout are reached through that binding's own fields.
   */
  @NonNull
  public final MainHeadViewLayoutNewNewBinding headerLayout;

  @NonNull
  public final ImageView ivAddDocument;

  @NonNull
  public final RounderImageView ivDocumentAvatar;

  @NonNull
  public final ImageView ivDocumentAvatarBg;

  @NonNull
  public final ImageView ivOnLineRefresh;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llOnLineRefresh;

  @NonNull
  public final LinearLayout llPersonsReport;

  @NonNull
  public final LinearLayout llPersonsReportAll;

  @NonNull
  public final ImageView messageView;

  @NonNull
  public final RecyclerView recyclerReport;

  @NonNull
  public final RelativeLayout rlPreferenceSet1;

  @NonNull
  public final RelativeLayout rlPreferenceSet2;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final ShapeConstraintLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * stateLayoutDocument and stateLayoutReport share a type, so they are told apart only by name
   * and by position in the constructor.
   */
  @NonNull
  public final StateLayout stateLayoutDocument;

  @NonNull
  public final StateLayout stateLayoutReport;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final PlantToolBarLayout topMenuLayout;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvNewLabel1;

  @NonNull
  public final TextView tvNewLabel2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters are ordered alphabetically by field name, not grouped by type. Several
   * neighbours share a type, such as ivOnLineRefresh and ivSearch, rlPreferenceSet1 and
   * rlPreferenceSet2, or tvNewLabel1 and tvNewLabel2, so a subclass that passes arguments out of
   * order still compiles but binds the wrong views.
   */
  public MainFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View bg, CoordinatorLayout clScroll, ConstraintLayout clView,
      ConstraintLayout consDocumentSelect, FrameLayout flTabRoot,
      MainHeadViewLayoutNewNewBinding headerLayout, ImageView ivAddDocument,
      RounderImageView ivDocumentAvatar, ImageView ivDocumentAvatarBg, ImageView ivOnLineRefresh,
      ImageView ivSearch, LinearLayout llOnLineRefresh, LinearLayout llPersonsReport,
      LinearLayout llPersonsReportAll, ImageView messageView, RecyclerView recyclerReport,
      RelativeLayout rlPreferenceSet1, RelativeLayout rlPreferenceSet2,
      AppCompatImageView searchImage, ShapeConstraintLayout searchLayout, SmartRefreshLayout smart,
      StateLayout stateLayoutDocument, StateLayout stateLayoutReport, MagicIndicator tabLayout,
      PlantToolBarLayout topMenuLayout, TextView tvDocumentName, TextView tvNewLabel1,
      TextView tvNewLabel2, ViewPager2 viewPager) {
    // The base constructor keeps the component and root, and _localFieldCount sizes its table of
    // watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bg = bg;
    this.clScroll = clScroll;
    this.clView = clView;
    this.consDocumentSelect = consDocumentSelect;
    this.flTabRoot = flTabRoot;
    this.headerLayout = headerLayout;
    this.ivAddDocument = ivAddDocument;
    this.ivDocumentAvatar = ivDocumentAvatar;
    this.ivDocumentAvatarBg = ivDocumentAvatarBg;
    this.ivOnLineRefresh = ivOnLineRefresh;
    this.ivSearch = ivSearch;
    this.llOnLineRefresh = llOnLineRefresh;
    this.llPersonsReport = llPersonsReport;
    this.llPersonsReportAll = llPersonsReportAll;
    this.messageView = messageView;
    this.recyclerReport = recyclerReport;
    this.rlPreferenceSet1 = rlPreferenceSet1;
    this.rlPreferenceSet2 = rlPreferenceSet2;
    this.searchImage = searchImage;
    this.searchLayout = searchLayout;
    this.smart = smart;
    this.stateLayoutDocument = stateLayoutDocument;
    this.stateLayoutReport = stateLayoutReport;
    this.tabLayout = tabLayout;
    this.topMenuLayout = topMenuLayout;
    this.tvDocumentName = tvDocumentName;
    this.tvNewLabel1 = tvNewLabel1;
    this.tvNewLabel2 = tvNewLabel2;
    this.viewPager = viewPager;
  }

  public static MainFragmentLayoutBinding bind(@NonNull View view) {
    // Uses the component set through DataBindingUtil, which is null when none has been set.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class from the layout id, so the cast succeeds only for a
    // view built from main_fragment_layout.
    return (MainFragmentLayoutBinding)bind(component, view, R.layout.main_fragment_layout);
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // also added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null root and attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view receives no parent layout parameters.
    return (MainFragmentLayoutBinding)inflateInternal(inflater, R.layout.main_fragment_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overloads that take root and attachToRoot end here, and inflateInternal inflates the
    // layout through data binding and returns its binding.
    return (MainFragmentLayoutBinding)inflateInternal(inflater, R.layout.main_fragment_layout, root, attachToRoot, component);
  }
}
