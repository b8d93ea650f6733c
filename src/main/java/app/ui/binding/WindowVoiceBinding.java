/*
 * Binding for the floating-window layout, exposing one LinearLayout, voiceList, to which callers
 * add rows; it keeps PlainLayoutBinding's no-variable behavior.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of window_voice, the floating window; its rows are added to voiceList.
 */
public class WindowVoiceBinding extends PlainLayoutBinding {

    public final LinearLayout voiceList;

    public WindowVoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private WindowVoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Here mapBindings returns a 2-slot array; slot 1 is the list container, and its tag is
        // cleared just as the root's is.
        this.voiceList = (LinearLayout) bindings[1];
        this.voiceList.setTag(null);
    }
}
