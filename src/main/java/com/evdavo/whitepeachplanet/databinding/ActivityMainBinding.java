/*
 * Gives typed access to five views of the layout R.layout.Q through public final fields; among
 * them are a DrawerLayout, a FrameLayout and a CustomerNavigationView. The inflate overloads build
 * that tree through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree already
 * built; every path ends at R.layout.Q. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. Each field is set
 * once by the constructor from views that a subclass locates.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.navigation.CustomerNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final CustomerNavigationView bottomNavigationView;

    @NonNull
    public final Button btnAstrolabe;

    @NonNull
    public final DrawerLayout drawerHomeId;

    @NonNull
    public final FrameLayout flFragment;

    @NonNull
    public final ImageView ivQuestionGuide;

    /**
     * The parameter order after _localFieldCount fixes field assignment, so a subclass must pass
     * the views in this sequence.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomerNavigationView bottomNavigationView, Button btnAstrolabe,
            DrawerLayout drawerHomeId, FrameLayout flFragment, ImageView ivQuestionGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.btnAstrolabe = btnAstrolabe;
        this.drawerHomeId = drawerHomeId;
        this.flFragment = flFragment;
        this.ivQuestionGuide = ivQuestionGuide;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() passed as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight to inflateInternal with R.layout.Q.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.Q, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, returning a detached tree.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.Q, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to come from R.layout.Q.
        return (ActivityMainBinding)bind(component, view, R.layout.Q);
    }
}
