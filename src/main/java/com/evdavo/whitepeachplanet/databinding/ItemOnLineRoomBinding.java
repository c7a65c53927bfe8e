/*
 * Abstract data binding for the R.layout.d4 layout. It exposes seventeen of its views as final
 * fields and declares no bindable variables. The static bind and inflate overloads go through
 * ViewDataBinding, and the non-deprecated ones supply DataBindingUtil.getDefaultComponent(). A
 * concrete subclass passes the views to the constructor in a fixed positional order. Several
 * parameters share a type, so swapping two of them would still compile but attach the wrong view
 * to a field.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;
import com.evdavo.whitepeachplanet.view.compose.UserTagView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeView;

public abstract class ItemOnLineRoomBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout consRoot;

    @NonNull
    public final FrameLayout flAstrologer;

    @NonNull
    public final FrameLayout flUser;

    @NonNull
    public final ShapeView flUserBroder;

    @NonNull
    public final RounderImageView ivAstrologerAvatar;

    @NonNull
    public final ImageView ivLiveConnect;

    @NonNull
    public final ImageView ivOnlineStatus;

    @NonNull
    public final RounderImageView ivUserAvatar;

    @NonNull
    public final ShapeLinearLayout llOnlineMembersNum;

    /**
     * The binding only holds this view; loading and playing an animation is left to the caller.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    /**
     * This binding sets neither an adapter nor a layout manager on the list; the caller must
     * supply both before any items show.
     */
    @NonNull
    public final ShapeRecyclerView rvField;

    @NonNull
    public final UserTagView tagView;

    @NonNull
    public final TextView tvAstrologerName;

    @NonNull
    public final TextView tvFavorable;

    @NonNull
    public final TextView tvOnlineMembersNum;

    @NonNull
    public final TextView tvRoomTitle;

    @NonNull
    public final ShapeView userAvatarBroder;

    public static ItemOnLineRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOnLineRoomBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from R.layout.d4; the cast assumes that layout's binding.
        return (ItemOnLineRoomBinding)ViewDataBinding.bind(component, view, R.layout.d4);
    }

    @NonNull
    public static ItemOnLineRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOnLineRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: the caller must add getRoot() to a parent.
        return (ItemOnLineRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d4, null, false, component);
    }

    @NonNull
    public static ItemOnLineRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, together with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOnLineRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemOnLineRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.d4, root, attachToRoot,
            component);
    }

    public ItemOnLineRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout consRoot, FrameLayout flAstrologer, FrameLayout flUser, ShapeView flUserBroder,
        RounderImageView ivAstrologerAvatar, ImageView ivLiveConnect, ImageView ivOnlineStatus,
        RounderImageView ivUserAvatar, ShapeLinearLayout llOnlineMembersNum,
        LottieAnimationView lottieAnimationView, ShapeRecyclerView rvField,
        UserTagView tagView, TextView tvAstrologerName, TextView tvFavorable, TextView tvOnlineMembersNum,
        TextView tvRoomTitle, ShapeView userAvatarBroder) {
        // _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed
        // local fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is assigned once here, and the final fields cannot change for the life of the
        // binding.
        this.consRoot = consRoot;
        this.flAstrologer = flAstrologer;
        this.flUser = flUser;
        this.flUserBroder = flUserBroder;
        this.ivAstrologerAvatar = ivAstrologerAvatar;
        this.ivLiveConnect = ivLiveConnect;
        this.ivOnlineStatus = ivOnlineStatus;
        this.ivUserAvatar = ivUserAvatar;
        this.llOnlineMembersNum = llOnlineMembersNum;
        this.lottieAnimationView = lottieAnimationView;
        this.rvField = rvField;
        this.tagView = tagView;
        this.tvAstrologerName = tvAstrologerName;
        this.tvFavorable = tvFavorable;
        this.tvOnlineMembersNum = tvOnlineMembersNum;
        this.tvRoomTitle = tvRoomTitle;
        this.userAvatarBroder = userAvatarBroder;
    }
}
