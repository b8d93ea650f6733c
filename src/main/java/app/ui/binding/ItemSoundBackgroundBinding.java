/*
 * Shows one background sound in the editor grid and marks the cell selected while the editor's
 * selected effect matches it; the grid base does the binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.editor.EditorViewModel;
import app.voice.model.RecordingItem;
import core.voice.app.editor.BackgroundSound;

/**
 * A cell of the background grid (item_sound_background), selected while it is the chosen background.
 */
public class ItemSoundBackgroundBinding extends GridCellBinding<BackgroundSound> {

    public ItemSoundBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected String iconOf(BackgroundSound item) {
        return item.icon;
    }

    @Override
    protected String titleOf(BackgroundSound item) {
        return item.name;
    }

    @Override
    protected ObservableField<?> choice() {
        // Read from the shared EditorViewModel instance, so all cells observe the same field.
        return EditorViewModel.instance.selectedEffect;
    }

    @Override
    protected boolean isChosen(BackgroundSound item, Object chosen) {
        // The chosen value is cast to RecordingItem before matching.
        return item.matches((RecordingItem) chosen);
    }
}
