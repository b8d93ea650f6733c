package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of window_debug, a layout that no screen shows.
 */
public class WindowDebugBinding extends PlainLayoutBinding {

    public WindowDebugBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
