/*
 * Base binding for layouts with no variables. The constructor ties the root view to the binding,
 * and every binding hook does nothing, so nothing is ever pending, set or observed. Subclasses
 * such as the window bindings only add the views they map.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of a layout that binds no variable: only its tagged root is mapped.
 */
public class PlainLayoutBinding extends ViewDataBinding {

    public PlainLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field slots, because this binding registers no observable.
        super(bindingComponent, root, 0);
        // The layout's tag is cleared first, then setRootTag stores this binding on the root so
        // the view maps back to it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
