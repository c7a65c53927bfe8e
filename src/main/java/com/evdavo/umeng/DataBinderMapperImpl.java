/*
 * Mapper for a module with no bindable layouts of its own. Through collectDependencies it chains
 * four mappers: the shared adapter mapper plus commondata, commonres and net, whose layouts the
 * runtime looks up. Every lookup here answers null, 0 or the _all name.
 */
package com.evdavo.umeng;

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
    // Commondata's own list already holds commonres and net, so those two mappers are reached by
    // more than one path.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evdavo.commondata.DataBinderMapperImpl());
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
    // An empty layoutsWithTag makes this check false for every layoutId, so no exception is thrown
    // and null is returned.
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
    // With an empty layoutIds map, the result is 0 for every tag.
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final SparseIntArray layoutsWithTag = new SparseIntArray(0);

  public static class InnerBrLookup {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);

  static {
      // Only 0 is named, so convertBrIdToString returns null for every other id.
      brNames.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

  }
}
