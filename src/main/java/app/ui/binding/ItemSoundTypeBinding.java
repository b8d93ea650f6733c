/*
 * Shows one voice in the editor's voice grid, marked selected while the editor's selected voice is
 * that same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.editor.EditorViewModel;
import app.voice.model.VoiceItem;

/**
 * A cell of the voice grid (item_sound_type), selected while its voice is the chosen one.
 */
public class ItemSoundTypeBinding extends GridCellBinding<VoiceItem> {

    public ItemSoundTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected String iconOf(VoiceItem item) {
        return item.icon;
    }

    @Override
    protected String titleOf(VoiceItem item) {
        return item.title;
    }

    @Override
    protected ObservableField<?> choice() {
        // A field that all voice cells share through EditorViewModel.instance.
        return EditorViewModel.instance.getSelectedVoice();
    }

    @Override
    protected boolean isChosen(VoiceItem item, Object chosen) {
        // Identity comparison: an equal but distinct VoiceItem does not count as chosen.
        return item == chosen;
    }
}
