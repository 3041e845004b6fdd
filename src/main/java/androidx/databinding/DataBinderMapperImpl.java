/*
 * Construction registers the app package's own mapper, so lookups made through
 * MergedDataBinderMapper reach it and the mappers it joins.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it joins the app's generated mapper (and through it the
 * libraries' ones). The data-binding compiler normally generates it; no such compiler runs in this
 * build, so it is written by hand.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cynenix.rider.DataBinderMapperImpl());
    }
}
