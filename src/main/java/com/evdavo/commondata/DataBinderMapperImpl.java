/*
 * Data binding mapper for this module. It registers no bindable layouts, so its lookups return
 * empty results, and real bindings come from the mappers listed in collectDependencies. The only
 * variable id it can name is 0.
 */
package com.evdavo.commondata;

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
    // Lists the shared adapter mapper plus the commonres and net module mappers; the capacity of 3
    // matches these three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evdavo.commonres.DataBinderMapperImpl());
    result.add(new evdavo.taobaibai.net.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // layoutsWithTag is empty, so get returns 0 for any layoutId. The tag check is skipped and
    // null is returned.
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
    if(views != null && views.length != 0 && layoutsWithTag.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // layoutIds is empty, so every non-null tag also maps to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final SparseIntArray layoutsWithTag = new SparseIntArray(0);

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

  static {
      // Only id 0 is named, so convertBrIdToString(1) or (2) finds no entry and returns null.
      brNames.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

  }
}
