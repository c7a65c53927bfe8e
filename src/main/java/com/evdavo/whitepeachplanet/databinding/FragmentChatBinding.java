/*
 * Holds the views of one layout as final public fields. These include a RecyclerView, a
 * ChatBottomInputView, a SmartRefreshLayout and a FrameLayout. Static factories either inflate
 * layout Z2 or wrap a view already inflated from it. Every factory passes through ViewDataBinding,
 * which uses the layout id to choose the concrete subclass. That subclass fills the fields once in
 * its constructor, so callers can keep references to them.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class FragmentChatBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView chatRv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llLinear;
    @NonNull
    public final com.evdavo.whitepeachplanet.view.ChatBottomInputView panelView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smart;
    @NonNull
    public final android.view.View topLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvVoiceConnectTips;
    @NonNull
    public final android.widget.FrameLayout viewMore;
    /**
     * Fields are assigned in parameter order; the subclass supplies llLinear from slot 0, which is
     * the root of the tree.
     */
    public FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView chatRv
        , androidx.constraintlayout.widget.ConstraintLayout llContent
        , android.widget.LinearLayout llLinear
        , com.evdavo.whitepeachplanet.view.ChatBottomInputView panelView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smart
        , android.view.View topLine
        , androidx.appcompat.widget.AppCompatTextView tvVoiceConnectTips
        , android.widget.FrameLayout viewMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRv = chatRv;
        this.llContent = llContent;
        this.llLinear = llLinear;
        this.panelView = panelView;
        this.smart = smart;
        this.topLine = topLine;
        this.tvVoiceConnectTips = tvVoiceConnectTips;
        this.viewMore = viewMore;
    }

    /**
     * Delegates with the default component from DataBindingUtil, which is null unless one was set
     * globally.
     */
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id Z2 is the key the library uses to pick the subclass, and every factory
        // here passes the same id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.Z2, root, attachToRoot, component);
    }
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentChatBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent, so the inflated root keeps no parent-supplied layout params.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentChatBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree is returned detached; the caller
        // must add it to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.Z2, null, false, component);
    }
    public static com.evdavo.whitepeachplanet.databinding.FragmentChatBinding bind(@NonNull android.view.View view) {
        // Binds an existing tree instead of inflating a new one, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.evdavo.whitepeachplanet.databinding.FragmentChatBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Builds the binding from the given view through the same layout id and returns it as this
        // type.
        return (FragmentChatBinding)bind(component, view, R.layout.Z2);
    }
}
