/*
 * Declares nine typed view fields, including an EditText, two LinearLayouts, a RecyclerView and an
 * included title binding, plus the static factories for R.layout.t. The constructor only stores
 * what it receives, and the subclass locates and casts the views. The inflate and bind overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call inflateInternal or ViewDataBinding.bind with the fixed layout
 * id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityComplaintMainContentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.EditText input;
    @NonNull
    public final android.widget.LinearLayout llAll;
    @NonNull
    public final android.widget.LinearLayout llSuccess;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewPicture;
    @NonNull
    public final com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding title;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvNum;
  /**
   * Arguments arrive in field order. The subclass decides which slot feeds each one, so reordering
   * parameters here means changing every call in the subclass too.
   */
  public ActivityComplaintMainContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView content
        , android.widget.EditText input
        , android.widget.LinearLayout llAll
        , android.widget.LinearLayout llSuccess
        , android.widget.TextView name
        , androidx.recyclerview.widget.RecyclerView recyclerViewPicture
        , com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding title
        , android.widget.TextView tvNext
        , android.widget.TextView tvNum
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.input = input;
    this.llAll = llAll;
    this.llSuccess = llSuccess;
    this.name = name;
    this.recyclerViewPicture = recyclerViewPicture;
    this.title = title;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityComplaintMainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityComplaintMainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only
    // for layout params.
    return ViewDataBinding.<ActivityComplaintMainContentBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.t, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityComplaintMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityComplaintMainContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityComplaintMainContentBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.t, null, false, component);
  }
  public static ActivityComplaintMainContentBinding bind(@NonNull View view) {
    // Uses the default component in the same way as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityComplaintMainContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of R.layout.t.
    return (ActivityComplaintMainContentBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.t);
  }
}
