/*
 * View-binding holder for layout R.layout.z0. It inflates the layout or wraps an existing root,
 * looks up the SelectGroup and the text view by ID, and fails fast if either is absent. Unlike the
 * data-binding classes beside it, there is no dirty state or rebinding; the fields are plain final
 * references.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.SelectGroup;

public final class ViewQuestionGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectGroup selectGroup;

  @NonNull
  public final AppCompatTextView textView;

  public ViewQuestionGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectGroup selectGroup, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.selectGroup = selectGroup;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionGroupBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithParent(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionGroupBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bindView runs on the layout's own root. When attachToParent is
    // true, parent must be non-null because the root is added to it here.
    View root = inflater.inflate(R.layout.z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ViewQuestionGroupBinding bindView(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, if the block is left early, it names the view that
      // was not found.
      id = R.id.K1;
      SelectGroup selectGroup = (SelectGroup) ViewBindings.findChildViewById(rootView, id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.x3;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewQuestionGroupBinding((ConstraintLayout) rootView, selectGroup, textView);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
