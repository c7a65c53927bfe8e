/*
 * View binding in which inflate places the layout's content inside a caller-supplied parent and
 * then binds against parent itself, so parent becomes the binding's root. bind requires two
 * children, a plain View and a WebView, and looks them up in that order. The first child that is
 * missing ends the lookup and is reported by resource name in a NullPointerException.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class WebContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View floatView;

  @NonNull
  public final WebView webView;

  private WebContainerLayoutBinding(@NonNull View rootView, @NonNull View floatView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.floatView = floatView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContainerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If this view is missing, id stays R.id.L3 and the WebView is never looked up.
      id = R.id.L3;
      View floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.Xr;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container type can serve as the
      // root.
      return new WebContainerLayoutBinding(rootView, floatView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WebContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be omitted here because it becomes the binding's root. The explicit check
    // fails fast with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind must search parent for the
    // children.
    inflater.inflate(R.layout.J6, parent);
    return bind(parent);
  }
}
