package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_select_image, a layout that no screen shows.
 */
public class ItemSelectImageBinding extends PlainLayoutBinding {

    public ItemSelectImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
