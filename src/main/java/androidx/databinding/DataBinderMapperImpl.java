package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

// What the databinding compiler generates in the app: it hands on to the app's own mapper.
public class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper app = new com.bs.cvoice.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
        return app.getDataBinder(c, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        return app.getDataBinder(c, views, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return app.getLayoutId(tag);
    }

    @Override
    public String convertBrIdToString(int id) {
        return app.convertBrIdToString(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(app);
    }
}
