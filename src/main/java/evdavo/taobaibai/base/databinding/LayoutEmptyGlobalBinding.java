/*
 * Declares the binding type for layout_empty_global, holding its root RelativeLayout and two
 * TextViews as final fields, with inflate and bind entry points. Overloads without a component
 * pass DataBindingUtil's default component. The overloads that take one call
 * ViewDataBinding.inflateInternal, or bind with layout_empty_global, and the concrete subclass is
 * chosen through the data binder mapper.
 */
package evdavo.taobaibai.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import evdavo.taobaibai.base.R;

public abstract class LayoutEmptyGlobalBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout commentEmpty;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEmptyDesc;

  /**
   * The subclass passes 0 for the local field count, since it observes no fields.
   */
  public LayoutEmptyGlobalBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout commentEmpty, TextView tvAction, TextView tvEmptyDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEmpty = commentEmpty;
    this.tvAction = tvAction;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only uses root for layout parameters.
   */
  @NonNull
  public static LayoutEmptyGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyGlobalBinding>inflateInternal(inflater, R.layout.layout_empty_global, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root parameters from a container are not applied, and the view
    // is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyGlobalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyGlobalBinding>inflateInternal(inflater, R.layout.layout_empty_global, null, false, component);
  }

  public static LayoutEmptyGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyGlobalBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper demands the tag "layout/layout_empty_global_0" on the view; a view without a tag
    // throws there.
    return (LayoutEmptyGlobalBinding)bind(component, view, R.layout.layout_empty_global);
  }
}
