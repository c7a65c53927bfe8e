/*
 * Holds typed references to the views of the article video detail layout and gives static ways to
 * inflate that layout or to attach to a view that is already inflated. The four inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.view_article_video_detail. The two bind
 * overloads end in ViewDataBinding.bind with the same layout id. The data binding library then
 * picks the concrete subclass, which looks up the views and passes them to the constructor.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The comments section is
 * exposed as its own nested CommentsLayoutBinding instead of as a plain view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.InterceptClickFragment;
import com.evdavo.whitepeachplanet.view.PayLockView;
import com.evdavo.whitepeachplanet.view.RounderImageView;
import com.evdavo.whitepeachplanet.view.compose.UserTagView;

import xyz.doikki.videoplayer.player.VideoView;

public abstract class ViewArticleVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final InterceptClickFragment articleStateLayout;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final Group groupVideoAction;

  @NonNull
  public final ImageView ivAddFollow;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCollectionIcon;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final ImageView ivLikeIcon;

  @NonNull
  public final RounderImageView ivTitle;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final UserTagView llAstrologer;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final PayLockView payLockView;

  @NonNull
  public final TextView tvCollectionIcon;

  @NonNull
  public final TextView tvCommentIcon;

  @NonNull
  public final TextView tvLikeIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final HtmlLoaderTextView tvNameContent;

  @NonNull
  public final TextView tvWriteComments;

  @NonNull
  public final VideoView videoView;

  /**
   * Nested binding of the included comments layout, whose own fields reach the views inside that
   * section; the subclass invalidates, rebinds and passes the lifecycle to it together with this
   * binding.
   */
  @NonNull
  public final CommentsLayoutBinding viewComments;

  @NonNull
  public final View viewCoverMain;

  @NonNull
  public final View viewWriteComments;

  /**
   * Only stores the views it is handed; _localFieldCount tells the base class how many observed
   * slots to track, and the subclass passes 1 here for the nested comments binding.
   */
  public ViewArticleVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InterceptClickFragment articleStateLayout, ConstraintLayout clVideo,
      FrameLayout flContent, Group groupVideoAction, ImageView ivAddFollow,
      AppCompatImageView ivBack, ImageView ivCollectionIcon, ImageView ivCommentIcon,
      ImageView ivLikeIcon, RounderImageView ivTitle, LinearLayout layoutComment,
      UserTagView llAstrologer, LinearLayout llIcon, PayLockView payLockView,
      TextView tvCollectionIcon, TextView tvCommentIcon, TextView tvLikeIcon, TextView tvName,
      HtmlLoaderTextView tvNameContent, TextView tvWriteComments, VideoView videoView,
      CommentsLayoutBinding viewComments, View viewCoverMain, View viewWriteComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleStateLayout = articleStateLayout;
    this.clVideo = clVideo;
    this.flContent = flContent;
    this.groupVideoAction = groupVideoAction;
    this.ivAddFollow = ivAddFollow;
    this.ivBack = ivBack;
    this.ivCollectionIcon = ivCollectionIcon;
    this.ivCommentIcon = ivCommentIcon;
    this.ivLikeIcon = ivLikeIcon;
    this.ivTitle = ivTitle;
    this.layoutComment = layoutComment;
    this.llAstrologer = llAstrologer;
    this.llIcon = llIcon;
    this.payLockView = payLockView;
    this.tvCollectionIcon = tvCollectionIcon;
    this.tvCommentIcon = tvCommentIcon;
    this.tvLikeIcon = tvLikeIcon;
    this.tvName = tvName;
    this.tvNameContent = tvNameContent;
    this.tvWriteComments = tvWriteComments;
    this.videoView = videoView;
    this.viewComments = viewComments;
    this.viewCoverMain = viewCoverMain;
    this.viewWriteComments = viewWriteComments;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the new hierarchy is added to
   * root, otherwise root, if not null, only supplies layout parameters.
   */
  @NonNull
  public static ViewArticleVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation for the overload above with an explicit component, which may be null;
   * the layout id is fixed, so the result is always this binding type.
   */
  @Deprecated
  @NonNull
  public static ViewArticleVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewArticleVideoDetailBinding>inflateInternal(inflater, R.layout.view_article_video_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new views get no layout parameters from a container and are
   * not attached anywhere.
   */
  @NonNull
  public static ViewArticleVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewArticleVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag make this the same as the three-argument form called with no
    // container.
    return ViewDataBinding.<ViewArticleVideoDetailBinding>inflateInternal(inflater, R.layout.view_article_video_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_article_video_detail, using the default component.
   */
  public static ViewArticleVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewArticleVideoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind selects the binding class from the layout id, so the cast matches as long as
    // the view came from this layout.
    return (ViewArticleVideoDetailBinding)bind(component, view, R.layout.view_article_video_detail);
  }
}
