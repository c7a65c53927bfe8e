/*
 * Wraps the adapter_table_block layout through view binding: a HorizontalScrollView root holding a
 * TableLayout found by id. inflate builds the tree and passes its root to bind. bind returns a new
 * binding when the table is present and throws with the table id's resource name otherwise.
 * Nothing is observed or rebound; the two fields are fixed once constructed.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;

public final class AdapterTableBlockBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView root;

  @NonNull
  public final TableLayout table;

  /**
   * Holds the root and table as given; the binding does not look them up again.
   */
  public AdapterTableBlockBinding(@NonNull HorizontalScrollView root, @NonNull TableLayout table) {
    this.root = root;
    this.table = table;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static AdapterTableBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent, so the caller is responsible for adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflate time; the parent only supplies layout params, and
    // attaching happens explicitly below when requested.
    View root = inflater.inflate(R.layout.adapter_table_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTableBlockBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block means the table was not found, and id names the lookup that
    // failed.
    missingId: {
      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView for this cast to succeed.
      return new AdapterTableBlockBinding((HorizontalScrollView) rootView, table);
    }
    // Turns the integer id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
