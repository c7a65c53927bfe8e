/*
 * View binding for R.layout.n2 that exposes eight required child views of a LinearLayout root: two
 * LinearLayouts, an EditText, an ImageView, a RecyclerView and three TextViews. Each inflate
 * overload goes through bind. bind resolves every id in a fixed order and builds the instance only
 * when all lookups succeed, so a binding never holds a null view. The private constructor only
 * stores what bind found.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class DialogOrderCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RecyclerView recyclerViewStar;

  @NonNull
  public final TextView tvCommentState;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSure;

  /**
   * Reached only from bind, after every view has been checked as non-null.
   */
  private DialogOrderCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editLayout,
      @NonNull EditText input, @NonNull ImageView ivClose, @NonNull LinearLayout llComment,
      @NonNull RecyclerView recyclerViewStar, @NonNull TextView tvCommentState,
      @NonNull TextView tvNum, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.input = input;
    this.ivClose = ivClose;
    this.llComment = llComment;
    this.recyclerViewStar = recyclerViewStar;
    this.tvCommentState = tvCommentState;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static DialogOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters. The view is
    // added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.n2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCommentBinding bind(@NonNull View rootView) {
    // Lookups run in this order, and the first missing id stops the method. For example, if
    // R.id.Z2 is found but R.id.a5 is absent, the exception names the R.id.a5 resource and no
    // later id is checked.
    LinearLayout editLayout = ViewBindings.findChildViewById(rootView, R.id.Z2);
    if (editLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.Z2)));
    }
    EditText input = ViewBindings.findChildViewById(rootView, R.id.a5);
    if (input == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.a5)));
    }
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.X5);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.X5)));
    }
    LinearLayout llComment = ViewBindings.findChildViewById(rootView, R.id.D9);
    if (llComment == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.D9)));
    }
    // The RecyclerView is returned as found. No adapter or layout manager is set on it here.
    RecyclerView recyclerViewStar = ViewBindings.findChildViewById(rootView, R.id.Je);
    if (recyclerViewStar == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.Je)));
    }
    TextView tvCommentState = ViewBindings.findChildViewById(rootView, R.id.wk);
    if (tvCommentState == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.wk)));
    }
    TextView tvNum = ViewBindings.findChildViewById(rootView, R.id.zn);
    if (tvNum == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.zn)));
    }
    TextView tvSure = ViewBindings.findChildViewById(rootView, R.id.pp);
    if (tvSure == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.pp)));
    }
    // The cast needs the inflated root itself to be a LinearLayout. Any other root type throws
    // ClassCastException even when all the children exist.
    return new DialogOrderCommentBinding((LinearLayout) rootView, editLayout, input, ivClose,
        llComment, recyclerViewStar, tvCommentState, tvNum, tvSure);
  }
}
