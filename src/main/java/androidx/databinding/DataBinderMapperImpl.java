package androidx.databinding;

/**
 * Written by hand as the data-binding compiler would: the mapper DataBindingUtil loads, which
 * hands every layout to the app's own mapper, com.cyvator.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cyvator.DataBinderMapperImpl());
    }
}
