/*
 * Declares the binding type for layout R.layout.w3, exposing three TextViews, two DbVoiceView
 * instances and a RecordVoiceView as public final fields. The constructor stores the six views in
 * the order given. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view already inflated from it. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DbVoiceView;
import com.evdavo.whitepeachplanet.view.RecordVoiceView;

public abstract class FragmentRecordVoiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final DbVoiceView dbVoiceLeft;

  @NonNull
  public final DbVoiceView dbVoiceRight;

  @NonNull
  public final TextView recordTimeTv;

  @NonNull
  public final RecordVoiceView recordVoiceView;

  @NonNull
  public final TextView tipsTextView;

  /**
   * The subclass passes mapped slots 1 to 6 in this parameter order. Three parameters share the
   * TextView type, so swapping them still compiles but puts the wrong views in cancelTextView,
   * recordTimeTv and tipsTextView.
   */
  public FragmentRecordVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelTextView, DbVoiceView dbVoiceLeft, DbVoiceView dbVoiceRight, TextView recordTimeTv, RecordVoiceView recordVoiceView, TextView tipsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.dbVoiceLeft = dbVoiceLeft;
    this.dbVoiceRight = dbVoiceRight;
    this.recordTimeTv = recordTimeTv;
    this.recordVoiceView = recordVoiceView;
    this.tipsTextView = tipsTextView;
  }

  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordVoiceBinding>inflateInternal(inflater, R.layout.w3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller attaches the returned root
    // itself.
    return ViewDataBinding.<FragmentRecordVoiceBinding>inflateInternal(inflater, R.layout.w3, null, false, component);
  }

  public static FragmentRecordVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view of R.layout.w3, cast to this type.
    return (FragmentRecordVoiceBinding)bind(component, view, R.layout.w3);
  }
}
