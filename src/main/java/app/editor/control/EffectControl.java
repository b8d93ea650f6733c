package app.editor.control;

import app.voice.model.RecordingItem;

/**
 * Holds the background audio that the next conversion mixes in (null: none).
 */
public class EffectControl {
    private volatile RecordingItem item;

    public void apply(RecordingItem item) {
        this.item = item;
    }

    public RecordingItem getItem() {
        return item;
    }
}
