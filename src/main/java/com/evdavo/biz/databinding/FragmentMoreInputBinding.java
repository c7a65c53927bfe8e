/*
 * View binding for layout R.layout.O, made of a ConstraintLayout root and eight required
 * AppCompatButton children. Both inflate overloads inflate without attaching and then call bind.
 * bind looks up each button by ID and either returns the filled binding or throws, naming the
 * first missing view. The fields are final and set once in the constructor.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;

public final class FragmentMoreInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton eighthButton;

  @NonNull
  public final AppCompatButton fifthButton;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton fourthButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton seventhButton;

  @NonNull
  public final AppCompatButton sixthButton;

  @NonNull
  public final AppCompatButton thirdButton;

  /**
   * Arguments follow the field names in alphabetical order, not numeric order. All eight share a
   * type, so a swapped pair compiles and binds the wrong button.
   */
  public FragmentMoreInputBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton eighthButton, @NonNull AppCompatButton fifthButton,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton fourthButton,
      @NonNull AppCompatButton secondButton, @NonNull AppCompatButton seventhButton,
      @NonNull AppCompatButton sixthButton, @NonNull AppCompatButton thirdButton) {
    this.root = root;
    this.eighthButton = eighthButton;
    this.fifthButton = fifthButton;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
    this.seventhButton = seventhButton;
    this.sixthButton = sixthButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMoreInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params, so the root's layout attributes from
    // the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be built. Attaching is done by hand
    // below so that bind always receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.O, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreInputBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the ID not found. For example,
      // if R.id.h is absent, the first two buttons were found and the error names R.id.h.
      id = R.id.f;
      AppCompatButton eighthButton = ViewBindings.findChildViewById(rootView, id);
      if (eighthButton == null) {
        break missingId;
      }

      id = R.id.g;
      AppCompatButton fifthButton = ViewBindings.findChildViewById(rootView, id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.h;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.i;
      AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.j;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.k;
      AppCompatButton seventhButton = ViewBindings.findChildViewById(rootView, id);
      if (seventhButton == null) {
        break missingId;
      }

      id = R.id.l;
      AppCompatButton sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = R.id.m;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // eight lookups succeed.
      return new FragmentMoreInputBinding((ConstraintLayout) rootView, eighthButton, fifthButton,
          firstButton, fourthButton, secondButton, seventhButton, sixthButton, thirdButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. getResourceName gives the full package:type/name form of the
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
