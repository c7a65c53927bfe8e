/*
 * Typed holder for six views of R.layout.B6: two ConstraintLayout Groups, an AppCompatImageView, a
 * RecyclerView, a VideoCoverView and an IncreaseWidthVoiceView. The inflate overloads inflate that
 * id, and bind wraps a view that is already inflated. The concrete subclass supplies all six views
 * once through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.VideoCoverView;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;

public abstract class ViewPublishContentBinding extends ViewDataBinding {
  @NonNull
  public final Group groupVideo;

  @NonNull
  public final Group groupVoice;

  @NonNull
  public final AppCompatImageView hideVoicePlayerImageview;

  @NonNull
  public final RecyclerView recyclerViewPicture;

  @NonNull
  public final VideoCoverView viewVideoCover;

  @NonNull
  public final IncreaseWidthVoiceView voicePlayerView;

  public ViewPublishContentBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupVideo, Group groupVoice, AppCompatImageView hideVoicePlayerImageview, RecyclerView recyclerViewPicture, VideoCoverView viewVideoCover, IncreaseWidthVoiceView voicePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupVideo = groupVideo;
    this.groupVoice = groupVoice;
    this.hideVoicePlayerImageview = hideVoicePlayerImageview;
    this.recyclerViewPicture = recyclerViewPicture;
    this.viewVideoCover = viewVideoCover;
    this.voicePlayerView = voicePlayerView;
  }

  @NonNull
  public static ViewPublishContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and calls the four-argument form, which is marked
    // @Deprecated but still performs the inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPublishContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.B6 under root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<ViewPublishContentBinding>inflateInternal(inflater, R.layout.B6, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPublishContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPublishContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ViewPublishContentBinding>inflateInternal(inflater, R.layout.B6, null, false, component);
  }

  public static ViewPublishContentBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPublishContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same id as inflate, so both paths yield this binding type and the cast holds.
    return (ViewPublishContentBinding)bind(component, view, R.layout.B6);
  }
}
