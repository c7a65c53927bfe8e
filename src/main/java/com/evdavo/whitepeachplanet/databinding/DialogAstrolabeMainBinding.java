/*
 * Declares the binding type for a dialog layout holding an AstrolabeMainView, two TextViews, an
 * ImageView and a plain View. It has no bindable variable; the constructor just stores the five
 * views. The static inflate and bind methods build instances from the layout resource through
 * ViewDataBinding, using the default component unless a deprecated overload is given one.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeMainView;

public abstract class DialogAstrolabeMainBinding extends ViewDataBinding {
  @NonNull
  public final AstrolabeMainView amvView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final ImageView imgColse;

  @NonNull
  public final TextView tvAstrolabeTitle;

  @NonNull
  public final View vBg;

  /**
   * Views are assigned by position, so callers must pass them in exactly this order to land in the
   * right fields.
   */
  public DialogAstrolabeMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AstrolabeMainView amvView, TextView btnSend, ImageView imgColse, TextView tvAstrolabeTitle, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amvView = amvView;
    this.btnSend = btnSend;
    this.imgColse = imgColse;
    this.tvAstrolabeTitle = tvAstrolabeTitle;
    this.vBg = vBg;
  }

  @NonNull
  public static DialogAstrolabeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload that
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAstrolabeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the dialog view is added to root; root may be null.
    return ViewDataBinding.<DialogAstrolabeMainBinding>inflateInternal(inflater, R.layout.Z1, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAstrolabeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAstrolabeMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<DialogAstrolabeMainBinding>inflateInternal(inflater, R.layout.Z1, null, false, component);
  }

  public static DialogAstrolabeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAstrolabeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout; the cast expects the binding made for it.
    return (DialogAstrolabeMainBinding)bind(component, view, R.layout.Z1);
  }
}
