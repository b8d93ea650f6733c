package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.mine.MineViewModel;

/**
 * Binding of activity_mine: the saved recordings' list (the view model's adapter) and an empty hint.
 */
public class ActivityMineBinding extends MineActivityBinding {

    private static final long MODEL = 0x1L, EMPTY = 0x2L;

    public final RecyclerView recordList;
    public final TextView emptyText;
    private long dirtyFlags = MODEL | EMPTY;

    public ActivityMineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.recordList = (RecyclerView) bindings[1];
        this.emptyText = (TextView) bindings[2];
        root.setTag(null);
        recordList.setTag(null);
        emptyText.setTag(null);
        recordList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(MineViewModel viewModel) {
        this.viewModel = viewModel;
        markDirty(MODEL | EMPTY);
        notifyPropertyChanged(20);
    }

    private void markDirty(long flags) {
        synchronized (this) {
            dirtyFlags |= flags;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        MineViewModel model = viewModel;
        if ((dirty & MODEL) != 0) {
            updateRegistration(0, model == null ? null : model.empty);
            recordList.setAdapter(model == null ? null : model.getAdapter());
        }
        if ((dirty & (MODEL | EMPTY)) != 0) {
            ObservableBoolean empty = model == null ? null : model.empty;
            emptyText.setVisibility(empty != null && empty.get() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 20) return false;
        setViewModel((MineViewModel) variable);
        return true;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    public void invalidateAll() {
        markDirty(MODEL | EMPTY);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= EMPTY;
        }
        return true;
    }
}
