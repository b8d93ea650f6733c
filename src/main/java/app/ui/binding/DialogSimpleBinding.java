/*
 * Shows a DialogConfig in the simple dialog layout, with the message view set up to handle taps on
 * links.
 */
package app.ui.binding;

import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of dialog_simple: like dialog_normal_layout, with clickable links in the message.
 */
public class DialogSimpleBinding extends DialogBindingBase {

    public DialogSimpleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
        // LinkMovementMethod lets link spans in the message text receive taps and move focus.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
