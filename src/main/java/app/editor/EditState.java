/*
 * Mutable holder pairing an effect item with integer start and end values.
 */
package app.editor;

import app.voice.model.RecordingItem;

public class EditState {
    public RecordingItem effect;
    public int start;
    public int end;
}
