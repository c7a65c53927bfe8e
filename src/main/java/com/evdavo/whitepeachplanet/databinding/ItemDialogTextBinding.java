/*
 * View binding for layout R.layout.P3 with a LinearLayout root holding an included line layout and
 * a TextView. inflate inflates the layout unattached, adds it to the parent on request, and then
 * calls bind. bind finds the included view by id, wraps it in its own LineBinding, then finds the
 * TextView, and throws on the first id that is missing.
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

public final class ItemDialogTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout rather than a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final TextView tvName;

  private ItemDialogTextBinding(@NonNull LinearLayout rootView, @NonNull LineBinding line,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so that bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.P3, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.H8;
      // Looked up as a plain View because it is the root of the included layout that LineBinding
      // expects.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // LineBinding.bind does its own lookups inside the included view, and a failure there
      // surfaces from that call rather than through this method's missing-id message.
      LineBinding binding_line = LineBinding.bind(line);

      id = R.id.ln;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDialogTextBinding((LinearLayout) rootView, binding_line, tvName);
    }
    // id still holds the failed lookup, either R.id.H8 or R.id.ln, and is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
