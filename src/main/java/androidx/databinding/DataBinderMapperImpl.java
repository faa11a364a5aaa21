package androidx.databinding;

/**
 * Generated per app by the data-binding compiler; DataBindingUtil creates it by this name. Written here, as this
 * build has no annotation processor: it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /**
     * Package-private, so only code in this package can construct it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.dravoza.bosunmall.DataBinderMapperImpl());
    }
}
