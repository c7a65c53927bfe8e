/*
 * Holds typed handles for a layout made of a tab indicator, an included title binding and a
 * ViewPager2. It also offers static factories that inflate R.layout.c0 or bind an existing view
 * and return the result as this type. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling. That sibling calls inflateInternal or bind
 * with the layout id, and the binding library picks the concrete subclass from that id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

 /**
  * Every field is final and assigned once in the constructor, so the same view objects stay in
  * place for the life of the binding.
  */
 public abstract class ActivityMyArticleBinding extends ViewDataBinding {


    // variables
    @NonNull
    public final MagicIndicator tabLayout;

    @NonNull
    public final LayoutTitleBinding title;

    @NonNull
    public final ViewPager2 viewPager;

    // variables end

    public ActivityMyArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MagicIndicator tabLayout
        , LayoutTitleBinding title
        , ViewPager2 viewPager
    ) {
        // The subclass chooses _localFieldCount: the Impl passes 1 so it can observe the nested
        // title binding.
        super( _bindingComponent, _root, _localFieldCount );
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }

    
    /**
     * When attachToRoot is true the inflated view is added to root. root may be null, and then the
     * view is left detached.
     */
    public static @NonNull ActivityMyArticleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent() );
    }
    
    @Deprecated
    public static @NonNull ActivityMyArticleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on layout c0 resolving to a subclass of this type.
        return (ActivityMyArticleBinding)androidx.databinding.ViewDataBinding.inflateInternal( inflater, R.layout.c0, root, attachToRoot, component );
    }
    
     public static @NonNull ActivityMyArticleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate( inflater, androidx.databinding.DataBindingUtil.getDefaultComponent() );
     }
    
     @Deprecated
     public static @NonNull ActivityMyArticleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view gets no parent and no layout params from
        // one.
        return (ActivityMyArticleBinding)androidx.databinding.ViewDataBinding.inflateInternal( inflater, R.layout.c0, null, false, component );
     }
    
     public static @NonNull ActivityMyArticleBinding bind(@NonNull android.view.View view) {
        return bind( view, androidx.databinding.DataBindingUtil.getDefaultComponent() );
     }
     
     @Deprecated
    
     public static @NonNull ActivityMyArticleBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from c0. The cast assumes the view came from that layout.
        return (ActivityMyArticleBinding)bind(component, view, R.layout.c0);
     }
}
