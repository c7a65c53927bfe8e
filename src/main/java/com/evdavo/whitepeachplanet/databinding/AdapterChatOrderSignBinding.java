/*
 * Gives typed access to the nine views of layout R.layout.L0, whose root is a ConstraintLayout.
 * The inflate overloads build the view tree and pass it to bind, or a caller can call bind
 * directly on a tree it already has. bind finds each child by id in a fixed order and throws on
 * the first one it cannot find, so a returned instance has every field filled. Each field is final
 * and is set once by the private constructor, and the instance holds no other state.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;

public final class AdapterChatOrderSignBinding implements ViewBinding {
  /**
   * The same object bind was given, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOderSignLine;

  @NonNull
  public final AppCompatTextView tvOrderIsMine;

  @NonNull
  public final AppCompatTextView tvOrderSign;

  @NonNull
  public final AppCompatTextView tvOrderSignTips;

  @NonNull
  public final View viewLeftHeadBg;

  @NonNull
  public final View viewOrderBg;

  @NonNull
  public final RounderImageView viewOrderSignLeft;

  @NonNull
  public final RounderImageView viewOrderSignRight;

  @NonNull
  public final View viewRightHeadBg;

  private AdapterChatOrderSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOderSignLine, @NonNull AppCompatTextView tvOrderIsMine,
      @NonNull AppCompatTextView tvOrderSign, @NonNull AppCompatTextView tvOrderSignTips,
      @NonNull View viewLeftHeadBg, @NonNull View viewOrderBg,
      @NonNull RounderImageView viewOrderSignLeft, @NonNull RounderImageView viewOrderSignRight,
      @NonNull View viewRightHeadBg) {
    this.rootView = rootView;
    this.ivOderSignLine = ivOderSignLine;
    this.tvOrderIsMine = tvOrderIsMine;
    this.tvOrderSign = tvOrderSign;
    this.tvOrderSignTips = tvOrderSignTips;
    this.viewLeftHeadBg = viewLeftHeadBg;
    this.viewOrderBg = viewOrderBg;
    this.viewOrderSignLeft = viewOrderSignLeft;
    this.viewOrderSignRight = viewOrderSignRight;
    this.viewRightHeadBg = viewRightHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatOrderSignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes get no LayoutParams from a container, and
    // the view is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatOrderSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams that fit
    // parent. It also makes inflate return the new root rather than parent, and the addView below
    // then does the attaching. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.L0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatOrderSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result that breaks out of this block leaves id
    // naming the missing view for the code after the block. Lookups stop at the first miss: if
    // R.id.j7 is found but R.id.Fn is not, the error names Fn and the remaining seven ids are
    // never checked.
    missingId: {
      id = R.id.j7;
      AppCompatImageView ivOderSignLine = ViewBindings.findChildViewById(rootView, id);
      if (ivOderSignLine == null) {
        break missingId;
      }

      id = R.id.Fn;
      AppCompatTextView tvOrderIsMine = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIsMine == null) {
        break missingId;
      }

      id = R.id.Hn;
      AppCompatTextView tvOrderSign = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSign == null) {
        break missingId;
      }

      id = R.id.In;
      AppCompatTextView tvOrderSignTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSignTips == null) {
        break missingId;
      }

      id = R.id.mr;
      View viewLeftHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftHeadBg == null) {
        break missingId;
      }

      id = R.id.yr;
      View viewOrderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderBg == null) {
        break missingId;
      }

      id = R.id.zr;
      RounderImageView viewOrderSignLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderSignLeft == null) {
        break missingId;
      }

      id = R.id.Ar;
      RounderImageView viewOrderSignRight = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderSignRight == null) {
        break missingId;
      }

      id = R.id.Er;
      View viewRightHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRightHeadBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AdapterChatOrderSignBinding((ConstraintLayout) rootView, ivOderSignLine,
          tvOrderIsMine, tvOrderSign, tvOrderSignTips, viewLeftHeadBg, viewOrderBg,
          viewOrderSignLeft, viewOrderSignRight, viewRightHeadBg);
    }
    // Converts the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
