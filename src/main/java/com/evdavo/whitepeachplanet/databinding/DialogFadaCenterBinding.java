/*
 * Binds layout R.layout.i2 to eight child views under a LinearLayout root: the LinearLayout llStar
 * and seven TextViews. Callers use inflate to create and bind in one step, or bind to wrap an
 * existing root. bind resolves the ids in the same order as the constructor's parameters and stops
 * at the first miss. Either all eight fields are set, or a NullPointerException names the missing
 * id. getRoot returns the root that was passed to bind.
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

public final class DialogFadaCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout rather than TextView; the view found under R.id.pb is assigned to that
   * type in bind.
   */
  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDayunName;

  @NonNull
  public final TextView tvDayunSymbol;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvXiaoyunName;

  @NonNull
  public final TextView tvXiaoyunSymbol;

  @NonNull
  public static DialogFadaCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFadaCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind gets the inflated root. A true attachToParent with
    // a null parent throws at the next call.
    View root = inflater.inflate(R.layout.i2, parent, false);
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

  private DialogFadaCenterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llStar,
      @NonNull TextView tvAge, @NonNull TextView tvDayunName, @NonNull TextView tvDayunSymbol,
      @NonNull TextView tvProcess, @NonNull TextView tvTime, @NonNull TextView tvXiaoyunName,
      @NonNull TextView tvXiaoyunSymbol) {
    this.rootView = rootView;
    this.llStar = llStar;
    this.tvAge = tvAge;
    this.tvDayunName = tvDayunName;
    this.tvDayunSymbol = tvDayunSymbol;
    this.tvProcess = tvProcess;
    this.tvTime = tvTime;
    this.tvXiaoyunName = tvXiaoyunName;
    this.tvXiaoyunSymbol = tvXiaoyunSymbol;
  }

  @NonNull
  public static DialogFadaCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // This labeled block serves as an early exit: any null lookup breaks out with id still set to
    // the id being searched.
    missingId: {
      id = R.id.pb;
      LinearLayout llStar = ViewBindings.findChildViewById(rootView, id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.tj;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.Qk;
      TextView tvDayunName = ViewBindings.findChildViewById(rootView, id);
      if (tvDayunName == null) {
        break missingId;
      }

      id = R.id.Rk;
      TextView tvDayunSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvDayunSymbol == null) {
        break missingId;
      }

      id = R.id.bo;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.zp;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.mq;
      TextView tvXiaoyunName = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoyunName == null) {
        break missingId;
      }

      id = R.id.nq;
      TextView tvXiaoyunSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoyunSymbol == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException if the root has another type.
      return new DialogFadaCenterBinding((LinearLayout) rootView, llStar, tvAge, tvDayunName,
          tvDayunSymbol, tvProcess, tvTime, tvXiaoyunName, tvXiaoyunSymbol);
    }
    // For example, if the first four views exist but R.id.bo does not, the search stops there and
    // the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
