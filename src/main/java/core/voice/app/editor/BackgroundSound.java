package core.voice.app.editor;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.editor.control.Pcm;
import app.voice.model.RecordingItem;
import base.ui.AppInitializer;

/**
 * One cell of the background grid (read from assets/backgrounds/backgrounds.json): a name, an
 * icon and a PCM asset; no asset means no background.
 */
public class BackgroundSound {
    public String name;
    public String icon;
    public String audio;
    private transient RecordingItem recording;

    /** The audio as a file item (copied out of the assets once), or null for none. */
    public RecordingItem getRecording() {
        if (audio == null) return null;
        if (recording == null) {
            Context context = AppInitializer.getApplication();
            File file = new File(new File(context.getFilesDir(), "backgrounds"), new File(audio).getName());
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                try (InputStream in = context.getAssets().open(audio); OutputStream out = new FileOutputStream(file)) {
                    Pcm.copy(in, out);
                } catch (IOException e) {
                    file.delete();
                    return null;
                }
            }
            recording = new RecordingItem(file);
        }
        return recording;
    }

    /** Whether this cell is the chosen background (null: none chosen). */
    public boolean matches(RecordingItem effect) {
        if (effect == null || audio == null) return effect == null && audio == null;
        return effect.getFile().getName().equals(new File(audio).getName());
    }
}
