/*
 * Shows a saved recording as a row with an editable name, its duration, and play, rename, delete
 * and export buttons. setData registers the recording as an observable, so its property changes
 * arrive in onFieldChange and set only the matching dirty bit. setHolder and invalidateAll also
 * set bits, each requesting a rebind. executeBindings swaps the mask for zero under the lock and
 * rewrites only the marked parts. Button clicks go through RowClick, which calls the recording's
 * handler with the view and the holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.BindingAdapters;
import app.voice.model.RecordingItem;
import com.uikit.base.ui.list.holder.BindingHolder;
import com.weiw.voicer.R;

/**
 * Binding of item_voice_package_item: a saved recording (variable 3) with its holder (variable 7).
 * The buttons call RecordingItem's rename, delete, play and export (onStopClick) handlers.
 */
public class ItemVoicePackageItemBinding extends RenameDialogBinding {

    /**
     * One bit per part: DATA redoes everything tied to the item, HOLDER the listeners, and NAME,
     * LENGTH and STATE single views; ALL is the OR of the five.
     */
    private static final long DATA = 0x1L, HOLDER = 0x2L, NAME = 0x4L, LENGTH = 0x8L, STATE = 0x10L, ALL = 0x1FL;

    public final TextView durationText;
    public final ImageView playButton;
    public final TextView renameButton;
    public final TextView deleteButton;
    public final TextView exportButton;
    private RecordingItem data;
    private BindingHolder holder;
    private long dirtyFlags = ALL;

    public ItemVoicePackageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemVoicePackageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the recording; slot 1, the name field, goes to the RenameDialogBinding
        // base as nameInput.
        super(bindingComponent, root, 1, (EditText) bindings[1]);
        this.durationText = (TextView) bindings[2];
        this.playButton = (ImageView) bindings[3];
        this.renameButton = (TextView) bindings[4];
        this.deleteButton = (TextView) bindings[5];
        this.exportButton = (TextView) bindings[6];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // The name field is editable only while a rename runs; it closes again when it loses focus.
        nameInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) v.setEnabled(false);
        });
        setRootTag(root);
        invalidateAll();
    }

    public void setData(RecordingItem data) {
        // Registering the new item drops the observer on any previous one, so a recycled row stops
        // following the old recording.
        updateRegistration(0, data);
        this.data = data;
        markDirty(DATA);
    }

    public void setHolder(BindingHolder holder) {
        this.holder = holder;
        markDirty(HOLDER);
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
        RecordingItem item = data;
        if ((dirty & (DATA | NAME)) != 0) {
            TextViewBindingAdapter.setText(nameInput, item == null ? null : item.getDisplayName());
            // Each rewrite of the name also disables the field, which ends any rename in progress.
            nameInput.setEnabled(false);
        }
        if ((dirty & (DATA | LENGTH)) != 0) {
            TextViewBindingAdapter.setText(durationText, item == null ? null : item.getDurationText());
        }
        if ((dirty & (DATA | STATE)) != 0) {
            // Playing means the item reports R.attr.state_playing; the button then shows the pause
            // image and text, and otherwise play.
            boolean playing = item != null && item.getPlayStateIcon() == R.attr.state_playing;
            playButton.setImageResource(playing ? R.drawable.pause : R.drawable.play);
            playButton.setContentDescription(playButton.getContext().getString(playing ? R.string.pause : R.string.play));
        }
        if ((dirty & (DATA | HOLDER)) != 0) {
            // The handlers need both the item and the holder; if either is missing, all four
            // listeners are removed.
            boolean ready = item != null && holder != null;
            // Fresh RowClick objects are made on each such pass, capturing the current item and
            // holder.
            BindingAdapters.setOnClick(renameButton, ready ? new RowClick(0, item, holder) : null);
            BindingAdapters.setOnClick(deleteButton, ready ? new RowClick(1, item, holder) : null);
            BindingAdapters.setOnClick(playButton, ready ? new RowClick(2, item, holder) : null);
            BindingAdapters.setOnClick(exportButton, ready ? new RowClick(3, item, holder) : null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setData((RecordingItem) variable);
        } else if (variableId == 7) {
            setHolder((BindingHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirtyFlags != 0;
    }

    @Override
    public void invalidateAll() {
        // Marks all five parts and requests a rebind.
        markDirty(ALL);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) return false;
        // 0: whole item, 12: name, 5: file length (duration), 21: play state.
        long flag = fieldId == 0 ? DATA : fieldId == 12 ? NAME : fieldId == 5 ? LENGTH : fieldId == 21 ? STATE : 0L;
        // Field ids that are not listed return false and set no bit.
        if (flag == 0L) return false;
        synchronized (this) {
            dirtyFlags |= flag;
        }
        return true;
    }

    /** One row button: 0 rename, 1 delete, 2 play, 3 export. */
    private static class RowClick implements View.OnClickListener {
        private final int action;
        private final RecordingItem item;
        private final BindingHolder holder;

        RowClick(int action, RecordingItem item, BindingHolder holder) {
            this.action = action;
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Action 3 reaches the default branch.
            switch (action) {
                case 0:
                    item.onRenameClick(view, holder);
                    break;
                case 1:
                    item.onDeleteClick(view, holder);
                    break;
                case 2:
                    item.onPlayClick(view, holder);
                    break;
                default:
                    item.onStopClick(view, holder);
            }
        }
    }
}
