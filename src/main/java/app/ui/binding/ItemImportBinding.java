package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_import, a layout that no screen shows.
 */
public class ItemImportBinding extends PlainLayoutBinding {

    public ItemImportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
