/*
 * Shows one item of an editor grid as an icon and a title, and marks the cell selected while the
 * item matches the editor's current choice. Subclasses say how to read the icon and title, which
 * ObservableField holds the choice, and how to compare. setData or setVariable(3) stores the item
 * and watches it if it is observable. executeBindings redraws the icon and title when the item
 * changed. When either the item or the choice changed, it re-reads the choice and registers on it
 * again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.BindingAdapters;

/**
 * A cell of the editor's grids: the item (variable 3) as icon and title; the cell is selected,
 * and drawn so, while the item is the editor's choice.
 */
public abstract class GridCellBinding<T> extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    @Nullable
    protected T data;
    @Nullable
    protected Object holder;
    // 0x1 item, 0x2 choice, 0x4 everything
    private long mDirtyFlags = -1L;

    protected GridCellBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private GridCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the item when it is Observable, and slot 1 watches the
        // choice field.
        super(bindingComponent, root, 2);
        this.iconImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        root.setTag(null);
        iconImage.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected abstract String iconOf(T item);

    protected abstract String titleOf(T item);

    /** The editor's choice that this grid shows. */
    protected abstract ObservableField<?> choice();

    protected abstract boolean isChosen(T item, Object chosen);

    @SuppressWarnings("unchecked")
    public void setData(@Nullable Object item) {
        // A non-observable or null item registers null, which drops any observer on a previous
        // item, as when the cell is given a new item.
        updateRegistration(0, item instanceof Observable ? (Observable) item : null);
        this.data = (T) item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            setData(variable);
        } else if (7 == variableId) {
            // The holder is stored without marking anything dirty.
            holder = variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        T item = data;
        // 0x5 means the item or everything changed; a choice change alone (0x2) leaves the icon
        // and title as they are.
        if ((dirtyFlags & 0x5L) != 0L) {
            BindingAdapters.loadImage(iconImage, item != null ? iconOf(item) : null, null, null);
            TextViewBindingAdapter.setText(titleText, item != null ? titleOf(item) : null);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            ObservableField<?> chosen = choice();
            updateRegistration(1, chosen);
            // A null item is never selected; otherwise the subclass compares the item with the
            // choice's current value.
            getRoot().setSelected(item != null && isChosen(item, chosen.get()));
        }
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0, the whole observable, is handled; other ids are ignored.
        if (fieldId != 0) return false;
        synchronized (this) {
            // Local field 0 is the item, so any other field, here slot 1, is the choice.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }
}
