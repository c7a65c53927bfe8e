/*
 * Binds layout R.layout.k2 to nine TextViews held under a LinearLayout root. inflate creates the
 * view tree and passes its root to bind; bind may also be called on an existing root. Lookups run
 * in the order name, tvAstrology, tvGod, tvGodStar, tvGodSymbol, tvHouseSymbol, tvLord,
 * tvLordSymbol, tvStar. The first lookup that returns null ends binding with a
 * NullPointerException naming its id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class DialogHouseCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAstrology;

  @NonNull
  public final TextView tvGod;

  @NonNull
  public final TextView tvGodStar;

  @NonNull
  public final TextView tvGodSymbol;

  @NonNull
  public final TextView tvHouseSymbol;

  @NonNull
  public final TextView tvLord;

  @NonNull
  public final TextView tvLordSymbol;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public static DialogHouseCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attach stays false so that bind
    // receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.k2, parent, false);
    // Needs a non-null parent whenever this flag is true, as parent is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogHouseCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView tvAstrology, @NonNull TextView tvGod, @NonNull TextView tvGodStar,
      @NonNull TextView tvGodSymbol, @NonNull TextView tvHouseSymbol, @NonNull TextView tvLord,
      @NonNull TextView tvLordSymbol, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.name = name;
    this.tvAstrology = tvAstrology;
    this.tvGod = tvGod;
    this.tvGodStar = tvGodStar;
    this.tvGodSymbol = tvGodSymbol;
    this.tvHouseSymbol = tvHouseSymbol;
    this.tvLord = tvLord;
    this.tvLordSymbol = tvLordSymbol;
    this.tvStar = tvStar;
  }

  @NonNull
  public static DialogHouseCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block exits early through break. id always holds the id of the lookup in progress, which
    // the code after the block reports.
    missingId: {
      id = R.id.Fc;
      // findChildViewById returns null when no view with this id is found under rootView, which
      // sends control to the error path.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.Mj;
      TextView tvAstrology = ViewBindings.findChildViewById(rootView, id);
      if (tvAstrology == null) {
        break missingId;
      }

      id = R.id.Gl;
      TextView tvGod = ViewBindings.findChildViewById(rootView, id);
      if (tvGod == null) {
        break missingId;
      }

      id = R.id.Hl;
      TextView tvGodStar = ViewBindings.findChildViewById(rootView, id);
      if (tvGodStar == null) {
        break missingId;
      }

      id = R.id.Il;
      TextView tvGodSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvGodSymbol == null) {
        break missingId;
      }

      id = R.id.Ul;
      TextView tvHouseSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseSymbol == null) {
        break missingId;
      }

      id = R.id.wm;
      TextView tvLord = ViewBindings.findChildViewById(rootView, id);
      if (tvLord == null) {
        break missingId;
      }

      id = R.id.xm;
      TextView tvLordSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvLordSymbol == null) {
        break missingId;
      }

      id = R.id.dp;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      // Only reached when all nine lookups return non-null. The root must itself be a LinearLayout
      // for the cast to succeed.
      return new DialogHouseCenterBinding((LinearLayout) rootView, name, tvAstrology, tvGod,
          tvGodStar, tvGodSymbol, tvHouseSymbol, tvLord, tvLordSymbol, tvStar);
    }
    // For example, if the first six views resolve and R.id.wm does not, tvLord is the failing
    // lookup and its resource name is reported. tvLordSymbol and tvStar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
