/*
 * Declares the abstract binding for the layout R.layout.O6 and holds a public final reference to
 * each view given an id there. These are three phase sets (background, Group, icon, a second icon,
 * title text and state text), icons and text for collection and house, ivName, the score
 * RelativeLayout and its text, an empty-phase text, the ConstraintLayout clAll and a
 * MagicalProgressBar. The static bind and inflate overloads route to ViewDataBinding with either
 * the default or a given component and cast the result. The constructor only stores the views it
 * is passed.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.MagicalProgressBar;

public abstract class XpjdCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgPhase1;

  @NonNull
  public final ImageView bgPhase2;

  @NonNull
  public final ImageView bgPhase3;

  @NonNull
  public final RelativeLayout bgScore;

  @NonNull
  public final ConstraintLayout clAll;

  /**
   * A ConstraintLayout Group passes its visibility to every view it references, so hiding one of
   * these hides all its referenced views at once.
   */
  @NonNull
  public final Group groupPhase1;

  @NonNull
  public final Group groupPhase2;

  @NonNull
  public final Group groupPhase3;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivPhase1;

  @NonNull
  public final ImageView ivPhase2;

  @NonNull
  public final ImageView ivPhase3;

  @NonNull
  public final ImageView ivPhaseLbx1;

  @NonNull
  public final ImageView ivPhaseLbx2;

  @NonNull
  public final ImageView ivPhaseLbx3;

  /**
   * Typed to the project's MagicalProgressBar, so callers can reach that class's own methods
   * without a cast.
   */
  @NonNull
  public final MagicalProgressBar magiclProgress;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvPhase1;

  @NonNull
  public final TextView tvPhase2;

  @NonNull
  public final TextView tvPhase3;

  @NonNull
  public final TextView tvPhaseEmpty;

  @NonNull
  public final TextView tvPhaseState1;

  @NonNull
  public final TextView tvPhaseState2;

  @NonNull
  public final TextView tvPhaseState3;

  @NonNull
  public final TextView tvScore;

  /**
   * Binds an already inflated view of this layout with the default DataBindingComponent.
   */
  public static XpjdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static XpjdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library maps R.layout.O6 to a subclass of this type.
   */
  @Deprecated
  public static XpjdCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (XpjdCardBinding)bind(component, view, R.layout.O6);
  }

  /**
   * parent provides layout parameters, and attachToParent decides whether the inflated root is
   * also added to it.
   */
  @Deprecated
  @NonNull
  public static XpjdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (XpjdCardBinding)inflateInternal(inflater, R.layout.O6, parent, attachToParent, component);
  }

  @NonNull
  public static XpjdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @Deprecated
  @NonNull
  public static XpjdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (XpjdCardBinding)inflateInternal(inflater, R.layout.O6, null, false, component);
  }

  /**
   * localFieldCount sizes ViewDataBinding's observable-field tracking. Parameter order defines
   * which view each field receives, so a concrete subclass's arguments must match it exactly.
   */
  public XpjdCardBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView bgPhase1, ImageView bgPhase2, ImageView bgPhase3, RelativeLayout bgScore,
      ConstraintLayout clAll, Group groupPhase1, Group groupPhase2, Group groupPhase3,
      ImageView ivCollection, ImageView ivHouse, ImageView ivName, ImageView ivPhase1,
      ImageView ivPhase2, ImageView ivPhase3, ImageView ivPhaseLbx1, ImageView ivPhaseLbx2,
      ImageView ivPhaseLbx3, MagicalProgressBar magiclProgress, TextView tvCollection,
      TextView tvHouse, TextView tvPhase1, TextView tvPhase2, TextView tvPhase3,
      TextView tvPhaseEmpty, TextView tvPhaseState1, TextView tvPhaseState2,
      TextView tvPhaseState3, TextView tvScore) {
    super(bindingComponent, root, localFieldCount);
    this.bgPhase1 = bgPhase1;
    this.bgPhase2 = bgPhase2;
    this.bgPhase3 = bgPhase3;
    this.bgScore = bgScore;
    this.clAll = clAll;
    this.groupPhase1 = groupPhase1;
    this.groupPhase2 = groupPhase2;
    this.groupPhase3 = groupPhase3;
    this.ivCollection = ivCollection;
    this.ivHouse = ivHouse;
    this.ivName = ivName;
    this.ivPhase1 = ivPhase1;
    this.ivPhase2 = ivPhase2;
    this.ivPhase3 = ivPhase3;
    this.ivPhaseLbx1 = ivPhaseLbx1;
    this.ivPhaseLbx2 = ivPhaseLbx2;
    this.ivPhaseLbx3 = ivPhaseLbx3;
    this.magiclProgress = magiclProgress;
    this.tvCollection = tvCollection;
    this.tvHouse = tvHouse;
    this.tvPhase1 = tvPhase1;
    this.tvPhase2 = tvPhase2;
    this.tvPhase3 = tvPhase3;
    this.tvPhaseEmpty = tvPhaseEmpty;
    this.tvPhaseState1 = tvPhaseState1;
    this.tvPhaseState2 = tvPhaseState2;
    this.tvPhaseState3 = tvPhaseState3;
    this.tvScore = tvScore;
  }
}
