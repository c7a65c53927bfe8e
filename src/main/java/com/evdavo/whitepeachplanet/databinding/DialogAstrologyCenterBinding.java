/*
 * Binds the dialog_astrology_center layout to typed references for its root and twelve child
 * views. inflate builds the view tree, attaches it only on request, and hands the root to bind.
 * bind looks up every child by ID and passes them to the private constructor. The object only
 * holds references and sets no content, so callers fill the text views and give the two lists
 * their adapters after binding. bind throws rather than return a partial result, so any instance
 * it returns has every field non-null.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class DialogAstrologyCenterBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. getRoot returns it, and it is the view to show.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container, not a text view; callers add children or toggle it rather than set text on it.
   */
  @NonNull
  public final LinearLayout llDignity;

  @NonNull
  public final TextView name;

  /**
   * This list and recyclerviewStatus are separate widgets with their own IDs. Neither shows rows
   * until the caller gives it an adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerviewStatus;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvPhaseEmpty;

  @NonNull
  public final TextView tvSignDegree;

  @NonNull
  public final TextView tvSignName;

  @NonNull
  public final TextView tvSignSymbol;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSymbol;

  /**
   * Private, so bind is the only way to build an instance, which keeps the all-non-null rule
   * intact.
   */
  private DialogAstrologyCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDignity, @NonNull TextView name, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerviewStatus, @NonNull TextView tvHouse,
      @NonNull TextView tvPhaseEmpty, @NonNull TextView tvSignDegree, @NonNull TextView tvSignName,
      @NonNull TextView tvSignSymbol, @NonNull TextView tvSource, @NonNull TextView tvState,
      @NonNull TextView tvSymbol) {
    this.rootView = rootView;
    this.llDignity = llDignity;
    this.name = name;
    this.recyclerView = recyclerView;
    this.recyclerviewStatus = recyclerviewStatus;
    this.tvHouse = tvHouse;
    this.tvPhaseEmpty = tvPhaseEmpty;
    this.tvSignDegree = tvSignDegree;
    this.tvSignName = tvSignName;
    this.tvSignSymbol = tvSignSymbol;
    this.tvSource = tvSource;
    this.tvState = tvState;
    this.tvSymbol = tvSymbol;
  }

  /**
   * Gives callers the layout root already typed as LinearLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout parameters are not resolved against a container, and the
   * result stays detached.
   */
  @NonNull
  public static DialogAstrologyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAstrologyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false even when attaching keeps root as the layout's own top
    // view; passing true would make LayoutInflater return the parent instead.
    View root = inflater.inflate(R.layout.dialog_astrology_center, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, but the root must be a LinearLayout or the cast in
   * the return throws ClassCastException.
   */
  @NonNull
  public static DialogAstrologyCenterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break out of this block skips the return and falls through to the error path below.
    missingId: {
      id = R.id.ll_dignity;
      // Searches below rootView for the ID and returns null when no view has it.
      LinearLayout llDignity = ViewBindings.findChildViewById(rootView, id);
      if (llDignity == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Check order decides which ID is reported: if both recycler_view and tv_state are absent,
      // recycler_view is named.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview_status;
      RecyclerView recyclerviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_house;
      TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tv_phase_empty;
      TextView tvPhaseEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseEmpty == null) {
        break missingId;
      }

      id = R.id.tv_sign_degree;
      TextView tvSignDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDegree == null) {
        break missingId;
      }

      id = R.id.tv_sign_name;
      TextView tvSignName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignName == null) {
        break missingId;
      }

      id = R.id.tv_sign_symbol;
      TextView tvSignSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSignSymbol == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new DialogAstrologyCenterBinding((LinearLayout) rootView, llDignity, name, recyclerView,
          recyclerviewStatus, tvHouse, tvPhaseEmpty, tvSignDegree, tvSignName, tvSignSymbol,
          tvSource, tvState, tvSymbol);
    }
    // getResourceName gives the full package:type/entry form; a missing tv_symbol is reported as
    // com.evdavo.whitepeachplanet:id/tv_symbol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
