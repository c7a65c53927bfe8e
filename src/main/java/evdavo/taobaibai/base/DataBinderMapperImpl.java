/*
 * Maps this module's two data-binding layouts, layout_empty_global and e, to their binding
 * classes. getDataBinder turns a layout resource id into a local key through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected tag string and builds
 * the matching Impl. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup. collectDependencies lists the mappers of the base adapters library and of
 * the net module to be consulted alongside this one.
 */
package evdavo.taobaibai.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import evdavo.taobaibai.base.databinding.LayoutEmptyGlobalBindingImpl;
import evdavo.taobaibai.base.databinding.LoadingCircleBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys start at 1 because SparseIntArray.get returns 0 for an absent id, so 0 means a layout
   * this mapper does not know.
   */
  private static final int LAYOUT_LAYOUTEMPTYGLOBAL = 1;

  private static final int LAYOUT_LOADINGCIRCLE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(evdavo.taobaibai.base.R.layout.layout_empty_global, LAYOUT_LAYOUTEMPTYGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(evdavo.taobaibai.base.R.layout.e, LAYOUT_LOADINGCIRCLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 and falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag can't be matched to a layout variant, so it fails
        // here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTEMPTYGLOBAL: {
          // The tag must match exactly: the tag "layout/layout_empty_global_0" builds
          // LayoutEmptyGlobalBindingImpl, and any other tag on this layout throws.
          if ("layout/layout_empty_global_0".equals(tag)) {
            return new LayoutEmptyGlobalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_global is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGCIRCLE: {
          if ("layout/loading_circle_0".equals(tag)) {
            return new LoadingCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_circle is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known id whose first view is tagged still reaches the null return;
      // an untagged first view throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that isn't in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give "_all", "data" and "user"; any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new evdavo.taobaibai.net.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "user");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: from a layout tag string to the layout resource
   * id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_empty_global_0", evdavo.taobaibai.base.R.layout.layout_empty_global);
      sKeys.put("layout/loading_circle_0", evdavo.taobaibai.base.R.layout.e);
    }
  }
}
