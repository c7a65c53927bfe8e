/*
 * Typed access to the long_text_item_image_bottom layout, which pairs an article head include,
 * title and content text views, an IncreaseWidthVoiceView, an image RecyclerView with a count
 * label, a MultiArticleBottomView and a divider. Each view is a public final field filled once by
 * the constructor from values the subclass supplies. The static bind and inflate methods pass this
 * layout's resource id to the data binding library and cast its result back to this type, while
 * overloads without a component fetch DataBindingUtil's default component and delegate to the ones
 * marked deprecated.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.MultiArticleBottomView;

public abstract class LongTextItemImageBottomBinding extends ViewDataBinding {
  @NonNull
  public final MultiArticleBottomView bottomLayout;

  /**
   * Binding of the included article head layout, not a view; the subclass leaves it null when the
   * include is absent.
   */
  @NonNull
  public final LayoutArticleHeadBinding head;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ConstraintLayout itemContentLayout;

  @NonNull
  public final HtmlLoaderTextView itemContentTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final LinearLayout llImageCount;

  @NonNull
  public final AppCompatTextView tvFull;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final IncreaseWidthVoiceView viewVoice;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  public LongTextItemImageBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiArticleBottomView bottomLayout, LayoutArticleHeadBinding head,
      RecyclerView imageRecyclerView, ConstraintLayout itemContentLayout,
      HtmlLoaderTextView itemContentTv, TextView itemTitleTv, LinearLayout llImageCount,
      AppCompatTextView tvFull, TextView tvImageCount, View viewDivider,
      IncreaseWidthVoiceView viewVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.head = head;
    this.imageRecyclerView = imageRecyclerView;
    this.itemContentLayout = itemContentLayout;
    this.itemContentTv = itemContentTv;
    this.itemTitleTv = itemTitleTv;
    this.llImageCount = llImageCount;
    this.tvFull = tvFull;
    this.tvImageCount = tvImageCount;
    this.viewDivider = viewDivider;
    this.viewVoice = viewVoice;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static LongTextItemImageBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LongTextItemImageBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LongTextItemImageBottomBinding)bind(component, view, R.layout.long_text_item_image_bottom);
  }

  @NonNull
  public static LongTextItemImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LongTextItemImageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and, when attachToRoot is true, becomes the parent the inflated
   * tree is added to.
   */
  @Deprecated
  @NonNull
  public static LongTextItemImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LongTextItemImageBottomBinding)inflateInternal(inflater, R.layout.long_text_item_image_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  @Deprecated
  @NonNull
  public static LongTextItemImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LongTextItemImageBottomBinding)inflateInternal(inflater, R.layout.long_text_item_image_bottom, null, false, component);
  }
}
