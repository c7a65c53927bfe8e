/*
 * Wraps the layout R.layout.x4, whose ConstraintLayout root holds a filter icon, a LinearLayout, a
 * TextView, a plain View, and a RadioGroup along with five RadioButtons. Both inflate overloads
 * build the tree and delegate to bind. bind resolves all nine children once, in field order. At
 * the first absent id it throws a NullPointerException naming that id. After construction, the
 * binding only holds the references; it sets no listeners and keeps no selection state.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class LayoutHistoryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.y6; the field name is kept as spelled.
   */
  @NonNull
  public final ImageView ivFliter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCollections;

  @NonNull
  public final RadioButton rbComments;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbLooks;

  @NonNull
  public final RadioButton rbNewUp;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final View viewLine;

  @NonNull
  public static LayoutHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the call returns the layout's own ConstraintLayout root, not parent,
    // which is what bind and the cast below expect.
    View root = inflater.inflate(R.layout.x4, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutHistoryTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFliter,
      @NonNull LinearLayout llFilter, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbCollections, @NonNull RadioButton rbComments,
      @NonNull RadioButton rbHome, @NonNull RadioButton rbLooks, @NonNull RadioButton rbNewUp,
      @NonNull TextView tvFilter, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivFliter = ivFliter;
    this.llFilter = llFilter;
    this.radioGroup = radioGroup;
    this.rbCollections = rbCollections;
    this.rbComments = rbComments;
    this.rbHome = rbHome;
    this.rbLooks = rbLooks;
    this.rbNewUp = rbNewUp;
    this.tvFilter = tvFilter;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutHistoryTabBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break carries the failing id to the message;
    // for example, if R.id.y6 and R.id.X9 resolve but R.id.Wd does not, the message names R.id.Wd.
    missingId: {
      id = R.id.y6;
      ImageView ivFliter = ViewBindings.findChildViewById(rootView, id);
      if (ivFliter == null) {
        break missingId;
      }

      id = R.id.X9;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.Wd;
      // The assignment casts the found view to RadioGroup, so if the view at R.id.Wd is another
      // class, this throws ClassCastException rather than reporting a missing id.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.he;
      // The five buttons are each searched from rootView, not from radioGroup, so a lookup
      // succeeds wherever the button sits in the tree.
      RadioButton rbCollections = ViewBindings.findChildViewById(rootView, id);
      if (rbCollections == null) {
        break missingId;
      }

      id = R.id.ie;
      RadioButton rbComments = ViewBindings.findChildViewById(rootView, id);
      if (rbComments == null) {
        break missingId;
      }

      id = R.id.je;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.ke;
      RadioButton rbLooks = ViewBindings.findChildViewById(rootView, id);
      if (rbLooks == null) {
        break missingId;
      }

      id = R.id.le;
      RadioButton rbNewUp = ViewBindings.findChildViewById(rootView, id);
      if (rbNewUp == null) {
        break missingId;
      }

      id = R.id.xl;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.or;
      // Typed as plain View, so any view class at R.id.or is accepted without a cast failure.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException.
      return new LayoutHistoryTabBinding((ConstraintLayout) rootView, ivFliter, llFilter, radioGroup,
          rbCollections, rbComments, rbHome, rbLooks, rbNewUp, tvFilter, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
