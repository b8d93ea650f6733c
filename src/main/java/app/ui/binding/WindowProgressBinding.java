package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of window_progress, a layout that no screen shows.
 */
public class WindowProgressBinding extends PlainLayoutBinding {

    public WindowProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
