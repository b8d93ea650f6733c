/*
 * Shows a DialogConfig in the send-other dialog layout with the base behaviour unchanged; its five
 * mapped slots are the root, the title, the message and two buttons.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_send_other.
 */
public class DialogSendOtherBinding extends DialogBindingBase {

    public DialogSendOtherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
}
