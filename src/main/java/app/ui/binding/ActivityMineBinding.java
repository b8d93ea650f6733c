/*
 * Connects the saved-recordings screen to a MineViewModel. The constructor maps the root and the
 * RecyclerView, gives the list a vertical LinearLayoutManager and requests a first rebind.
 * setViewModel, called directly or through setVariable with id 20, stores the model and requests
 * another rebind. executeBindings then hands the model's adapter to the list. A single boolean
 * tracks pending work, and no observable field is registered, so changes inside the model do not
 * trigger rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.mine.MineViewModel;

/**
 * Binding of activity_mine: the saved recordings' list (the view model's adapter).
 */
public class ActivityMineBinding extends MineActivityBinding {

    public final RecyclerView recordList;
    /**
     * Starts true, so hasPendingBindings reports work before the first executeBindings runs.
     */
    private boolean dirty = true;

    public ActivityMineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recordList = (RecyclerView) bindings[1];
        root.setTag(null);
        recordList.setTag(null);
        recordList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MineViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
        notifyPropertyChanged(20);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // A null view model detaches any adapter, which leaves the list empty.
        recordList.setAdapter(viewModel == null ? null : viewModel.getAdapter());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 20 is the viewModel variable id; any other id is refused with false.
        if (variableId != 20) return false;
        setViewModel((MineViewModel) variable);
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
        return false;
    }
}
