package androidx.databinding;

import java.util.Collections;
import java.util.List;

// What the databinding compiler generates in the app: it hands on to the app's own mapper.
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(new com.bs.cvoice.DataBinderMapperImpl());
    }
}
