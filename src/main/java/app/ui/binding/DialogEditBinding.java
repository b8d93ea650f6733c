/*
 * Extends the shared dialog binding with a text field, which mapBindings places in slot 5 of a
 * six-slot array.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_edit: the dialog views plus the text field (binding_5).
 */
public class DialogEditBinding extends DialogBindingBase {
    @NonNull
    public final EditText inputEdit;

    public DialogEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private DialogEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, bindings);
        this.inputEdit = (EditText) bindings[5];
        // Runs after the base constructor, which has already cleared slots 1-4 and queued a
        // rebind.
        this.inputEdit.setTag(null);
    }
}
