package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a saved recording's row; RecordingItem's rename enables its name field.
 */
public abstract class RenameDialogBinding extends ViewDataBinding {

    public final EditText nameInput;

    protected RenameDialogBinding(Object bindingComponent, View root, int localFieldCount, EditText nameInput) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
    }
}
