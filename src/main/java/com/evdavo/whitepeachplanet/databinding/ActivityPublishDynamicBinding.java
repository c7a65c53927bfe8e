/*
 * Exposes the views of the activity_publish_dynamic layout as typed fields for the screen that
 * edits and publishes a post. The layout holds editors, text views, images, containers, a
 * ComposeView, a FragmentContainerView and two nested bindings for included layouts. Static
 * inflate overloads reach ViewDataBinding.inflateInternal with R.layout.activity_publish_dynamic,
 * and bind overloads reach ViewDataBinding.bind with the same id. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RichEditText;
import com.evdavo.whitepeachplanet.view.publish.PublishContentView;

public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {
    /**
     * A FragmentContainerView, so a fragment can be placed into the layout at this spot.
     */
    @NonNull
    public final FragmentContainerView bottomContainerView;

    /**
     * A ComposeView, which lets Jetpack Compose content sit inside this view-based layout.
     */
    @NonNull
    public final ComposeView cvTag;

    /**
     * The main text editor, of the project's RichEditText type rather than a plain EditText.
     */
    @NonNull
    public final RichEditText input;

    @NonNull
    public final TextView inputWordNumTv;

    @NonNull
    public final ImageView ivGroupGo;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView line;

    @NonNull
    public final TextView line1;

    @NonNull
    public final LinearLayout llClose;

    /**
     * A nested binding for an included layout, so its views are reached through this object.
     */
    @NonNull
    public final ViewTopCommentBinding llCommont;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final EditText longTextTitleEditText;

    @NonNull
    public final ConstraintLayout longTextTitleLayout;

    @NonNull
    public final NestedScrollView nsvView;

    /**
     * A custom PublishContentView; what it shows is defined by that class.
     */
    @NonNull
    public final PublishContentView publishContent;

    /**
     * The root ConstraintLayout of the layout; the concrete class fills it from slot 0.
     */
    @NonNull
    public final ConstraintLayout rlAll;

    @NonNull
    public final ConstraintLayout rlContent;

    /**
     * A nested LayoutTitle2Binding for the included title layout, not a plain view.
     */
    @NonNull
    public final LayoutTitle2Binding title;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView wordNumTextView;

    /**
     * Fields and parameters follow alphabetical order by name, not their order in the layout, so
     * the concrete class must pick each argument by its slot index.
     */
    public ActivityPublishDynamicBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FragmentContainerView bottomContainerView, ComposeView cvTag,
            RichEditText input, TextView inputWordNumTv, ImageView ivGroupGo, ImageView ivImage,
            TextView line, TextView line1, LinearLayout llClose, ViewTopCommentBinding llCommont,
            LinearLayout llGroup, EditText longTextTitleEditText,
            ConstraintLayout longTextTitleLayout, NestedScrollView nsvView,
            PublishContentView publishContent, ConstraintLayout rlAll, ConstraintLayout rlContent,
            LayoutTitle2Binding title, TextView tvGroup, TextView wordNumTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainerView = bottomContainerView;
        this.cvTag = cvTag;
        this.input = input;
        this.inputWordNumTv = inputWordNumTv;
        this.ivGroupGo = ivGroupGo;
        this.ivImage = ivImage;
        this.line = line;
        this.line1 = line1;
        this.llClose = llClose;
        this.llCommont = llCommont;
        this.llGroup = llGroup;
        this.longTextTitleEditText = longTextTitleEditText;
        this.longTextTitleLayout = longTextTitleLayout;
        this.nsvView = nsvView;
        this.publishContent = publishContent;
        this.rlAll = rlAll;
        this.rlContent = rlContent;
        this.title = title;
        this.tvGroup = tvGroup;
        this.wordNumTextView = wordNumTextView;
    }

    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the overload that takes a component does the
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_dynamic, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPublishDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views are added to root as part of inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_publish_dynamic, root, attachToRoot, component);
    }

    public static ActivityPublishDynamicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPublishDynamicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from activity_publish_dynamic.
        return (ActivityPublishDynamicBinding) ViewDataBinding.bind(component, view, R.layout.activity_publish_dynamic);
    }
}
