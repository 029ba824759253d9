package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name, as the data binding compiler generates it per app:
 * it merges the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Only the app module's mapper is added, so only its layouts resolve to bindings.
   */
  DataBinderMapperImpl() {
    addMapper(new com.ellazo.mystack.DataBinderMapperImpl());
  }
}
