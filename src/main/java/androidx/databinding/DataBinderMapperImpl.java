package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates, normally generated: it merges the app's mapper, and
 * through it every module and library mapper it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evdavo.whitepeachplanet.DataBinderMapperImpl());
  }
}
