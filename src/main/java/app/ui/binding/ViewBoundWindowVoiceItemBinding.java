/*
 * Binds one VoiceItem to an icon and a title in a floating-window row. A single dirty flag,
 * guarded by the binding's own lock, gates executeBindings. setData, setVariable and invalidateAll
 * set the flag and request a rebind, and a whole-item change reported to onFieldChange also sets
 * it. executeBindings clears the flag and pushes the icon and title, passing null for both when no
 * item is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.BindingAdapters;
import app.voice.model.VoiceItem;

/**
 * Binding of view_bound_window_voice_item: one voice (icon and title) in the floating window.
 */
public class ViewBoundWindowVoiceItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView titleText;
    private VoiceItem data;
    private boolean dirty = true;

    public ViewBoundWindowVoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        // The private constructor reads slots 1 and 2 of the mapped array as the icon and the
        // title views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ViewBoundWindowVoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, 0, which setData uses to observe the item.
        super(bindingComponent, root, 1);
        this.iconImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        root.setTag(null);
        iconImage.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Forces a first pass; with no data set, that pass shows a null icon and title.
        invalidateAll();
    }

    public void setData(VoiceItem data) {
        // Registers the new item in slot 0 so that its change notifications reach onFieldChange.
        updateRegistration(0, data);
        this.data = data;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Because the flag is cleared under the lock, an invalidate that runs during the pass
            // sets it again and triggers another pass instead of being lost.
            if (!dirty) return;
            dirty = false;
        }
        BindingAdapters.loadImage(iconImage, data == null ? null : data.icon, null, null);
        TextViewBindingAdapter.setText(titleText, data == null ? null : data.title);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 3 is accepted; any other id returns false, so the caller knows it was
        // not taken.
        if (variableId != 3) return false;
        setData((VoiceItem) variable);
        return true;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-item change (0) touches icon or title; the float flag (4) does not show here.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            dirty = true;
        }
        return true;
    }
}
