package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil creates: the data binding compiler writes it per app, so the
 * runtime AAR lacks it. It hands every layout to the mapper of the app's bindings, which in turn
 * adds the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.resources.DataBinderMapperImpl());
    }
}
