/*
 * Declares the binding type for layout e, holding its ProgressBar and loading TextView as final
 * fields, with inflate and bind entry points. Overloads without a component pass DataBindingUtil's
 * default component. The ones that take a component call ViewDataBinding.inflateInternal, or bind
 * with layout e, and the concrete class is chosen through the data binder mapper.
 */
package evdavo.taobaibai.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evdavo.taobaibai.base.R;

public abstract class LoadingCircleBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvLoadingText;

  /**
   * Both views are passed in by the concrete subclass and are never null.
   */
  public LoadingCircleBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pbProgress, TextView tvLoadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbProgress = pbProgress;
    this.tvLoadingText = tvLoadingText;
  }

  @NonNull
  public static LoadingCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<LoadingCircleBinding>inflateInternal(inflater, R.layout.e, root, attachToRoot, component);
  }

  @NonNull
  public static LoadingCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadingCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds the root view to a container.
    return ViewDataBinding.<LoadingCircleBinding>inflateInternal(inflater, R.layout.e, null, false, component);
  }

  public static LoadingCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadingCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper demands the tag "layout/loading_circle_0" on the view; a view without a tag
    // throws there.
    return (LoadingCircleBinding)bind(component, view, R.layout.e);
  }
}
