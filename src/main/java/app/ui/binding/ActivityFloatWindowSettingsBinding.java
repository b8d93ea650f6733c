/*
 * Wraps the inflated float-window settings layout and exposes the RecyclerView of voices, which
 * comes from slot 1 of a two-slot mapBindings array whose slot 0 is the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of activity_float_window_settings: the list of voices.
 */
public class ActivityFloatWindowSettingsBinding extends PlainLayoutBinding {

    public final RecyclerView voiceList;

    public ActivityFloatWindowSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityFloatWindowSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.voiceList = (RecyclerView) bindings[1];
        // Clears the tag that mapBindings used to locate the list, so the tag is free for other
        // use.
        this.voiceList.setTag(null);
    }
}
