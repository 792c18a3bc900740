/*
 * Registers the app's own generated mapper in the constructor, so the merged mapper answers for
 * the app's layouts.
 */
package androidx.databinding;

/**
 * The mapper the Android build generates and DataBindingUtil instantiates: it hands layouts to the
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tallaza.randomchat.DataBinderMapperImpl());
    }
}
