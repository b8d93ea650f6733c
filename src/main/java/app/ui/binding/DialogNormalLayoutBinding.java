/*
 * Shows a DialogConfig in the normal dialog layout and adds nothing to the base: mapBindings fills
 * five slots, the root and the four dialog views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_normal_layout.
 */
public class DialogNormalLayoutBinding extends DialogBindingBase {

    public DialogNormalLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
}
