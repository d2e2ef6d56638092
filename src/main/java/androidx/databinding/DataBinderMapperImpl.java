package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands every lookup to the app's own
 * com.talbelia.center.DataBinderMapperImpl, which also brings in its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talbelia.center.DataBinderMapperImpl());
  }
}
