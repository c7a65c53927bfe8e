/*
 * Mapper for this resources module. No layouts are registered, so getDataBinder returns null and
 * getLayoutId returns 0, which leaves real binding to other mappers. Its only dependency is the
 * shared adapter mapper.
 */
package com.evdavo.commonres;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The SparseIntArray is empty, so get returns 0 for any id and the view's tag is never
    // checked.
    if(layoutsWithTag.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The array form gives the same empty-table result. views[0] is read only when views is
    // non-null and non-empty.
    if(views != null && views.length != 0 && layoutsWithTag.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no matching layout, and both a null tag and an unknown tag give it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final SparseIntArray layoutsWithTag = new SparseIntArray(0);

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

  static {
      // Id 0 maps to _all; any other id, such as 1 or 2 from BR, returns null.
      brNames.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

  }
}
