/*
 * Shows a DialogConfig in a dialog layout and routes the two button clicks back to it. Subclasses
 * map the views and pass the array in; slots 0-4 are read here, and any later slots belong to the
 * subclass. setData or setVariable(3) stores the config and requests a rebind, and invalidateAll
 * marks everything. executeBindings writes each text through show, which hides any view whose text
 * is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.BindingAdapters;
import com.app.voice.editor.dialog.DialogConfig;

/**
 * Binds a DialogConfig (variable 3, data) to a dialog layout: title (binding_1), message
 * (binding_2, may be absent), positive (binding_3) and negative (binding_4) buttons. A null text
 * hides its view; the buttons call the config.
 */
public abstract class DialogBindingBase extends ViewDataBinding {
    public final TextView titleText;
    @Nullable
    public final TextView messageText;
    public final TextView positiveButton;
    public final TextView negativeButton;
    protected DialogConfig data;
    private long mDirtyFlags = -1L;

    protected DialogBindingBase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[1];
        // May be null when a layout has no message view; show and the tag loop both allow for
        // that.
        this.messageText = (TextView) bindings[2];
        this.positiveButton = (TextView) bindings[3];
        this.negativeButton = (TextView) bindings[4];
        for (int i = 1; i < 5; i++) {
            if (bindings[i] != null) {
                ((View) bindings[i]).setTag(null);
            }
        }
        // setRootTag links the root to this binding; invalidateAll then queues the first rebind
        // before any subclass constructor body runs.
        setRootTag(root);
        invalidateAll();
    }

    public void setData(@Nullable DialogConfig data) {
        this.data = data;
        synchronized (this) {
            // 0x1 marks a new config; any nonzero value causes a full rebind, because
            // executeBindings does not tell the bits apart.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if (dirtyFlags == 0L) {
            return;
        }
        DialogConfig config = data;
        show(titleText, config != null ? config.getTitle() : null);
        show(messageText, config != null ? config.getMessage() : null);
        show(positiveButton, config != null ? config.getPositiveText() : null);
        show(negativeButton, config != null ? config.getNegativeText() : null);
        // These method references are bound to this config; with no config, the listeners are
        // removed.
        BindingAdapters.setOnClick(positiveButton, config != null ? config::onPositiveClick : null);
        BindingAdapters.setOnClick(negativeButton, config != null ? config::onNegativeClick : null);
    }

    private static void show(@Nullable TextView view, CharSequence text) {
        if (view != null) {
            TextViewBindingAdapter.setText(view, text);
            // Only null hides the view; an empty string is set and stays visible.
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setData((DialogConfig) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full invalidation, and executeBindings treats it like a new config.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (zero local fields), so there are no field changes to
        // handle.
        return false;
    }
}
