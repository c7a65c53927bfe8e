/*
 * Holds typed references to eleven views of the chat bottom panel layout. Inflation goes through
 * ViewDataBinding.inflateInternal, and attaching to views that already exist goes through
 * ViewDataBinding.bind. Both use R.layout.view_chat_bottom_panel. The data binding library
 * supplies the concrete subclass that calls the constructor. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.ImEditLayout;

public abstract class ViewChatBottomPanelBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier positions other views from their edges and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView closeQuoteImage;

  @NonNull
  public final ImEditLayout editLayout;

  @NonNull
  public final ImageView faceImg;

  @NonNull
  public final AppCompatCheckBox moreCheckBox;

  @NonNull
  public final ConstraintLayout quoteBottomLayout;

  @NonNull
  public final TextView quoteContentTextView;

  @NonNull
  public final TextView sendBtn;

  /**
   * Filled from slot 0, which the subclass also uses as the root; the layout has several top-level
   * views rather than one enclosing container.
   */
  @NonNull
  public final View topLineView;

  @NonNull
  public final View viewEnable;

  @NonNull
  public final AppCompatCheckBox voiceCheckBox;

  /**
   * Stores the views unchanged; the subclass passes 0 for _localFieldCount because nothing in this
   * layout is observed.
   */
  public ViewChatBottomPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView closeQuoteImage, ImEditLayout editLayout, ImageView faceImg,
      AppCompatCheckBox moreCheckBox, ConstraintLayout quoteBottomLayout,
      TextView quoteContentTextView, TextView sendBtn, View topLineView, View viewEnable,
      AppCompatCheckBox voiceCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.closeQuoteImage = closeQuoteImage;
    this.editLayout = editLayout;
    this.faceImg = faceImg;
    this.moreCheckBox = moreCheckBox;
    this.quoteBottomLayout = quoteBottomLayout;
    this.quoteContentTextView = quoteContentTextView;
    this.sendBtn = sendBtn;
    this.topLineView = topLineView;
    this.viewEnable = viewEnable;
    this.voiceCheckBox = voiceCheckBox;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the views are added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static ViewChatBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChatBottomPanelBinding>inflateInternal(inflater, R.layout.view_chat_bottom_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ViewChatBottomPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChatBottomPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewChatBottomPanelBinding>inflateInternal(inflater, R.layout.view_chat_bottom_panel, null, false, component);
  }

  /**
   * Wraps views already inflated from view_chat_bottom_panel, using the default component.
   */
  public static ViewChatBottomPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChatBottomPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding class from the layout id, so the cast holds only for views
    // of this layout.
    return (ViewChatBottomPanelBinding)bind(component, view, R.layout.view_chat_bottom_panel);
  }
}
