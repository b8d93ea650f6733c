// Stands in for the androidx databinding runtime, which no reachable registry serves.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> all = new ArrayList<>();
            Set<Class<?>> seen = new HashSet<>();
            Deque<DataBinderMapper> todo = new ArrayDeque<>();
            todo.add(new DataBinderMapperImpl());
            while (!todo.isEmpty()) {
                DataBinderMapper m = todo.poll();
                if (seen.add(m.getClass())) {
                    all.add(m);
                    todo.addAll(m.collectDependencies());
                }
            }
            mappers = all;
        }
        return mappers;
    }

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // Only the first content child is bound; the library binds every view the layout added, as
        // a merge root can add several.
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(getDefaultComponent(), content.getChildAt(0), layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent c) {
        boolean attach = attachToParent && parent != null;
        View view = inflater.inflate(layoutId, parent, attach);
        if (attach) view = parent.getChildAt(parent.getChildCount() - 1);
        return bind(c, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) return (T) existing;
        Object tag = root.getTag();
        int layoutId = 0;
        if (tag instanceof String) {
            for (DataBinderMapper m : mappers()) {
                layoutId = m.getLayoutId((String) tag);
                if (layoutId != 0) break;
            }
        }
        if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        return bind(getDefaultComponent(), root, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(DataBindingComponent c, View root, int layoutId) {
        // An existing binding on the root is returned without asking a mapper; the library passes
        // the view straight to its mapper.
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        for (DataBinderMapper m : mappers()) {
            if (binding != null) break;
            binding = m.getDataBinder(c, root, layoutId);
        }
        return (T) binding;
    }
}
