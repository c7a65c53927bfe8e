/*
 * Holds typed handles for a layout with a back image, a tab indicator and a ViewPager2, plus
 * static factories that inflate R.layout.d0 or bind an existing view as this type. The overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the overloads that
 * take one. Those call inflateInternal or bind with the layout id and cast the result.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

 /**
  * The three fields are final and are set once by the constructor, so callers reach the views
  * directly and never look them up.
  */
 public abstract class ActivityMyFollowBinding extends ViewDataBinding {


    // variables
    @NonNull
    public final ImageView backImg;

    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    // variables end

    public ActivityMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImg
        , MagicIndicator tabLayout
        , ViewPager2 viewPager
    ) {
        // _localFieldCount comes from the subclass, and the Impl passes 0 because this layout has
        // nothing to observe.
        super( _bindingComponent, _root, _localFieldCount );
        this.backImg = backImg;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    
    /**
     * When attachToRoot is true the view is added to root. A null root leaves it detached.
     */
    public static @NonNull ActivityMyFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
    }
    
    @Deprecated
    public static @NonNull ActivityMyFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes layout d0 resolves to a subclass of this type.
        return (ActivityMyFollowBinding)androidx.databinding.ViewDataBinding.inflateInternal( inflater, R.layout.d0, root, attachToRoot, component );
    }
    
     public static @NonNull ActivityMyFollowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
     }
    
     @Deprecated
     public static @NonNull ActivityMyFollowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied.
        return (ActivityMyFollowBinding)androidx.databinding.ViewDataBinding.inflateInternal( inflater, R.layout.d0, null, false, component );
     }
    
     public static @NonNull ActivityMyFollowBinding bind(@NonNull android.view.View view) {
        return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
     }
     
     @Deprecated
    
     public static @NonNull ActivityMyFollowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from d0, which the cast relies on.
        return (ActivityMyFollowBinding)bind(component, view, R.layout.d0);
     }
}
